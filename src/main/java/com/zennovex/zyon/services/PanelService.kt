/*
 * Talks to the panel. It decodes the panel's XOR-over-Base64 answers and parses them into
 * PanelResponse. Portal listing, user registration and the image refreshes are delegated to
 * separate callable classes, which receive this service and reach its context, HTTP client and
 * helpers through the companion functions. The current logo and background file names live in the
 * "panel" preferences file, and the files themselves live under files/panel; savedBackgroundFile
 * reads the background back for ImageLoader.
 */
package com.zennovex.zyon.services

import android.content.Context
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zennovex.zyon.models.PanelResponse
import com.zennovex.zyon.models.Portal
import com.zennovex.zyon.network.ServiceClients
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Talks to the panel over HTTPS with its API key (ServiceClients.panelClient).
 */
class PanelService(val context: Context) {

    val client: OkHttpClient = ServiceClients.panelClient

    private val gson = Gson()

    /**
     * The panel's encoding: Base64 text whose bytes are XOR-ed with the key's UTF-8 bytes.
     */
    fun decryptResponse(body: String, key: String): String {
        // Surrounding whitespace is trimmed first; malformed Base64 makes Base64.decode throw
        // IllegalArgumentException.
        val data = Base64.decode(body.trim(), Base64.DEFAULT)
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        // The key repeats over the data: with a 3-byte key, data bytes 0 to 4 use key bytes 0, 1,
        // 2, 0, 1. A non-empty key is needed whenever the data is non-empty, since i % 0 throws.
        val plain = ByteArray(data.size) { i -> (data[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte() }
        return String(plain, Charsets.UTF_8)
    }

    fun parsePanelResponse(text: String): PanelResponse? = parse(text)

    fun parseAuthResponse(text: String): PanelResponse? = parse(text)

    /**
     * Both parse methods share this. Invalid JSON, or JSON that is not an object such as an array,
     * gives null instead of throwing.
     */
    private fun parse(text: String): PanelResponse? =
        runCatching {
            val element = JsonParser.parseString(text)
            if (element.isJsonObject) gson.fromJson(element, PanelResponse::class.java) else null
        }.getOrNull()

    suspend fun fetchPortals(baseUrl: String): List<Portal>? = FetchPortalsCoroutine(this).invoke(baseUrl)

    suspend fun registerUser(baseUrl: String, userName: String, email: String, password: String): Boolean? =
        RegisterUserCoroutine(this, userName, email, password).invoke(baseUrl)

    /**
     * The file work runs on the IO dispatcher. The fetch receives the panel directory and the last
     * saved logo name, or an empty name when none is stored.
     */
    suspend fun refreshLogo(baseUrl: String): File? = withContext(Dispatchers.IO) {
        RefreshLogoFetch(this@PanelService, panelDir(context), prefs(context).getString(LOGO_NAME, null).orEmpty())
            .invoke(baseUrl)
    }

    suspend fun refreshBackground(baseUrl: String): File? = withContext(Dispatchers.IO) {
        RefreshBackgroundFetch(this@PanelService, panelDir(context), prefs(context).getString(BACKGROUND_NAME, null).orEmpty())
            .invoke(baseUrl)
    }

    companion object {
        private const val TAG = "PanelService"
        private const val PREFS = "panel"
        private const val LOGO_NAME = "logo_name"
        private const val BACKGROUND_NAME = "background_name"

        fun getContext(ps: PanelService): Context = ps.context

        fun getHttpClient(ps: PanelService): OkHttpClient = ps.client

        fun encodeUserInfo(ps: PanelService, email: String, userName: String, password: String, mac: String): String {
            val json = JSONObject().apply {
                put("email", email)
                put("username", userName)
                put("password", password)
                put("mac", mac)
            }.toString()
            // NO_WRAP keeps the Base64 text on one line, with no line breaks.
            return Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        }

        /**
         * The added slash makes resolve append rather than replace: a base ending in /api resolves
         * logo.php to /api/logo.php, not /logo.php.
         */
        fun buildUrl(ps: PanelService, base: String, endpoint: String): HttpUrl =
            base.trimEnd('/').plus("/").toHttpUrl().resolve(endpoint)!!

        /**
         * apply updates the preferences in memory at once and writes them to disk in the
         * background.
         */
        fun saveLogoName(ps: PanelService, name: String) {
            prefs(ps.context).edit().putString(LOGO_NAME, name).apply()
        }

        fun saveBackgroundName(ps: PanelService, name: String) {
            prefs(ps.context).edit().putString(BACKGROUND_NAME, name).apply()
        }

        fun onLogoSaved(ps: PanelService, name: String) {
            Log.i(TAG, "Logo saved: $name")
        }

        fun onBackgroundSaved(ps: PanelService, name: String) {
            Log.i(TAG, "Background saved: $name")
        }

        /** The background saved by RefreshBackgroundFetch, or null when none is saved. */
        fun savedBackgroundFile(context: Context): File? =
            prefs(context).getString(BACKGROUND_NAME, null)
                ?.let { File(panelDir(context), it) }
                ?.takeIf { it.isFile }

        /**
         * The app-private files/panel directory, shared by both refreshes and by
         * savedBackgroundFile.
         */
        private fun panelDir(context: Context) = File(context.filesDir, "panel")

        private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }
}
