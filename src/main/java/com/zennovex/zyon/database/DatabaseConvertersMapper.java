package com.zennovex.zyon.database;

import aj.l_2;

public final class DatabaseConvertersMapper implements l_2 {

    public DatabaseConvertersMapper() {}

    @Override
    public Object e(Object o) {
        return DatabaseHelper.Converters.convert((String) o);
    }

    public DatabaseConvertersMapper(int i) {}

}
