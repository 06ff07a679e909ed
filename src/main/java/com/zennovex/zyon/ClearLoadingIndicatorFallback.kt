/*
 * Sets isLoading to false, the same as clearLoadingIndicator.
 */
package com.zennovex.zyon

internal fun clearLoadingIndicatorFallback(activity: VodActivity) {
    activity.isLoading = false
}
