/*
 * Exposes SeriesVideoPlayerActivity.handleIntegerPair as a Kotlin two-argument function, casting
 * both untyped arguments to Integer in their given order.
 */
package com.zennovex.zyon;

import kotlin.jvm.functions.Function2;

public final class SeriesVideoPlayerBiFunction implements Function2 {

    public SeriesVideoPlayerBiFunction() {}

    @Override
    public Object invoke(Object o, Object o2) {
        return SeriesVideoPlayerActivity.handleIntegerPair((Integer) o, (Integer) o2);
    }

    public SeriesVideoPlayerBiFunction(int i) {}

}
