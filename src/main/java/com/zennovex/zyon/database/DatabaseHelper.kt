/*
 * Stores the saved login and the server's category and stream lists, kept per username and content
 * type, plus favorites, in one SQLite database reached through a single process-wide instance from
 * getInstance. Each stream is kept as its raw JSON alongside extracted columns (id, category,
 * name, date, sort key, position) that queries filter and sort on. Reads page, search or look up
 * by id on those columns and rebuild VodStream or SeriesStream models from the JSON with Gson.
 * Lists are replaced whole inside a transaction, so a failure leaves the previous list in place.
 * Page order follows the movie or series order saved in SortPreferences.
 */
package com.zennovex.zyon.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zennovex.zyon.models.Category
import com.zennovex.zyon.models.SavedAuth
import com.zennovex.zyon.models.SeriesStream
import com.zennovex.zyon.models.VodStream
import com.zennovex.zyon.utils.SortPreferences
import java.net.URLEncoder
import java.util.Locale

/**
 * The app's database: the saved login, and per user the categories and streams of each type
 * ("live", "vod", "series") as the content server sent them, plus the user's favorites.
 * Every value reaches SQL as a parameter.
 */
class DatabaseHelper private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * One Gson instance is reused for every JSON row turned back into a model.
     */
    private val gson = Gson()
    /**
     * Kept so pageJson can read SortPreferences through the application context.
     */
    private val appContext = context.applicationContext

    override fun onCreate(db: SQLiteDatabase) {
        // The CHECK allows only row id 1, so the table holds at most one saved login.
        db.execSQL("CREATE TABLE auth (id INTEGER PRIMARY KEY CHECK (id = 1), username TEXT NOT NULL, password TEXT NOT NULL, base_url TEXT NOT NULL)")
        db.execSQL("CREATE TABLE categories (username TEXT NOT NULL, type TEXT NOT NULL, category_id TEXT, name TEXT, parent_id INTEGER, position INTEGER NOT NULL)")
        // json keeps the whole server object. The other columns are copies used for filtering and
        // ordering, and position records the stored order from 0.
        db.execSQL("CREATE TABLE streams (username TEXT NOT NULL, type TEXT NOT NULL, stream_id TEXT NOT NULL, category_id TEXT, name TEXT, added INTEGER, sort_key TEXT, json TEXT NOT NULL, position INTEGER NOT NULL)")
        // Covers the username and type filter that every stream query uses, plus the category
        // filter used by paging and counting.
        db.execSQL("CREATE INDEX streams_user_type ON streams (username, type, category_id)")
        // The primary key makes a favorite unique per user, type and stream id, which addFavorite
        // relies on to ignore repeats.
        db.execSQL("CREATE TABLE favorites (username TEXT NOT NULL, type TEXT NOT NULL, stream_id TEXT NOT NULL, PRIMARY KEY (username, type, stream_id))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every table is dropped on any version change, so cached lists, favorites and the saved
        // login are all lost and must be fetched or entered again.
        listOf("auth", "categories", "streams", "favorites").forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }

    // --- saved login ---

    fun saveAuth(username: String, password: String, baseUrl: String) {
        val values = ContentValues().apply {
            put("id", 1)
            put("username", username)
            put("password", password)
            put("base_url", baseUrl)
        }
        // REPLACE on the fixed id 1 overwrites the previous login instead of failing on the key.
        writableDatabase.insertWithOnConflict("auth", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getSavedAuth(): SavedAuth? =
        readableDatabase.rawQuery("SELECT username, password, base_url FROM auth WHERE id = 1", null).use {
            // Null when no login has been saved yet.
            if (it.moveToFirst()) SavedAuth(it.getString(0), it.getString(1), it.getString(2)) else null
        }

    // --- categories ---

    fun replaceCategories(username: String, type: String, categories: List<Category>) {
        val db = writableDatabase
        // The delete and the inserts commit together. If an insert throws, endTransaction runs
        // without success and the old categories are kept.
        db.beginTransaction()
        try {
            db.delete("categories", "username = ? AND type = ?", arrayOf(username, type))
            categories.forEachIndexed { index, category ->
                db.insert("categories", null, ContentValues().apply {
                    put("username", username)
                    put("type", type)
                    put("category_id", category.categoryId)
                    put("name", category.categoryName)
                    put("parent_id", category.parentId)
                    // The list index keeps the server's order, which getCategories sorts on.
                    put("position", index)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getCategories(username: String, type: String): List<Category> =
        readableDatabase.rawQuery(
            "SELECT category_id, name, parent_id FROM categories WHERE username = ? AND type = ? ORDER BY position",
            arrayOf(username, type)
        ).use { c ->
            buildList {
                while (c.moveToNext()) {
                    // The isNull check keeps a missing parent as null, because getInt would read
                    // it as 0.
                    add(Category(c.getString(0), c.getString(1), if (c.isNull(2)) null else c.getInt(2)))
                }
            }
        }

    // --- streams ---

    /**
     * Replaces the user's streams of one type with the server's list. The id is "series_id" for
     * series and "stream_id" otherwise; the date is "last_modified" for series and "added"
     * otherwise. The sort key is the title, or the name when the title is blank, lower-cased as the
     * screens' comparators do. Objects without an id are skipped. Returns the number stored.
     */
    fun replaceStreams(username: String, type: String, items: JsonArray): Int {
        val idKey = if (type == "series") "series_id" else "stream_id"
        val dateKey = if (type == "series") "last_modified" else "added"
        val db = writableDatabase
        var stored = 0
        db.beginTransaction()
        try {
            // This user's old rows of the type are removed inside the same transaction as the
            // inserts.
            db.delete("streams", "username = ? AND type = ?", arrayOf(username, type))
            items.forEach { element ->
                val item = element as? JsonObject ?: return@forEach
                // text treats a blank or non-primitive id as missing, so such objects are skipped
                // too.
                val id = item.text(idKey) ?: return@forEach
                db.insert("streams", null, ContentValues().apply {
                    put("username", username)
                    put("type", type)
                    put("stream_id", id)
                    put("category_id", item.text("category_id"))
                    put("name", item.text("name"))
                    // A date that is not a whole number, such as "abc", is stored as null and
                    // sorts as 0 in pageJson. A date of "123" is stored as 123.
                    put("added", item.text(dateKey)?.toLongOrNull())
                    // title is read through text, so a blank title falls back to name, and a
                    // missing name gives an empty key. For example, title " " with name "Dark"
                    // stores "dark".
                    put("sort_key", (item.text("title") ?: item.get("name")?.takeIf { it.isJsonPrimitive }?.asString).orEmpty().lowercase(Locale.getDefault()))
                    put("json", item.toString())
                    // position takes the stored count, not the array index, so positions have no
                    // gaps. For [object with id, a number, object without id, object with id] the
                    // two stored rows get 0 and 1 and the method returns 2.
                    put("position", stored)
                })
                stored++
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return stored
    }

    fun hasStreams(username: String, type: String): Boolean = countStreams(username, type) > 0

    /**
     * The number of the user's streams of a type, in one category, or in all when categoryId is
     * null or "all".
     */
    fun countStreams(username: String, type: String, categoryId: String? = null): Int {
        // The where text comes only from streamFilter's fixed strings, and the values travel in
        // args.
        val (where, args) = streamFilter(username, type, categoryId)
        return readableDatabase.rawQuery("SELECT COUNT(*) FROM streams WHERE $where", args).use {
            // COUNT(*) without GROUP BY always returns a row, so the 0 branch only covers an empty
            // cursor.
            if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    /** The number of streams of a type in each category of the user. */
    fun countStreamsByCategory(username: String, type: String): Map<String, Int> =
        readableDatabase.rawQuery(
            "SELECT category_id, COUNT(*) FROM streams WHERE username = ? AND type = ? AND category_id IS NOT NULL GROUP BY category_id",
            arrayOf(username, type)
        ).use { c -> buildMap { while (c.moveToNext()) put(c.getString(0), c.getInt(1)) } }

    /**
     * A categoryId of null or "all" pages through every movie of the user.
     */
    fun getVodStreams(username: String, categoryId: String?, limit: Int, offset: Int): List<VodStream> =
        pageJson(username, "vod", categoryId, limit, offset).map { gson.fromJson(it, VodStream::class.java) }

    fun getSeriesByCategory(username: String, categoryId: String?, limit: Int, offset: Int): List<SeriesStream> =
        pageJson(username, "series", categoryId, limit, offset).map { gson.fromJson(it, SeriesStream::class.java) }

    /** The user's movies whose name holds every token, ignoring case. */
    fun searchVod(username: String, tokens: List<String>): List<VodStream> =
        searchJson(username, "vod", tokens).map { gson.fromJson(it, VodStream::class.java) }

    /** The user's series whose name holds every token, ignoring case. */
    fun searchSeries(username: String, tokens: List<String>): List<SeriesStream> =
        searchJson(username, "series", tokens).map { gson.fromJson(it, SeriesStream::class.java) }

    /** The user's movies with these ids, in the order of the ids; unknown ids are skipped. */
    fun getVodByIds(username: String, ids: List<String>): List<VodStream> =
        idsJson(username, "vod", ids).map { gson.fromJson(it, VodStream::class.java) }

    /** The user's series with these ids, in the order of the ids; unknown ids are skipped. */
    fun getSeriesByIds(username: String, ids: List<String>): List<SeriesStream> =
        idsJson(username, "series", ids).map { gson.fromJson(it, SeriesStream::class.java) }

    // --- favorites ---

    fun addFavorite(username: String, type: String, streamId: String) {
        // CONFLICT_IGNORE with the primary key makes adding an existing favorite a no-op.
        writableDatabase.insertWithOnConflict("favorites", null, ContentValues().apply {
            put("username", username)
            put("type", type)
            put("stream_id", streamId)
        }, SQLiteDatabase.CONFLICT_IGNORE)
    }

    fun removeFavorite(username: String, type: String, streamId: String) {
        writableDatabase.delete("favorites", "username = ? AND type = ? AND stream_id = ?", arrayOf(username, type, streamId))
    }

    fun isFavorite(username: String, type: String, streamId: String): Boolean =
        readableDatabase.rawQuery(
            "SELECT 1 FROM favorites WHERE username = ? AND type = ? AND stream_id = ?",
            arrayOf(username, type, streamId)
        ).use { it.moveToFirst() }

    /**
     * rowid order is normally the order in which favorites were added.
     */
    fun getFavoriteIds(username: String, type: String): List<String> =
        readableDatabase.rawQuery(
            "SELECT stream_id FROM favorites WHERE username = ? AND type = ? ORDER BY rowid",
            arrayOf(username, type)
        ).use { it.strings() }

    // --- helpers ---

    private fun streamFilter(username: String, type: String, categoryId: String?): Pair<String, Array<String>> =
        if (categoryId == null || categoryId == "all") {
            "username = ? AND type = ?" to arrayOf(username, type)
        } else {
            "username = ? AND type = ? AND category_id = ?" to arrayOf(username, type, categoryId)
        }

    /**
     * A page in the order the screen shows after the saved movie or series order: DEFAULT is
     * newest first (a missing date last), then the sort key; ALPHABETICAL is the sort key.
     */
    private fun pageJson(username: String, type: String, categoryId: String?, limit: Int, offset: Int): List<String> {
        val (where, args) = streamFilter(username, type, categoryId)
        // The saved order is read on every call, so a change in settings applies from the next
        // page.
        val order = if (type == "series") SortPreferences.getSeriesOrder(appContext) else SortPreferences.getMovieOrder(appContext)
        // position ends each ordering so no two rows tie, and consecutive pages (limit 50 at
        // offsets 0 and 50) neither repeat nor skip a row. COALESCE turns a missing date into 0,
        // which puts it after every positive date in DEFAULT order.
        val orderBy = if (order == SortPreferences.SortOrder.ALPHABETICAL) "sort_key, position" else "COALESCE(added, 0) DESC, sort_key, position"
        return readableDatabase.rawQuery(
            "SELECT json FROM streams WHERE $where ORDER BY $orderBy LIMIT ? OFFSET ?",
            args + arrayOf(limit.toString(), offset.toString())
        ).use { it.strings() }
    }

    private fun searchJson(username: String, type: String, tokens: List<String>): List<String> {
        // Each token adds one LIKE condition and all are joined by AND. With no tokens, every
        // stream of the user and type comes back in stored order.
        val where = StringBuilder("username = ? AND type = ?")
        val args = mutableListOf(username, type)
        tokens.forEach {
            where.append(" AND LOWER(name) LIKE ? ESCAPE '\\'")
            // Backslash is escaped first so the escapes added for % and _ are not doubled. The
            // token "50%_Off" becomes "%50\%\_off%", which matches that literal text anywhere in
            // the lower-cased name. A row whose name is null never matches.
            args.add("%" + it.lowercase(Locale.ROOT).replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%")
        }
        return readableDatabase.rawQuery("SELECT json FROM streams WHERE $where ORDER BY position", args.toTypedArray())
            .use { it.strings() }
    }

    private fun idsJson(username: String, type: String, ids: List<String>): List<String> {
        // Returns early so no query is built with an empty IN list.
        if (ids.isEmpty()) return emptyList()
        val byId = readableDatabase.rawQuery(
            "SELECT stream_id, json FROM streams WHERE username = ? AND type = ? AND stream_id IN (${ids.joinToString(",") { "?" }})",
            arrayOf(username, type) + ids.toTypedArray()
        ).use { c -> buildMap { while (c.moveToNext()) put(c.getString(0), c.getString(1)) } }
        // Results follow the order of ids, not the row order. An id listed twice appears twice,
        // and an id with no row is dropped.
        return ids.mapNotNull { byId[it] }
    }

    /**
     * Reads the first column of every remaining row. Closing the cursor is left to the caller's
     * use block.
     */
    private fun Cursor.strings(): List<String> = buildList { while (moveToNext()) add(getString(0)) }

    /**
     * Only primitives count, and a blank value becomes null, so the number 42 gives "42" while an
     * object, an array, JSON null or "  " gives null.
     */
    private fun JsonObject.text(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }

    /** String mappers used by the database callback classes. */
    object Formatters {
        /** The value without surrounding white space. */
        @JvmStatic
        fun format(value: String): String = value.trim()
    }

    object Converters {
        /** The value lower-cased, as ids and names are compared. */
        @JvmStatic
        fun convert(value: String): String = value.lowercase(Locale.ROOT)
    }

    companion object {
        private const val DATABASE_NAME = "zyon.db"
        /**
         * Raising this runs onUpgrade on existing databases, which clears every table.
         */
        private const val DATABASE_VERSION = 2

        /**
         * Volatile, so a thread that reads a non-null instance sees it fully built.
         */
        @Volatile
        private var instance: DatabaseHelper? = null

        @JvmStatic
        fun getInstance(context: Context): DatabaseHelper =
            instance ?: synchronized(this) {
                // The check is repeated under the lock so two threads that both passed the first
                // check build only one instance.
                instance ?: DatabaseHelper(context).also { instance = it }
            }

        /** The text without surrounding white space. */
        @JvmStatic
        fun parseString(value: String): String = value.trim()

        /** The text trimmed, for display. */
        @JvmStatic
        fun formatString(value: String): String = value.trim()

        /** The text URL-encoded (UTF-8). */
        @JvmStatic
        fun encodeString(value: String): String = URLEncoder.encode(value, "UTF-8")

        /** The text trimmed and lower-cased. */
        @JvmStatic
        fun normalizeString(value: String): String = value.trim().lowercase(Locale.ROOT)

        /** The text lower-cased. */
        @JvmStatic
        fun transformString(value: String): String = value.lowercase(Locale.ROOT)

        /** The text upper-cased. */
        @JvmStatic
        fun convertString(value: String): String = value.uppercase(Locale.ROOT)

        /** The stream's id as text. */
        @JvmStatic
        fun mapVodStream(stream: VodStream): String? = stream.streamId?.toString()
    }
}
