/*
 * Resets the activity's isLoadingMore flag to false, with no other effect.
 */
package com.zennovex.zyon

internal fun clearLoadMoreFlag(activity: VodActivity) {
    activity.isLoadingMore = false
}
