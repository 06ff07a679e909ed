/*
 * Runs the same two calls as refreshVodDetails: showVodDetails, then updateFavoriteState.
 */
package com.zennovex.zyon

internal fun refreshVodDetailsFallback(activity: VodActivity) {
    activity.showVodDetails()
    activity.updateFavoriteState()
}
