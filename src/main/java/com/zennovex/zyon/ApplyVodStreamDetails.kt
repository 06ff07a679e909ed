/*
 * Passes a stream straight to the activity's bindVodStreamDetails and adds nothing else.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.VodStream

internal fun applyVodStreamDetails(activity: VodActivity, stream: VodStream) {
    activity.bindVodStreamDetails(stream)
}
