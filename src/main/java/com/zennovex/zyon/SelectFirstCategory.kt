/*
 * Delegates category selection directly to the activity's selectCategory.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.Category

suspend fun selectFirstCategory(activity: SeriesActivity, category: Category) {
    activity.selectCategory(category)
}
