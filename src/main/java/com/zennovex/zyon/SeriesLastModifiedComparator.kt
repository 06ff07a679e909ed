/*
 * Orders series newest first by lastModified read as a number; a missing or non-numeric value
 * counts as 0, so it sorts after every positive time.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.SeriesStream

class SeriesLastModifiedComparator : Comparator<SeriesStream> {
    override fun compare(a: SeriesStream, b: SeriesStream): Int {
        val aT = a.lastModified?.toLongOrNull() ?: 0L
        val bT = b.lastModified?.toLongOrNull() ?: 0L
        return bT.compareTo(aT) // desc
    }
}
