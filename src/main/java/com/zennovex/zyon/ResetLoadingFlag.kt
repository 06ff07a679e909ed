/*
 * Clears the load-more flag so another page request can start.
 */
package com.zennovex.zyon

suspend fun resetLoadingFlag(activity: SeriesActivity) {
    activity.isLoadingMore = false
}
