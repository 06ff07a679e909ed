package com.zennovex.zyon;

import aj.p_2;

public final class SeriesVideoPlayerBiFunction implements p_2 {

    public SeriesVideoPlayerBiFunction() {}

    @Override
    public Object i0(Object o, Object o2) {
        return SeriesVideoPlayerActivity.handleIntegerPair((Integer) o, (Integer) o2);
    }

    public SeriesVideoPlayerBiFunction(int i) {}

}
