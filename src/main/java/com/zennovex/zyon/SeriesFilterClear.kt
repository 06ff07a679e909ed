/*
 * Empties the shown series list, sets both counters to zero, scrolls to the top, and sets the
 * highlight to -1 so that no row is marked.
 */
package com.zennovex.zyon

class SeriesFilterClear(private val activity: SeriesActivity) {

    fun clear() {
        activity.filteredSeries = emptyList()
        activity.filteredSeries = activity.sortSeries(activity.filteredSeries)

        activity.seriesAdapter.setItems(activity.filteredSeries)

        activity.loadedSeriesCount = 0
        activity.totalSeriesCount = 0

        activity.recyclerSeries.scrollToPosition(0)
        activity.seriesAdapter.setHighlightedIndex(-1)
    }
}
