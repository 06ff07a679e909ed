/*
 * Leaves category loading entirely to VodActivity.refreshMovieList.
 */
package com.zennovex.zyon

internal suspend fun VodActivity.loadCategoryMoviesCoroutine() {
    refreshMovieList()
}
