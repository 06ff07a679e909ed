/*
 * Maps a value to its display text unchanged, for callers that need a String mapper.
 */
package com.zennovex.zyon.adapters

object StringListAdapter {
    /** The text a list row shows for a value: the value itself. */
    @JvmStatic
    fun mapString(value: String): String = value
}
