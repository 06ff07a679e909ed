/*
 * Loads search results into VodActivity after query filtering, and stores their size as the
 * filtered, total and search counts.
 */
package com.zennovex.zyon

import androidx.recyclerview.widget.RecyclerView

import com.zennovex.zyon.models.VodStream

internal suspend fun VodActivity.applySearchResultsCoroutine(results: List<VodStream>) {
    movies = results
    movies = filterByQuery(movies)
    vodAdapter.setItems(movies)

    filteredCount = movies.size
    totalCount = movies.size
    categoryCounts["search"] = movies.size
    categoryAdapter.notifyDataSetChanged()

    recyclerVod.scrollToPosition(0)
    // Selects the first row, or no row through NO_POSITION when filtering left the list empty.
    if (movies.isNotEmpty()) {
        vodAdapter.setSelectedPosition(0)
    } else {
        vodAdapter.setSelectedPosition(RecyclerView.NO_POSITION)
    }
}
