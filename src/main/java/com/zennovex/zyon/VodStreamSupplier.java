package com.zennovex.zyon;

import com.zennovex.zyon.models.VodStream;

/**
 * Holds the activity and stream from construction, so invoke always runs for that pair.
 */
public final class VodStreamSupplier implements kotlin.jvm.functions.Function0 {

    public final VodActivity activity;
    public final VodStream stream;

    public VodStreamSupplier(VodActivity activity, VodStream stream) {
        this.activity = activity;
        this.stream = stream;
    }

    @Override
    public Object invoke() {
        return VodActivity.StreamSection.StreamItem.runForStream(activity, stream);
    }

}
