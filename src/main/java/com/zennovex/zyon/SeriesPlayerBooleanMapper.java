/*
 * Adapts a Kotlin one-argument function to SeriesVideoPlayerActivity.onBooleanResult, casting its
 * argument to Boolean and returning the result.
 */
package com.zennovex.zyon;

import kotlin.jvm.functions.Function1;

public final class SeriesPlayerBooleanMapper implements Function1 {
    public SeriesPlayerBooleanMapper() {}

    @Override
    public final Object invoke(Object input) {
        return SeriesVideoPlayerActivity.onBooleanResult((Boolean) input);
    }

    public SeriesPlayerBooleanMapper(int i) {}
}
