/*
 * Exposes DatabaseHelper.parseString as a Kotlin one-argument function; a non-String argument
 * throws ClassCastException at the cast.
 */
package com.zennovex.zyon.database;

import kotlin.jvm.functions.Function1;

public final class DatabaseParseStringMapper implements Function1 {

    public DatabaseParseStringMapper() {}

    @Override
    public Object invoke(Object o) {
        return DatabaseHelper.parseString((String) o);
    }

    public DatabaseParseStringMapper(int i) {}

}
