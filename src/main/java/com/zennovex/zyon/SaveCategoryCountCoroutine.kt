/*
 * Stores a category's count, clears its loading mark, and redraws the category list.
 */
package com.zennovex.zyon

internal suspend fun VodActivity.saveCategoryCountCoroutine(category: String, value: Int) {
    categoryCounts[category] = value
    loadingCategories.remove(category)
    categoryAdapter.notifyDataSetChanged()
}
