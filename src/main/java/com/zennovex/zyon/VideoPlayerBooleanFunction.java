package com.zennovex.zyon;

import aj.l_2;

public final class VideoPlayerBooleanFunction implements l_2 {

    public VideoPlayerBooleanFunction() {}

    @Override
    public Object e(Object o) {
        return VideoPlayerActivity.onBooleanResult((Boolean) o);
    }

    public VideoPlayerBooleanFunction(int i) {}

}
