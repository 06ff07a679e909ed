package com.zennovex.zyon;

import aj.l_2;

import com.zennovex.zyon.models.SeriesEpisode;

public final class SeriesInfoEpisodeFunction implements l_2 {

    public SeriesInfoEpisodeFunction() {}

    @Override
    public Object e(Object o) {
        return SeriesInfoActivity.handleEpisode((SeriesEpisode) o);
    }

    public SeriesInfoEpisodeFunction(int i) {}

}
