/*
 * Sorts streams newest first by addedAsLong, ranking a missing value as 0.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.VodStream

import java.util.Comparator

class AddedDateDescComparator : Comparator<VodStream> {
    override fun compare(o1: VodStream, o2: VodStream): Int {
        return compareValues(o2.addedAsLong ?: 0L, o1.addedAsLong ?: 0L)
    }
}
