/*
 * Sets isLoadingMore to false, exactly as clearLoadMoreFlag does.
 */
package com.zennovex.zyon

internal fun clearLoadMoreFlagFallback(activity: VodActivity) {
    activity.isLoadingMore = false
}
