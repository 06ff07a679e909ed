/*
 * Exposes StringListAdapter.mapString as a Kotlin one-argument function over strings; the int
 * constructor argument is ignored.
 */
package com.zennovex.zyon.adapters;

import kotlin.jvm.functions.Function1;

public final class AdapterStringMapper implements Function1 {

    public AdapterStringMapper() {}

    @Override
    public Object invoke(Object o) {
        return StringListAdapter.mapString((String) o);
    }

    public AdapterStringMapper(int i) {}

}
