/*
 * Exposes DatabaseHelper.formatString as a stateless Kotlin one-argument function; a non-String
 * argument throws ClassCastException.
 */
package com.zennovex.zyon.database;

import kotlin.jvm.functions.Function1;

public final class DatabaseFormatStringMapper implements Function1 {

    public DatabaseFormatStringMapper() {}

    @Override
    public Object invoke(Object o) {
        return DatabaseHelper.formatString((String) o);
    }

    public DatabaseFormatStringMapper(int i) {}

}
