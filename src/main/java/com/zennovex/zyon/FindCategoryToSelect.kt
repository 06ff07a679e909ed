/*
 * Picks a category to open and selects it on the main thread.
 */
package com.zennovex.zyon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun findCategoryToSelect(activity: SeriesActivity) {
    if (activity.categories.isEmpty()) {
        return
    }

    // Prefers the first real category over the special "all", "favorites" and "recent" entries.
    val categoryToSelect = activity.categories.firstOrNull { it.categoryId !in listOf("all", "favorites", "recent") }
        ?: activity.categories.first()
    withContext(Dispatchers.Main) {
        selectFirstCategory(activity, categoryToSelect)
    }
}
