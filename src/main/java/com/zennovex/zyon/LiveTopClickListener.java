/*
 * Forwards each click to LiveActivity.onTopClick; the int constructor argument is ignored, so
 * instances are stateless.
 */
package com.zennovex.zyon;

import android.view.View;

public final class LiveTopClickListener implements View.OnClickListener {

    public LiveTopClickListener() {}

    @Override
    public void onClick(View view) {
        LiveActivity.onTopClick(view);
    }

    public LiveTopClickListener(int i) {}
}
