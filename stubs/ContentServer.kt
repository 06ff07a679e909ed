// Stand-in for the IPTV content server (its player_api.php), for tests and the screen launcher.
// A small HTTP server on 127.0.0.1 that answers from the JSON data it is started with:
// { "username": "...", "password": "...",
//   "live"|"vod"|"series": { "categories": [...], "streams": [...] },
//   "vod_info": { "<vod id>": { "info": {...}, "movie_data": {...} } } }
package stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class ContentServer(private val data: JsonObject) : Closeable {
    private val server = MockWebServer()

    /** Answers with this status (and no body) while set: lets a test make the server fail. */
    @Volatile
    var failWith: Int? = null

    /** These actions (e.g. "get_vod_categories") are answered with status 500: fails one type only. */
    val failingActions: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /** The actions asked for so far, in order. */
    val actions: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Called with each action as it is asked for, before the answer: lets a test act mid-request. */
    @Volatile
    var onAction: ((String) -> Unit)? = null

    val baseUrl: String get() = server.url("/").toString().trimEnd('/')

    fun start(): ContentServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        if (url.encodedPath != "/player_api.php") return MockResponse().setResponseCode(404)
        failWith?.let { return MockResponse().setResponseCode(it) }
        if (url.queryParameter("username") != data["username"]?.asString ||
            url.queryParameter("password") != data["password"]?.asString
        ) {
            return json("""{"user_info":{"auth":0}}""")
        }
        val action = url.queryParameter("action").orEmpty()
        actions.add(action)
        onAction?.invoke(action)
        if (action in failingActions) return MockResponse().setResponseCode(500)
        fun section(type: String, key: String) = data.getAsJsonObject(type)?.get(key)?.toString() ?: "[]"
        return when (action) {
            "get_live_categories" -> json(section("live", "categories"))
            "get_vod_categories" -> json(section("vod", "categories"))
            "get_series_categories" -> json(section("series", "categories"))
            "get_live_streams" -> json(section("live", "streams"))
            "get_vod_streams" -> json(section("vod", "streams"))
            "get_series" -> json(section("series", "streams"))
            "get_vod_info" -> json(data.getAsJsonObject("vod_info")?.get(url.queryParameter("vod_id").orEmpty())?.toString() ?: "[]")
            else -> json("""{"user_info":{"auth":1}}""")
        }
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    override fun close() = server.shutdown()

    companion object {
        fun fromFile(file: File) = ContentServer(JsonParser.parseString(file.readText()).asJsonObject)
    }
}
