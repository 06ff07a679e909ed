/*
 * Stores one SortOrder per list under its own key in the sort_preferences file, saved as the enum
 * constant's name.
 */
package com.zennovex.zyon.utils

import android.content.Context

/**
 * The order chosen for the channel, movie and series lists.
 */
object SortPreferences {
    enum class SortOrder { DEFAULT, ALPHABETICAL }

    private const val PREFS = "sort_preferences"
    private const val CHANNELS = "channel_order"
    private const val MOVIES = "movie_order"
    private const val SERIES = "series_order"

    fun getChannelOrder(context: Context): SortOrder = read(context, CHANNELS)
    fun setChannelOrder(context: Context, order: SortOrder) = write(context, CHANNELS, order)
    fun getMovieOrder(context: Context): SortOrder = read(context, MOVIES)
    fun setMovieOrder(context: Context, order: SortOrder) = write(context, MOVIES, order)
    fun getSeriesOrder(context: Context): SortOrder = read(context, SERIES)
    fun setSeriesOrder(context: Context, order: SortOrder) = write(context, SERIES, order)

    /**
     * A missing key, or a stored name that matches no constant, falls back to DEFAULT; so renaming
     * a constant silently resets the choices already stored.
     */
    private fun read(context: Context, key: String): SortOrder {
        val name = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null)
        return SortOrder.values().firstOrNull { it.name == name } ?: SortOrder.DEFAULT
    }

    /**
     * apply makes the new value visible to read at once and writes it to disk in the background.
     */
    private fun write(context: Context, key: String, order: SortOrder) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, order.name).apply()
    }
}
