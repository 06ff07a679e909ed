/*
 * Empties the movie list, runs it through query filtering, and zeroes the filtered, total and
 * search counts.
 */
package com.zennovex.zyon

internal suspend fun VodActivity.resetVodFilterCoroutine() {
    movies = emptyList()
    movies = filterByQuery(movies)
    vodAdapter.setItems(movies)
    filteredCount = 0
    totalCount = 0
    categoryCounts["search"] = 0
    categoryAdapter.notifyDataSetChanged()
}
