/*
 * Drops one category's loading mark and returns the Boolean that the remove call on that
 * collection gives.
 */
package com.zennovex.zyon

class SeriesCategoryLoadingRemover(private val activity: SeriesActivity, private val categoryId: String) {

    fun remove() : Boolean {
        return activity.loadingCategoryCounts.remove(categoryId)
    }
}
