/*
 * Exposes DatabaseHelper.normalizeString as a stateless Kotlin one-argument function; null passes
 * the String cast and reaches normalizeString.
 */
package com.zennovex.zyon.database;

import kotlin.jvm.functions.Function1;

public final class DatabaseNormalizeStringMapper implements Function1 {

    public DatabaseNormalizeStringMapper() {}

    @Override
    public Object invoke(Object o) {
        return DatabaseHelper.normalizeString((String) o);
    }

    public DatabaseNormalizeStringMapper(int i) {}

}
