/*
 * Clears the data-loading flag; private, so usable only within this file.
 */
package com.zennovex.zyon

private suspend fun resetLoadingStateOnError(activity: SeriesActivity) {
    activity.isLoadingData = false
}
