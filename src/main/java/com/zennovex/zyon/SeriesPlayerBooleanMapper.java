package com.zennovex.zyon;

import aj.l_2;

public final class SeriesPlayerBooleanMapper implements l_2 {
    public SeriesPlayerBooleanMapper() {}

    @Override
    public final Object e(Object input) {
        // A non-Boolean input throws ClassCastException, while null reaches onBooleanResult.
        Boolean it = (Boolean) input;
        return SeriesVideoPlayerActivity.onBooleanResult(it);
    }

    public SeriesPlayerBooleanMapper(int i) {}
}
