/*
 * Exposes SeriesInfoActivity.mapEpisode as a Kotlin one-argument function; null passes the
 * SeriesEpisode cast and reaches mapEpisode unchanged.
 */
package com.zennovex.zyon;

import kotlin.jvm.functions.Function1;

import com.zennovex.zyon.models.SeriesEpisode;

public final class SeriesInfoEpisodeMapper implements Function1 {

    public SeriesInfoEpisodeMapper() {}

    @Override
    public Object invoke(Object o) {
        return SeriesInfoActivity.mapEpisode((SeriesEpisode) o);
    }

    public SeriesInfoEpisodeMapper(int i) {}

}
