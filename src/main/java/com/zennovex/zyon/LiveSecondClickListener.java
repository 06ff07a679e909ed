/*
 * Forwards each click to LiveActivity.onSecondClick; the int constructor argument is ignored, so
 * instances are stateless.
 */
package com.zennovex.zyon;

import android.view.View;

public final class LiveSecondClickListener implements View.OnClickListener {

    public LiveSecondClickListener() {}

    @Override
    public void onClick(View view) {
        LiveActivity.onSecondClick(view);
    }

    public LiveSecondClickListener(int i) {}
}
