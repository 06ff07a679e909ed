package com.zennovex.zyon.database;

import aj.l_2;

public final class DatabaseFormatStringMapper implements l_2 {

    public DatabaseFormatStringMapper() {}

    @Override
    public Object e(Object o) {
        return DatabaseHelper.formatString((String) o);
    }

    public DatabaseFormatStringMapper(int i) {}

}
