package com.zennovex.zyon;

import aj.l_2;

import com.zennovex.zyon.models.SeriesEpisode;

public final class SeriesInfoEpisodeMapper implements l_2 {

    public SeriesInfoEpisodeMapper() {}

    @Override
    public Object e(Object o) {
        return SeriesInfoActivity.mapEpisode((SeriesEpisode) o);
    }

    public SeriesInfoEpisodeMapper(int i) {}

}
