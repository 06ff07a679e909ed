/*
 * Reads and deletes per-user JSON id lists. Each subclass binds its own preferences file, and its
 * get returns a fresh instance on every call.
 */
package com.zennovex.zyon.utils

import android.content.Context
import com.google.gson.Gson
import com.zennovex.zyon.StringListTypeToken

/**
 * Per-user lists of stream ids kept in one SharedPreferences file as JSON, newest first; the
 * screens read and clear them.
 */
open class IdHistory(context: Context, fileName: String) {
    /**
     * Only the application context is kept, so an activity passed in is not retained.
     */
    private val prefs = context.applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * A user with no entry, or a stored JSON null, gives an empty list; malformed JSON makes Gson
     * throw.
     */
    fun ids(username: String): List<String> =
        prefs.getString(username, null)?.let { gson.fromJson<List<String>>(it, StringListTypeToken.type) } ?: emptyList()

    /**
     * Removes only this user's key, so other users' lists stay.
     */
    protected fun drop(username: String) {
        prefs.edit().remove(username).apply()
    }
}

/**
 * clear, or remove in RecentMovies, is the public name for drop in each subclass.
 */
class MovieHistory private constructor(context: Context) : IdHistory(context, "movie_history") {
    fun clear(username: String) = drop(username)

    companion object {
        fun get(context: Context) = MovieHistory(context)
    }
}

class RecentMovies private constructor(context: Context) : IdHistory(context, "recent_movies_by_user") {
    fun remove(username: String) = drop(username)

    companion object {
        fun get(context: Context) = RecentMovies(context)
    }
}

class SeriesHistory private constructor(context: Context) : IdHistory(context, "series_history") {
    fun clear(username: String) = drop(username)

    companion object {
        fun get(context: Context) = SeriesHistory(context)
    }
}
