package com.zennovex.zyon;

import com.zennovex.zyon.models.SeriesStream;

/**
 * Holds the activity and stream from construction, so n always runs for that pair.
 */
public final class SeriesStreamSupplier implements aj.a_2 {

    public final SeriesActivity activity;
    public final SeriesStream stream;

    public SeriesStreamSupplier(SeriesActivity activity, SeriesStream stream) {
        this.activity = activity;
        this.stream = stream;
    }

    @Override
    public Object n() {
        return SeriesActivity.StreamSection.StreamItem.runForStream(activity, stream);
    }

}
