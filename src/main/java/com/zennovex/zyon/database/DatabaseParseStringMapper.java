package com.zennovex.zyon.database;

import aj.l_2;

public final class DatabaseParseStringMapper implements l_2 {

    public DatabaseParseStringMapper() {}

    @Override
    public Object e(Object o) {
        return DatabaseHelper.parseString((String) o);
    }

    public DatabaseParseStringMapper(int i) {}

}
