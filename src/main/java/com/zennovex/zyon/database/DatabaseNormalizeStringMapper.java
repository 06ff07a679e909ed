package com.zennovex.zyon.database;

import aj.l_2;

public final class DatabaseNormalizeStringMapper implements l_2 {

    public DatabaseNormalizeStringMapper() {}

    @Override
    public Object e(Object o) {
        return DatabaseHelper.normalizeString((String) o);
    }

    public DatabaseNormalizeStringMapper(int i) {}

}
