package com.zennovex.zyon;

import com.zennovex.zyon.models.SeriesStream;

/**
 * Holds the activity and stream from construction, so invoke always runs for that pair.
 */
public final class SeriesStreamSupplier implements kotlin.jvm.functions.Function0 {

    public final SeriesActivity activity;
    public final SeriesStream stream;

    public SeriesStreamSupplier(SeriesActivity activity, SeriesStream stream) {
        this.activity = activity;
        this.stream = stream;
    }

    @Override
    public Object invoke() {
        return SeriesActivity.StreamSection.StreamItem.runForStream(activity, stream);
    }

}
