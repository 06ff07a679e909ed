/*
 * Exposes the nested DatabaseHelper.Converters.convert as a Kotlin one-argument function, casting
 * its untyped argument to String.
 */
package com.zennovex.zyon.database;

import kotlin.jvm.functions.Function1;

public final class DatabaseConvertersMapper implements Function1 {

    public DatabaseConvertersMapper() {}

    @Override
    public Object invoke(Object o) {
        return DatabaseHelper.Converters.convert((String) o);
    }

    public DatabaseConvertersMapper(int i) {}

}
