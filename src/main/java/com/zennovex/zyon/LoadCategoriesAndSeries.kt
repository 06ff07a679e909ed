/*
 * Restores the activity's category and series state from a saved LoadState, then rebuilds the
 * adapters, the category highlight and the series selection before refreshing the UI.
 */
package com.zennovex.zyon

suspend fun loadCategoriesAndSeries(activity: SeriesActivity, state: SeriesActivity.LoadState) {
    activity.categories = state.categories
    if (activity.isCategoryIdsNeeded) {
        // Keeps only real, non-null category ids, excluding the three special entries.
        activity.categoryIds = activity.categories
            .filter { it.categoryId !in listOf("all", "favorites", "recent") }
            .mapNotNull { it.categoryId }
            .toSet()
    }
    activity.categoryAdapter.updateCategories(activity.categories, false)
    activity.selectedCategoryId = state.selectedCategoryId
    activity.seriesList = state.seriesList
    activity.currentPage = state.currentPage
    activity.totalPages = state.totalPages
    activity.categoryTotal = state.categoryTotal
    activity.loadedSeries.clear()
    activity.isLoading = false
    // Falls back to the first category's id; a null or empty id skips highlighting.
    val targetCategoryId = activity.selectedCategoryId ?: activity.categories.firstOrNull()?.categoryId
    if (!targetCategoryId.isNullOrEmpty()) {
        activity.categoryAdapter.selectCategory(targetCategoryId)
    }
    activity.seriesList = activity.filterSeries(activity.seriesList)
    activity.seriesAdapter.setSeries(activity.seriesList)
    // Index is checked against the filtered list: index 5 with 3 filtered items clears the
    // selection with -1.
    if (state.selectedIndex in 0 until activity.seriesList.size) {
        activity.recyclerSeries.scrollToPosition(state.selectedIndex)
        activity.seriesAdapter.setSelectedPosition(state.selectedIndex)
        activity.selectSeries(activity.seriesList[state.selectedIndex])
    } else {
        activity.seriesAdapter.setSelectedPosition(-1)
    }
    activity.isLoadingData = false
    activity.refreshUi()
}
