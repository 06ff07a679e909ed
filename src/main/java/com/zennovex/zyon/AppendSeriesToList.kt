/*
 * Merges a loaded page of series into the activity, reapplies its filter, refreshes the adapter
 * and mirrors the new values into any pending snapshot; the loading-more flag is cleared on every
 * outcome.
 */
package com.zennovex.zyon

import android.util.Log
import com.zennovex.zyon.models.SeriesStream

suspend fun appendSeriesToList(
    activity: SeriesActivity,
    updatedSeries: List<SeriesStream>,
    newItems: List<SeriesStream>
) {
    try {
        activity.seriesList = updatedSeries
        // Grows by item count, not by one: 20 new items move 40 to 60.
        activity.currentPage += newItems.size
        activity.seriesList = activity.filterSeries(activity.seriesList)
        activity.seriesAdapter.setSeries(activity.seriesList)
        // With ?.copy a null pendingState stays null; only an existing snapshot is refreshed.
        activity.pendingState = activity.pendingState?.copy(
            categories = activity.categories.toList(),
            selectedCategoryId = activity.selectedCategoryId,
            seriesList = activity.seriesList.toList(),
            currentPage = activity.currentPage,
            totalPages = activity.totalPages,
            categoryTotal = activity.categoryTotal,
            selectedIndex = activity.seriesAdapter.selectedIndex,
            time = System.currentTimeMillis()
        )
        Log.d("SeriesActivity", "✅ Carregadas mais ${newItems.size} séries. Total agora: ${activity.seriesList.size} de ${activity.categoryTotal}")
    } catch (e: Exception) {
        Log.e("SeriesActivity", "Erro ao atualizar UI com mais séries: ${e.message}")
    } finally {
        activity.isLoadingMore = false
    }
}
