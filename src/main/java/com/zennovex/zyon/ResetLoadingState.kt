/*
 * Clears the flag marking a data load in progress.
 */
package com.zennovex.zyon

suspend fun resetLoadingState(activity: SeriesActivity) {
    activity.isLoadingData = false
}
