/*
 * Loads the series for one category key and hands them to the activity's UI. The key picks the
 * source: favorites and recent have their own fetches, "all" reads the first page, and any other
 * key is read from the database as a category id. Each branch sets the total, loaded and available
 * counts on the activity before the results are applied on the main thread. Any exception shows a
 * load error on the main thread instead.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.Category
import com.zennovex.zyon.models.SeriesStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryLoader(
    private val key: String,
    private val activity: SeriesActivity,
    private val category: Category,
) {
    /**
     * The fetches run on the caller's dispatcher, and only the two UI steps switch to Main.
     */
    suspend fun load() {
        try {
            // Username the loaded series are cached under; handed to the UI step
            var username: String? = null
            val series: List<SeriesStream> = when (key) {
                "favorites" -> {
                    val result = SeriesActivity.fetchFavoriteSeries(activity)
                    SeriesActivity.setTotalCount(activity, result.size)
                    SeriesActivity.setLoadedCount(activity, result.size)
                    // Favorites are loaded whole, so total, loaded and available all equal the
                    // list size; for example, 12 favorites give 12, 12 and 12.
                    SeriesActivity.setTotalAvailable(activity, SeriesActivity.getTotalCount(activity))
                    username = SeriesActivity.getCurrentUsername(activity)
                    result
                }
                "recent" -> {
                    val result = SeriesActivity.fetchRecentSeries(activity)
                    SeriesActivity.setTotalCount(activity, result.size)
                    SeriesActivity.setLoadedCount(activity, result.size)
                    SeriesActivity.setTotalAvailable(activity, SeriesActivity.getTotalCount(activity))
                    username = SeriesActivity.getCurrentUsername(activity)
                    result
                }
                "all" -> {
                    val auth = SeriesActivity.getDatabaseHelper(activity).getSavedAuth()
                    if (auth != null) {
                        username = auth.username
                        SeriesActivity.setTotalCount(activity, SeriesActivity.getSeriesCount(activity, auth.username, "all"))

                        // Only the first page is read, from offset 0 up to the page size.
                        // result.second is the total reported by the page load and becomes the
                        // available count, which is set apart from the total count above.
                        val result = SeriesActivity.loadSeriesPage(activity, auth.username, 0, SeriesActivity.getPageSize(activity))
                        val series = result.first
                        val totalSeries = result.second

                        SeriesActivity.setLoadedCount(activity, series.size)
                        SeriesActivity.setTotalAvailable(activity, totalSeries)

                        // The favorites and recent counts are also refreshed whenever the "all"
                        // category is opened.
                        SeriesActivity.updateSpecialCategoryCounts(activity)

                        series
                    } else {
                        // Without saved auth, every count is zeroed, an empty list is shown and
                        // username stays null.
                        SeriesActivity.setTotalCount(activity, 0)
                        SeriesActivity.setLoadedCount(activity, 0)
                        SeriesActivity.setTotalAvailable(activity, 0)
                        emptyList()
                    }
                }
                else -> {
                    val auth = SeriesActivity.getDatabaseHelper(activity).getSavedAuth()
                    if (auth != null) {
                        username = auth.username
                        val totalCount = SeriesActivity.getSeriesCount(activity, auth.username, key)
                        SeriesActivity.setTotalCount(activity, totalCount)

                        // This reads at most 100 rows from offset 0, a fixed cap rather than the
                        // page size, so the loaded count can be lower than the available total.
                        val series = SeriesActivity.getDatabaseHelper(activity).getSeriesByCategory(auth.username, key, limit = 100, offset = 0)

                        SeriesActivity.setLoadedCount(activity, series.size)
                        SeriesActivity.setTotalAvailable(activity, SeriesActivity.getTotalCount(activity))

                        // Stores the fresh total under this key so the category list shows it.
                        SeriesActivity.getCategoryCounts(activity)[key] = totalCount

                        series
                    } else {
                        SeriesActivity.setTotalCount(activity, 0)
                        SeriesActivity.setLoadedCount(activity, 0)
                        SeriesActivity.setTotalAvailable(activity, 0)
                        emptyList()
                    }
                }
            }

            withContext(Dispatchers.Main) {
                activity.applyCategoryResults(key, series, category, username)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                activity.showLoadError()
            }
        }
    }

}
