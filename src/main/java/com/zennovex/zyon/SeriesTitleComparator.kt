/*
 * Orders series by display title: title when it is not blank, otherwise name, lowercased in the
 * given locale and compared character by character, so items with no name sort first.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.SeriesStream

import java.util.Locale

class SeriesTitleComparator(private val locale: Locale) : Comparator<SeriesStream> {
    override fun compare(a: SeriesStream, b: SeriesStream): Int {
        val aT = (a.title?.takeIf { it.isNotBlank() } ?: a.name).orEmpty().lowercase(locale)
        val bT = (b.title?.takeIf { it.isNotBlank() } ?: b.name).orEmpty().lowercase(locale)
        return aT.compareTo(bT)
    }
}
