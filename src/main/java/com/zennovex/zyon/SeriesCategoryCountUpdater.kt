/*
 * Stores a finished count for one category, drops that category's loading mark, and has the
 * adapter redraw the whole category list.
 */
package com.zennovex.zyon

class SeriesCategoryCountUpdater(private val activity: SeriesActivity, private val categoryId: String, private val count: Int) {

    fun update() {
        activity.categoryCounts[categoryId] = count
        activity.loadingCategoryCounts.remove(categoryId)
        activity.categoryAdapter.notifyDataSetChanged()
    }
}
