/*
 * Replaces the activity's category counts with the given map plus an "all" entry, clears the
 * loading-counts flag, and then redraws the category list.
 */
package com.zennovex.zyon

class CategoryCountsUpdater(
    private val activity: SeriesActivity,
    private val counts: Map<String, Int>,
    private val allCount: Int,
) {
    fun update() {
        SeriesActivity.getCategoryCounts(activity).clear()
        SeriesActivity.getCategoryCounts(activity).putAll(counts)
        // This is written after putAll, so an "all" key inside counts is overwritten by allCount.
        SeriesActivity.getCategoryCounts(activity)["all"] = allCount
        SeriesActivity.setLoadingCounts(activity, false)
        SeriesActivity.getCategoryAdapter(activity).notifyDataSetChanged()
    }
}
