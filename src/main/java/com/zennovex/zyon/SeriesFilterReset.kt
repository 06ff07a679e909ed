/*
 * Puts the series screen back to an empty state: no items in the adapter, zero loaded and total
 * counts, the top position, and a highlight index of -1.
 */
package com.zennovex.zyon

class SeriesFilterReset(private val activity: SeriesActivity) {

    fun reset() {
        activity.filteredSeries = emptyList()
        activity.filteredSeries = activity.sortSeries(activity.filteredSeries)

        activity.seriesAdapter.setItems(activity.filteredSeries)

        activity.loadedSeriesCount = 0
        activity.totalSeriesCount = 0

        activity.recyclerSeries.scrollToPosition(0)
        activity.seriesAdapter.setHighlightedIndex(-1)
    }
}
