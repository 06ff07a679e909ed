package com.zennovex.zyon.database;

import aj.l_2;

import com.zennovex.zyon.models.VodStream;

public final class DatabaseVodStreamMapper implements l_2 {

    public DatabaseVodStreamMapper() {}

    @Override
    public Object e(Object o) {
        return DatabaseHelper.mapVodStream((VodStream) o);
    }

    public DatabaseVodStreamMapper(int i) {}

}
