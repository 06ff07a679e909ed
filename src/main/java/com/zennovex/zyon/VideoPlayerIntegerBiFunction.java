package com.zennovex.zyon;

import aj.p_2;

public final class VideoPlayerIntegerBiFunction implements p_2 {

    public VideoPlayerIntegerBiFunction() {}

    @Override
    public Object i0(Object o, Object o2) {
        return VideoPlayerActivity.handleIntegerPair((Integer) o, (Integer) o2);

    }

    public VideoPlayerIntegerBiFunction(int i) {}

}
