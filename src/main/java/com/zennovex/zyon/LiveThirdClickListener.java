/*
 * Forwards each click to LiveActivity.onThirdClick; the int constructor argument is ignored, so
 * instances are stateless.
 */
package com.zennovex.zyon;

import android.view.View;

public final class LiveThirdClickListener implements View.OnClickListener {

    public LiveThirdClickListener() {}

    @Override
    public void onClick(View view) {
        LiveActivity.onThirdClick(view);
    }

    public LiveThirdClickListener(int i) {}
}
