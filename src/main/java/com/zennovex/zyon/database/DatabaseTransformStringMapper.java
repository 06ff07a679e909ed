package com.zennovex.zyon.database;

import aj.l_2;

public final class DatabaseTransformStringMapper implements l_2 {

    public DatabaseTransformStringMapper() {}

    @Override
    public Object e(Object o) {
        return DatabaseHelper.transformString((String) o);
    }

    public DatabaseTransformStringMapper(int i) {}

}
