/*
 * Forwards each dialog click, with the dialog and the clicked button or item index, to
 * VideoPlayerActivity.onDialogClick; instances are stateless.
 */
package com.zennovex.zyon;

import android.content.DialogInterface;

public final class VideoPlayerDialogClickListener implements DialogInterface.OnClickListener {

    public VideoPlayerDialogClickListener() {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        VideoPlayerActivity.onDialogClick(dialogInterface, i);
    }

    public VideoPlayerDialogClickListener(int i) {}

}
