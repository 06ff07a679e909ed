/*
 * Writes the sizes of the favorites and recent lists into the activity's category count map under
 * "favorites" and "recent". It then redraws the category list only when shouldUpdate is set.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.SeriesStream

class CategoryCountsRefresher(
    private val activity: SeriesActivity,
    private val favorites: List<SeriesStream>,
    private val recent: List<SeriesStream>,
    private val shouldUpdate: Boolean,
) {
    fun refresh() {
        SeriesActivity.getCategoryCounts(activity)["favorites"] = favorites.size
        SeriesActivity.getCategoryCounts(activity)["recent"] = recent.size
        if (shouldUpdate) {
            SeriesActivity.getCategoryAdapter(activity).notifyDataSetChanged()
        }
    }
}
