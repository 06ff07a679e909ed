/*
 * Delegates loading of the given backdrop URL to the activity's loadBackdrop.
 */
package com.zennovex.zyon

internal fun loadBackdropImage(activity: VodActivity, url: String) {
    activity.loadBackdrop(url)
}
