/*
 * Exposes VideoPlayerActivity.onBooleanResult as a Kotlin one-argument function; a non-Boolean
 * argument throws ClassCastException.
 */
package com.zennovex.zyon;

import kotlin.jvm.functions.Function1;

public final class VideoPlayerBooleanFunction implements Function1 {

    public VideoPlayerBooleanFunction() {}

    @Override
    public Object invoke(Object o) {
        return VideoPlayerActivity.onBooleanResult((Boolean) o);
    }

    public VideoPlayerBooleanFunction(int i) {}

}
