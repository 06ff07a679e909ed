/*
 * Exposes DatabaseHelper.encodeString as a Kotlin one-argument function; null passes the String
 * cast and reaches encodeString.
 */
package com.zennovex.zyon.database;

import kotlin.jvm.functions.Function1;

public final class DatabaseEncodeStringMapper implements Function1 {

    public DatabaseEncodeStringMapper() {}

    @Override
    public Object invoke(Object o) {
        return DatabaseHelper.encodeString((String) o);
    }

    public DatabaseEncodeStringMapper(int i) {}

}
