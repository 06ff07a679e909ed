/*
 * Exposes DatabaseHelper.transformString as a stateless Kotlin one-argument function; the int
 * constructor argument is ignored by both constructors.
 */
package com.zennovex.zyon.database;

import kotlin.jvm.functions.Function1;

public final class DatabaseTransformStringMapper implements Function1 {

    public DatabaseTransformStringMapper() {}

    @Override
    public Object invoke(Object o) {
        return DatabaseHelper.transformString((String) o);
    }

    public DatabaseTransformStringMapper(int i) {}

}
