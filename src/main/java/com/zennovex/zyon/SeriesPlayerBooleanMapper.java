package com.zennovex.zyon;

import kotlin.jvm.functions.Function1;

public final class SeriesPlayerBooleanMapper implements Function1 {
    public SeriesPlayerBooleanMapper() {}

    @Override
    public final Object invoke(Object input) {
        // A non-Boolean input throws ClassCastException, while null reaches onBooleanResult.
        Boolean it = (Boolean) input;
        return SeriesVideoPlayerActivity.onBooleanResult(it);
    }

    public SeriesPlayerBooleanMapper(int i) {}
}
