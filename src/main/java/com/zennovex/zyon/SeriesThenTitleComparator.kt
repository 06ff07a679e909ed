/*
 * Wraps another comparator and, only when that comparator reports a tie, breaks the tie by display
 * title, lowercased in the given locale.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.SeriesStream

import java.util.Locale

class SeriesThenTitleComparator(
    private val comparator: Comparator<SeriesStream>,
    private val locale: Locale
) : Comparator<SeriesStream> {

    override fun compare(a: SeriesStream, b: SeriesStream): Int {
        val primary = comparator.compare(a, b)
        if (primary != 0) return primary

        // The display title is title unless it is null or blank, and name otherwise; a null name
        // becomes "", so such an item sorts before any titled item.
        val aT = (a.title?.takeIf { it.isNotBlank() } ?: a.name).orEmpty().lowercase(locale)
        val bT = (b.title?.takeIf { it.isNotBlank() } ?: b.name).orEmpty().lowercase(locale)

        return aT.compareTo(bT)
    }
}
