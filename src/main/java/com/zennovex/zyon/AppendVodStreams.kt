/*
 * Merges a newly loaded page into the activity's stream list, removes duplicates, refreshes the
 * adapter and ends the load-more state.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.VodStream

internal fun appendVodStreams(
    activity: VodActivity,
    updatedStreams: List<VodStream>,
    newStreams: List<VodStream>,
) {
    try {
        activity.vodStreams = updatedStreams
        // Counts the raw page size, before duplicates are removed below.
        activity.loadedCount += newStreams.size

        // Duplicate removal
        activity.vodStreams = activity.filterDistinct(activity.vodStreams)

        activity.vodAdapter.setItems(activity.vodStreams)

        // View refresh
        activity.notifyVodAdapter()
        activity.isLoadingMore = false
    } catch (e: Exception) {
        activity.isLoadingMore = false
    }
}
