/*
 * Exposes DatabaseHelper.mapVodStream as a Kotlin one-argument function; an argument that is not a
 * VodStream throws ClassCastException.
 */
package com.zennovex.zyon.database;

import kotlin.jvm.functions.Function1;

import com.zennovex.zyon.models.VodStream;

public final class DatabaseVodStreamMapper implements Function1 {

    public DatabaseVodStreamMapper() {}

    @Override
    public Object invoke(Object o) {
        return DatabaseHelper.mapVodStream((VodStream) o);
    }

    public DatabaseVodStreamMapper(int i) {}

}
