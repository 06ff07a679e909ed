/*
 * Fetches the categories and streams of the live, vod and series types from the content server's
 * player_api.php and stores them through DatabaseHelper. Every request goes through get, which
 * builds the query URL, runs the call on the IO dispatcher and fails on a non-2xx or blank answer.
 * The fetch methods turn every failure except cancellation into a result object, so callers check
 * isSuccess instead of catching. loadCategoryContent walks the types in PROGRESS order and fetches
 * streams only after that type's categories succeed; the save and refresh methods hand this
 * service to separate callable classes.
 */
package com.zennovex.zyon.services

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zennovex.zyon.database.DatabaseHelper
import com.zennovex.zyon.models.Category
import com.zennovex.zyon.models.VodInfoResponse
import com.zennovex.zyon.network.ServiceClients
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * Talks to the content server's player_api.php and stores what it answers in DatabaseHelper.
 */
class ContentService(context: Context) {

    private val database = DatabaseHelper.getInstance(context)
    private val gson = Gson()

    data class CategoryResult(val isSuccess: Boolean, val error: String?, val categories: List<Category>)

    data class StreamFetchResult(val type: String, val count: Int, val isSuccess: Boolean, val error: String? = null)

    /**
     * loadedTypes lists the types whose categories and streams both succeeded; errors maps every
     * other type to its message.
     */
    data class CategoryFetchResult(val loadedTypes: List<String>, val errors: Map<String, String>)

    data class RefreshResult(
        val updatedTypes: List<String>,
        val addedByType: Map<String, List<Category>>,
        val removedByType: Map<String, List<Category>>
    )

    /**
     * Downloads the categories of "live", "vod" or "series" and stores them for the user.
     */
    suspend fun fetchCategories(baseUrl: String, username: String, password: String, type: String): CategoryResult =
        try {
            val body = get(baseUrl, username, password, categoriesAction(type))
            // Gson yields null for a JSON null answer, and that null is turned into a failure like
            // any parse error.
            val categories: List<Category> = gson.fromJson(body, CategoryListType().type)
                ?: throw IOException("empty category list for $type")
            // Storage happens only after parsing succeeds, so a bad answer never reaches
            // replaceCategories.
            database.replaceCategories(username, type, categories)
            CategoryResult(true, null, categories)
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it must be rethrown here; otherwise
            // the catch below would swallow cancellation and report an ordinary failure.
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "fetchCategories($type) failed: ${e.message}")
            // e.message can be null, so toString stands in. An unknown type also ends up here,
            // through the exception thrown by categoriesAction.
            CategoryResult(false, e.message ?: e.toString(), emptyList())
        }

    /**
     * Downloads and stores the streams of "live", "vod" or "series". Without force, a type that is
     * already stored for the user is not fetched again.
     */
    suspend fun fetchStreams(baseUrl: String, username: String, password: String, type: String, force: Boolean): StreamFetchResult {
        // Without force, a type already stored costs no request: the stored row count is reported
        // as a success.
        if (!force && database.hasStreams(username, type)) {
            return StreamFetchResult(type, database.countStreams(username, type), true)
        }
        return try {
            val body = get(baseUrl, username, password, streamsAction(type))
            val items = JsonParser.parseString(body)
            // An object or any other non-array answer, such as an error object, fails before
            // replaceStreams runs, so the stored rows stay.
            if (!items.isJsonArray) throw IOException("not a list of $type streams")
            val count = database.replaceStreams(username, type, items.asJsonArray)
            StreamFetchResult(type, count, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "fetchStreams($type) failed: ${e.message}")
            StreamFetchResult(type, 0, false, e.message ?: e.toString())
        }
    }

    /**
     * The three save methods each build a fetch object from this service and the same arguments,
     * and invoke it at once.
     */
    suspend fun saveLiveContent(baseUrl: String, username: String, password: String, force: Boolean) =
        FetchLiveStreams(this, baseUrl, username, password, force)()

    suspend fun saveVodContent(baseUrl: String, username: String, password: String, force: Boolean) =
        FetchVodStreams(this, baseUrl, username, password, force)()

    suspend fun saveSeriesContent(baseUrl: String, username: String, password: String, force: Boolean) =
        FetchSeriesStreams(this, baseUrl, username, password, force)()

    /**
     * Loads the categories and streams of live, vod and series in turn, reporting each type's start
     * and end through onProgress.
     */
    suspend fun loadCategoryContent(
        baseUrl: String,
        username: String,
        password: String,
        onProgress: (ContentType) -> Unit,
        force: Boolean
    ): CategoryFetchResult {
        val loaded = mutableListOf<String>()
        val errors = mutableMapOf<String, String>()
        // The PROGRESS order gives live, then vod, then series, and one type's failure is recorded
        // without stopping the loop. For example, if the vod categories fail, loadedTypes is
        // [live, series] and errors is {vod=message}.
        for ((type, event) in PROGRESS) {
            onProgress(event(true))
            val result = fetchCategories(baseUrl, username, password, type)
            if (result.isSuccess) {
                // Streams are saved only after the type's categories were fetched and stored.
                val saved = SaveContentByType(type, this, baseUrl, username, password, force)()
                if (saved.isSuccess) loaded.add(type) else errors[type] = saved.error ?: "unknown error"
            } else {
                errors[type] = result.error ?: "unknown error"
            }
            // This is reached after a recorded failure too, as long as nothing threw, so each true
            // event gets its matching false event.
            onProgress(event(false))
        }
        return CategoryFetchResult(loaded, errors)
    }

    /**
     * Runs one type's SaveContentByType on its own, without fetching the categories again.
     */
    suspend fun refreshCategoryContent(baseUrl: String, username: String, password: String, type: String, force: Boolean) =
        SaveContentByType(type, this, baseUrl, username, password, force)()

    suspend fun refreshCategoriesIfChanged(
        onProgress: (ContentType) -> Unit,
        baseUrl: String,
        username: String,
        password: String
    ): RefreshResult = RefreshCategoriesIfChanged(onProgress, this, baseUrl, username, password)()

    /**
     * The server's details of one movie, or null when it has none or cannot be reached.
     */
    suspend fun getVodInfo(baseUrl: String, username: String, password: String, vodId: String): VodInfoResponse? =
        try {
            val body = get(baseUrl, username, password, "get_vod_info", "vod_id" to vodId)
            // An answer with neither info nor movie_data, such as {} or an error object, becomes
            // null just like a failed request.
            gson.fromJson(body, VodInfoResponse::class.java)?.takeIf { it.info != null || it.movieData != null }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "getVodInfo($vodId) failed: ${e.message}")
            null
        }

    private suspend fun get(
        baseUrl: String,
        username: String,
        password: String,
        action: String,
        vararg extra: Pair<String, String>
    ): String = withContext(Dispatchers.IO) {
        // trimEnd leaves exactly one slash before player_api.php, however many the base ends with.
        // The query order is username, password, action, then the extra pairs in the order given.
        val url = baseUrl.trimEnd('/').plus("/player_api.php").toHttpUrl().newBuilder()
            .addQueryParameter("username", username)
            .addQueryParameter("password", password)
            .addQueryParameter("action", action)
            .apply { extra.forEach { (k, v) -> addQueryParameter(k, v) } }
            .build()
        // use closes the response on every path, including the throws below; longClient serves
        // every content-server request.
        ServiceClients.longClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $action")
            val body = response.body?.string()
            // A blank body counts as a failure, so the JSON parsers in the callers never see empty
            // input.
            if (body.isNullOrBlank()) throw IOException("empty answer for $action")
            body
        }
    }

    /**
     * Any type other than live, vod or series throws here, before a request is made.
     */
    private fun categoriesAction(type: String) = when (type) {
        "live" -> "get_live_categories"
        "vod" -> "get_vod_categories"
        "series" -> "get_series_categories"
        else -> throw IllegalArgumentException("unknown type $type")
    }

    /**
     * Series streams use get_series rather than a get_*_streams action.
     */
    private fun streamsAction(type: String) = when (type) {
        "live" -> "get_live_streams"
        "vod" -> "get_vod_streams"
        "series" -> "get_series"
        else -> throw IllegalArgumentException("unknown type $type")
    }

    private companion object {
        const val TAG = "ContentService"
        /**
         * Each pair maps a type to the factory for its progress event, which is called with true
         * before that type's work and with false after it.
         */
        val PROGRESS: List<Pair<String, (Boolean) -> ContentType>> = listOf(
            "live" to { flag -> ContentType.LiveType(flag) },
            "vod" to { flag -> ContentType.VodType(flag) },
            "series" to { flag -> ContentType.SeriesType(flag) }
        )
    }
}
