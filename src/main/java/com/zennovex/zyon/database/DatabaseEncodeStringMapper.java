package com.zennovex.zyon.database;

import aj.l_2;

public final class DatabaseEncodeStringMapper implements l_2 {

    public DatabaseEncodeStringMapper() {}

    @Override
    public Object e(Object o) {
        return DatabaseHelper.encodeString((String) o);
    }

    public DatabaseEncodeStringMapper(int i) {}

}
