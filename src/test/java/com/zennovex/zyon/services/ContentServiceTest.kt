/*
 * Runs ContentService and its fetch wrappers against a ContentServer fed from
 * stubs/content-data.json, then checks what landed in DatabaseHelper. The same JSON drives both
 * the server's answers and the expected counts and names, so editing the file changes both sides
 * together. Each test starts with a fresh DatabaseHelper singleton and a fresh server. The
 * server's actions log, failingActions, failWith and onAction let a test count requests, break one
 * action or act in the middle of a request.
 */
package com.zennovex.zyon.services

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zennovex.zyon.database.DatabaseHelper
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
class ContentServiceTest {
    private val data: JsonObject = JsonParser.parseString(File("stubs/content-data.json").readText()).asJsonObject
    private val user = data["username"].asString
    private val pass = data["password"].asString
    private lateinit var server: ContentServer
    private lateinit var service: ContentService
    private lateinit var db: DatabaseHelper

    @Before
    fun setUp() {
        // Clears the static field named instance by reflection, so getInstance below builds a new
        // helper instead of reusing the one from an earlier test.
        DatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server = ContentServer(data).start()
        service = ContentService(RuntimeEnvironment.getApplication())
        db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.close()
        db.close()
    }

    /**
     * Size of one array in the data file; for example, count("vod", "streams") is how many VOD
     * streams the server returns.
     */
    private fun count(type: String, key: String) = data.getAsJsonObject(type).getAsJsonArray(key).size()

    /**
     * Gives a list and a progress callback that appends each event as class name and flag, such as
     * "LiveType:true", so a test can compare the whole sequence at once.
     */
    private fun events(): Pair<MutableList<String>, (ContentType) -> Unit> {
        val seen = mutableListOf<String>()
        return seen to { e: ContentType -> seen.add("${e.javaClass.simpleName}:${e.flag}") }
    }

    @Test
    fun fetchesEachTypeOnceUnlessForced() = runBlocking {
        val fetchers = listOf<Triple<String, String, (Boolean) -> suspend () -> ContentService.StreamFetchResult>>(
            Triple("live", "get_live_streams") { f -> { FetchLiveStreams(service, server.baseUrl, user, pass, f)() } },
            Triple("vod", "get_vod_streams") { f -> { FetchVodStreams(service, server.baseUrl, user, pass, f)() } },
            Triple("series", "get_series") { f -> { FetchSeriesStreams(service, server.baseUrl, user, pass, f)() } }
        )
        // For each type, two unforced fetches must reach the server only once, because the second
        // is answered without a request. A forced fetch must ask again, and the saved row count
        // must equal the file's.
        for ((type, action, fetch) in fetchers) {
            val expected = ContentService.StreamFetchResult(type, count(type, "streams"), true)
            assertEquals(expected, fetch(false)())
            assertEquals(expected, fetch(false)())
            assertEquals(1, server.actions.count { it == action })
            assertEquals(expected, fetch(true)())
            assertEquals(2, server.actions.count { it == action })
            assertEquals(count(type, "streams"), db.countStreams(user, type))
        }
    }

    @Test
    fun loadsAllCategoryContentInOrder() = runBlocking {
        val (seen, onProgress) = events()
        val result = FetchCategoryContent(service, server.baseUrl, user, pass, onProgress, false)()
        // Each type must give an event with flag true and then one with flag false, and the types
        // must come strictly in the order live, vod, series.
        assertEquals(
            listOf("LiveType:true", "LiveType:false", "VodType:true", "VodType:false", "SeriesType:true", "SeriesType:false"),
            seen
        )
        assertEquals(ContentService.CategoryFetchResult(listOf("live", "vod", "series"), emptyMap()), result)
        for (type in listOf("live", "vod", "series")) {
            val names = data.getAsJsonObject(type).getAsJsonArray("categories").map { it.asJsonObject["category_name"].asString }
            assertEquals(names, db.getCategories(user, type).map { it.categoryName })
            assertEquals(count(type, "streams"), db.countStreams(user, type))
            // Rows are kept per user, so another username sees none.
            assertEquals(0, db.countStreams("someone else", type))
        }
    }

    @Test
    fun savesContentOfKnownTypesOnly() = runBlocking {
        for (type in listOf("live", "vod", "series")) {
            SaveContentByType(type, service, server.baseUrl, user, pass, false)()
            assertEquals(count(type, "streams"), db.countStreams(user, type))
        }
        val asked = server.actions.size
        // An unknown type must send no request (the action count stays the same), store nothing,
        // and leave a log line under the ContentService tag that names it.
        SaveContentByType("radio", service, server.baseUrl, user, pass, true)()
        assertEquals(asked, server.actions.size)
        assertEquals(0, db.countStreams(user, "radio"))
        assertTrue(ShadowLog.getLogsForTag("ContentService").any { it.msg.contains("radio") })
    }

    @Test
    fun aFailedOrCancelledSaveIsNotReportedAsLoaded() = runBlocking {
        server.failingActions.add("get_vod_streams")
        val result = service.loadCategoryContent(server.baseUrl, user, pass, {}, false)
        assertEquals(listOf("live", "series"), result.loadedTypes)
        assertEquals(mapOf("vod" to "HTTP 500 for get_vod_streams"), result.errors)
        // Cancelled while the live streams are being saved: nothing runs after it.
        val (seen, onProgress) = events()
        // LAZY lets onAction be set before the job runs. When the live-streams request arrives,
        // the hook cancels the job, so only the first event may be recorded and the job must end
        // up cancelled.
        val job = launch(Dispatchers.IO, CoroutineStart.LAZY) {
            service.loadCategoryContent(server.baseUrl, user, pass, onProgress, true)
        }
        server.onAction = { if (it == "get_live_streams") job.cancel() }
        job.start()
        job.join()
        assertEquals(listOf("LiveType:true"), seen)
        assertTrue(job.isCancelled)
    }

    @Test
    fun refreshLeavesOutTheTypeWhoseFetchFails() = runBlocking {
        // Only the VOD category request fails. vod must then be missing from updatedTypes and from
        // both maps, and its streams must never be asked for. Live and series still refresh,
        // giving six progress events in all.
        server.failingActions.add("get_vod_categories")
        val (seen, onProgress) = events()
        val result = service.refreshCategoriesIfChanged(onProgress, server.baseUrl, user, pass)
        assertEquals(listOf("live", "series"), result.updatedTypes)
        assertEquals(setOf("live", "series"), result.addedByType.keys)
        assertEquals(setOf("live", "series"), result.removedByType.keys)
        assertEquals(6, seen.size)
        assertEquals(count("series", "streams"), db.countStreams(user, "series"))
        assertEquals(0, db.countStreams(user, "vod"))
        assertFalse("get_vod_streams" in server.actions)
    }

    @Test
    fun getsVodInfoOrNull() = runBlocking {
        val info = service.getVodInfo(server.baseUrl, user, pass, "1001")
        val expected = data.getAsJsonObject("vod_info").getAsJsonObject("1001")
        assertEquals(expected.getAsJsonObject("info")["plot"].asString, info!!.info!!.plot)
        assertEquals(1001, info.movieData!!.streamId)
        assertNull(service.getVodInfo(server.baseUrl, user, pass, "424242"))
    }

    @Test
    fun failedAnswersStoreNothing() = runBlocking {
        // Non-2xx.
        server.failWith = 500
        // failWith applies to every action, so each call below gets the same bad answer until
        // failWith is changed.
        assertTrue(service.fetchCategories(server.baseUrl, user, pass, "live").error!!.contains("HTTP 500"))
        assertFalse(service.fetchStreams(server.baseUrl, user, pass, "live", true).isSuccess)
        assertNull(service.getVodInfo(server.baseUrl, user, pass, "1001"))
        // 2xx with an empty body.
        server.failWith = 200
        assertTrue(service.fetchCategories(server.baseUrl, user, pass, "vod").error!!.contains("empty"))
        assertFalse(service.fetchStreams(server.baseUrl, user, pass, "vod", true).isSuccess)
        // An answer that is not a list (the server's reply to a wrong password).
        server.failWith = null
        val wrong = service.fetchCategories(server.baseUrl, user, "wrong", "series")
        assertFalse(wrong.isSuccess)
        assertEquals(ContentService.StreamFetchResult("series", 0, false, "not a list of series streams"),
            service.fetchStreams(server.baseUrl, user, "wrong", "series", true))
        // None of the failed answers may leave categories or streams behind, for any type.
        for (type in listOf("live", "vod", "series")) {
            assertEquals(0, db.countStreams(user, type))
            assertTrue(db.getCategories(user, type).isEmpty())
        }
    }
}
