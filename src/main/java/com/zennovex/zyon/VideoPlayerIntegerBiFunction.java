/*
 * Exposes VideoPlayerActivity.handleIntegerPair as a stateless Kotlin two-argument function; each
 * argument is cast to Integer, keeping their order.
 */
package com.zennovex.zyon;

import kotlin.jvm.functions.Function2;

public final class VideoPlayerIntegerBiFunction implements Function2 {

    public VideoPlayerIntegerBiFunction() {}

    @Override
    public Object invoke(Object o, Object o2) {
        return VideoPlayerActivity.handleIntegerPair((Integer) o, (Integer) o2);

    }

    public VideoPlayerIntegerBiFunction(int i) {}

}
