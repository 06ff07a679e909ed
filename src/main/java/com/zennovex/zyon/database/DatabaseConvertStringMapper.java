/*
 * Exposes DatabaseHelper.convertString as a stateless Kotlin one-argument function; a non-String
 * argument throws ClassCastException.
 */
package com.zennovex.zyon.database;

import kotlin.jvm.functions.Function1;

public final class DatabaseConvertStringMapper implements Function1 {

    public DatabaseConvertStringMapper() {}

    @Override
    public Object invoke(Object o) {
        return DatabaseHelper.convertString((String) o);
    }

    public DatabaseConvertStringMapper(int i) {}

}
