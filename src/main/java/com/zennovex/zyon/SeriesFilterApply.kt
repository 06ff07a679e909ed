/*
 * Shows a new series list: the given list is prepared and then sorted, handed to the adapter, and
 * used to set both counters to its size.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.SeriesStream

class SeriesFilterApply(private val activity: SeriesActivity, private val list: List<SeriesStream>) {

    fun apply() {
        activity.filteredSeries = activity.prepareSeries(list)
        activity.filteredSeries = activity.sortSeries(activity.filteredSeries)

        activity.seriesAdapter.setItems(activity.filteredSeries)

        activity.loadedSeriesCount = activity.filteredSeries.size
        activity.totalSeriesCount = activity.filteredSeries.size

        // The list is new, so the view goes back to the top.
        activity.recyclerSeries.scrollToPosition(0)

        // The first row is highlighted when there is one; an empty list sets -1 instead.
        if (activity.filteredSeries.isNotEmpty()) {
            activity.seriesAdapter.setHighlightedIndex(0)
        } else {
            activity.seriesAdapter.setHighlightedIndex(-1)
        }
    }
}
