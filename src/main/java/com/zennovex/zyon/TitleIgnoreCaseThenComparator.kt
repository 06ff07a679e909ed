/*
 * Breaks ties left by a previous comparator with a locale-lowercased title comparison, so
 * comparators can be chained.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.VodStream

import java.util.Comparator
import java.util.Locale

class TitleIgnoreCaseThenComparator(
    private val previous: Comparator<VodStream>,
    private val locale: Locale
) : Comparator<VodStream> {
    override fun compare(o1: VodStream, o2: VodStream): Int {
        val base = previous.compare(o1, o2)
        // Title decides only when previous returns 0; with AddedDateDescComparator, for example,
        // streams that share an added date are then sorted by title.
        if (base != 0) return base
        val a = sortTitle(o1).lowercase(locale)
        val b = sortTitle(o2).lowercase(locale)
        return compareValues(a, b)
    }

    private fun sortTitle(s: VodStream): String {
        return if (!s.title.isNullOrBlank()) s.title else (s.name ?: "")
    }
}
