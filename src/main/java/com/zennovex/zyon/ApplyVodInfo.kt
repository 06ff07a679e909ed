/*
 * Forwards a stream and its info response, which may be null, to the activity's bindVodInfo.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.VodInfoResponse
import com.zennovex.zyon.models.VodStream

internal fun applyVodInfo(
    activity: VodActivity,
    stream: VodStream,
    info: VodInfoResponse?,
) {
    activity.bindVodInfo(stream, info)
}
