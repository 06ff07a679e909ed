package com.zennovex.zyon.database;

import aj.l_2;

public final class DatabaseFormattersMapper implements l_2 {

    public DatabaseFormattersMapper() {}

    @Override
    public Object e(Object o) {
        return DatabaseHelper.Formatters.format((String) o);
    }

    public DatabaseFormattersMapper(int i) {}

}
