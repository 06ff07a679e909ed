/*
 * Exposes SeriesInfoActivity.handleEpisode as a stateless Kotlin one-argument function;
 * non-SeriesEpisode arguments throw ClassCastException at the cast.
 */
package com.zennovex.zyon;

import kotlin.jvm.functions.Function1;

import com.zennovex.zyon.models.SeriesEpisode;

public final class SeriesInfoEpisodeFunction implements Function1 {

    public SeriesInfoEpisodeFunction() {}

    @Override
    public Object invoke(Object o) {
        return SeriesInfoActivity.handleEpisode((SeriesEpisode) o);
    }

    public SeriesInfoEpisodeFunction(int i) {}

}
