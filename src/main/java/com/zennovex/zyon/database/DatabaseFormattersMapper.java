/*
 * Exposes the nested DatabaseHelper.Formatters.format as a Kotlin one-argument function, casting
 * its untyped argument to String.
 */
package com.zennovex.zyon.database;

import kotlin.jvm.functions.Function1;

public final class DatabaseFormattersMapper implements Function1 {

    public DatabaseFormattersMapper() {}

    @Override
    public Object invoke(Object o) {
        return DatabaseHelper.Formatters.format((String) o);
    }

    public DatabaseFormattersMapper(int i) {}

}
