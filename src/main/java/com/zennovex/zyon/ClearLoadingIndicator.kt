/*
 * Sets the activity's isLoading flag to false and does nothing else.
 */
package com.zennovex.zyon

internal fun clearLoadingIndicator(activity: VodActivity) {
    activity.isLoading = false
}
