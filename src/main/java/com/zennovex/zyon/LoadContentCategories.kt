/*
 * Installs a new category list, clears per-category loading state and refreshes the UI, then
 * starts a background job to select a category.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.Category
import com.zennovex.zyon.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

suspend fun loadContentCategories(activity: SeriesActivity, categories: List<Category>): Job {
    activity.categories = categories
    activity.loadedCategoryIds = emptyList()
    activity.loadedSeries.clear()
    activity.isLoading = false
    activity.categoryAdapter.updateCategories(activity.categories, false)
    activity.updateSeriesVisibility()
    activity.isLoadingData = false
    activity.refreshUi()
    // The returned Job lets the caller cancel or await the selection.
    return activity.launch(
        logTag = "SeriesActivity",
        dispatcher = Dispatchers.IO) {
        findCategoryToSelect(activity)
    }
}
