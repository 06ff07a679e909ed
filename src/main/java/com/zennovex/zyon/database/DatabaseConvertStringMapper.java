package com.zennovex.zyon.database;

import aj.l_2;

public final class DatabaseConvertStringMapper implements l_2 {

    public DatabaseConvertStringMapper() {}

    @Override
    public Object e(Object o) {
        return DatabaseHelper.convertString((String) o);
    }

    public DatabaseConvertStringMapper(int i) {}

}
