/*
 * Calls showVodDetails and then updateFavoriteState on the activity, in that order.
 */
package com.zennovex.zyon

internal fun refreshVodDetails(activity: VodActivity) {
    activity.showVodDetails()
    activity.updateFavoriteState()
}
