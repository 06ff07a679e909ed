/*
 * Stores the filtered categories on the activity, clears search results, shows the category list
 * with nothing selected and ends loading. It then launches a background job that picks an initial
 * category and loads it on the main thread.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.Category
import com.zennovex.zyon.utils.CoroutineUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun applyLoadedCategories(
    activity: VodActivity,
    categories: List<Category>,
): Job {
    activity.categories = activity.filterCategories(categories)
    activity.searchResults = emptyList()
    // Passing selectFirst = false leaves the selection to the job below.
    activity.categoryAdapter.setItems(activity.categories, selectFirst = false)
    activity.isLoading = false
    activity.updateEmptyState()

    return CoroutineUtils.launch(activity, "VodActivity", Dispatchers.IO) {
        // With an empty list, no category is loaded and the job simply ends.
        if (activity.categories.isNotEmpty()) {
            // Skip the special categories and pick the first content one, else the first category
            val categoryToSelect = activity.categories.firstOrNull { it.categoryId !in listOf("search", "all", "favorites", "recent") }
                ?: activity.categories.first()

            withContext(Dispatchers.Main) {
                activity.loadCategoryVods(categoryToSelect)
            }
        }
    }
}
