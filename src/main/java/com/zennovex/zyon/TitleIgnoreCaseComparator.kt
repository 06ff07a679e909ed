/*
 * Orders streams by title, lowercased with the given locale so letter case does not change the
 * order.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.VodStream

import java.util.Comparator
import java.util.Locale

class TitleIgnoreCaseComparator(private val locale: Locale) : Comparator<VodStream> {
    override fun compare(o1: VodStream, o2: VodStream): Int {
        val a = sortTitle(o1).lowercase(locale)
        val b = sortTitle(o2).lowercase(locale)
        return compareValues(a, b)
    }

    /**
     * Uses name when title is null or blank, and an empty string when name is also null.
     */
    private fun sortTitle(s: VodStream): String {
        return if (!s.title.isNullOrBlank()) s.title else (s.name ?: "")
    }
}
