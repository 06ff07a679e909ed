/*
 * Removes a category from loadingCategories, returning true only if it was present.
 */
package com.zennovex.zyon

internal suspend fun VodActivity.clearCategoryLoadingCoroutine(category: String): Boolean {
    return loadingCategories.remove(category)
}
