/*
 * Orders series by title using compareValues, which ranks null lowest.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.SeriesStream

class SeriesTitleComparator2 : Comparator<SeriesStream> {
    override fun compare(o1: SeriesStream, o2: SeriesStream): Int {
        return compareValues(o1.title, o2.title)
    }
}
