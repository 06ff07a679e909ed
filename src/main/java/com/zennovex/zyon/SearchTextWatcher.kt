/*
 * Debounces search input: each change cancels the pending search. A query of two or more
 * characters schedules a search 300 ms later, an empty query clears the search, and a
 * one-character query triggers the too-short state. The shared pendingSearch reference lets the
 * next change cancel the previous runnable.
 */
package com.zennovex.zyon

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class SearchTextWatcher(
    private val pendingSearch: Ref.ObjectRef<Runnable?>,
    private val activity: SeriesActivity,
    private val handler: Handler,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString() ?: ""
        pendingSearch.element?.let { handler.removeCallbacks(it) }
        if (query.length >= 2) {
            SeriesActivity.showSearchProgress(activity)
            // Debounce: only search once typing pauses
            val runnable = Runnable {
                SeriesActivity.performSearch(activity, query)
            }
            pendingSearch.element = runnable
            handler.postDelayed(runnable, 300)
        } else if (query.isEmpty()) {
            SeriesActivity.clearSearch(activity, false, true)
        } else {
            SeriesActivity.onSearchTooShort(activity)
        }
        // Focus state is recorded after every change, whatever the query length.
        SeriesActivity.setSearchFocused(activity, SeriesActivity.getEdtSearchSeries(activity).isFocused)
    }
}
