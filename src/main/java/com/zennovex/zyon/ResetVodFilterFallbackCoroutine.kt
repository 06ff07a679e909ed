/*
 * Performs the same reset as resetVodFilterCoroutine: an empty list, zeroed counts and a refreshed
 * category adapter.
 */
package com.zennovex.zyon

internal suspend fun VodActivity.resetVodFilterFallbackCoroutine() {
    movies = emptyList()
    movies = filterByQuery(movies)
    vodAdapter.setItems(movies)
    filteredCount = 0
    totalCount = 0
    categoryCounts["search"] = 0
    categoryAdapter.notifyDataSetChanged()
}
