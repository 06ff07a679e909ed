/*
 * Builds the shared OkHttp clients and Gson instance, each created lazily on first use and kept
 * for the life of the process. Header values and the panel API token come from native code. Every
 * client goes through buildClient, which chains application interceptors in a fixed order: HTTPS
 * check, then API key, then default headers. Only panelClient enables the HTTPS check and the API
 * key. Clients with cookies each get their own in-memory cookie jar, so cookies are not shared
 * between clients.
 */
package com.zennovex.zyon.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import natives.NativeLoader
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ServiceClients {
    /**
     * The init block is declared before the properties, so the native library is loaded before
     * userAgent and acceptLanguage call into it; moving it below them would make those calls run
     * first.
     */
    init {
        NativeLoader.ensureLoaded()
    }

    private const val TAG = "ServiceClients"

    private val userAgent: String = nativeDefaultUserAgent()
    private val acceptLanguage: String = nativeAcceptLanguage()

    private val defaultHeaders: Map<String, String> = mapOf(
        "User-Agent" to userAgent,
        "Accept" to "application/json, text/plain, */*",
        "Accept-Language" to acceptLanguage,
        "Connection" to "keep-alive"
    )

    /**
     * Lazy, so the native token is read once, on the first panel request, and then reused; an
     * empty result from a failed load stays for the life of the process.
     */
    private val panelApiKey: String by lazy { loadPanelApiToken() }
    private val headersInterceptor = Interceptor { chain -> applyDefaultHeadersInterceptor(chain) }
    private val apiKeyInterceptor = Interceptor { chain -> attachApiKey(chain) }
    private val enforceHttpsInterceptor = Interceptor { chain -> requireSecureScheme(chain) }

    val gson: Gson by lazy {
        buildGson()
    }

    private val networkInterceptor: Interceptor? by lazy { nullInterceptor() }

    val panelClient: OkHttpClient by lazy {
        buildClient(
            connectTimeout = 12,
            readTimeout = 20,
            writeTimeout = 20,
            useCookies = true,
            requireHttps = true,
            addApiKey = true
        )
    }

    val panelLongClient: OkHttpClient by lazy {
        buildPanelLongClient()
    }

    val longClient: OkHttpClient by lazy {
        buildLongTimeoutClient()
    }

    val shortClient: OkHttpClient by lazy {
        buildShortTimeoutClient()
    }

    private fun buildGson(): Gson {
        val builder = GsonBuilder()
        builder.setLenient()
        builder.disableHtmlEscaping()
        return builder.create()
    }

    private fun buildClient(
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        useCookies: Boolean,
        requireHttps: Boolean = false,
        addApiKey: Boolean = false,
        extra: CertificatePinner? = null
    ): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(connectTimeout, TimeUnit.SECONDS)
            readTimeout(readTimeout, TimeUnit.SECONDS)
            writeTimeout(writeTimeout, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order they are added, so a non-HTTPS URL
            // is rejected before the API key is attached.
            if (requireHttps) addInterceptor(enforceHttpsInterceptor)
            if (addApiKey) addInterceptor(apiKeyInterceptor)
            addInterceptor(headersInterceptor)
            networkInterceptor?.let { addInterceptor(it) }
            // Each call creates a fresh CookieManager, so each client keeps its own cookies in
            // memory only.
            if (useCookies) cookieJar(createCookieJar())
            extra?.let { certificatePinner(it) }
        }
        return builder.build()
    }

    private fun buildPanelLongClient(): OkHttpClient =
        buildClient(
            connectTimeout = 12,
            readTimeout = 35,
            writeTimeout = 20,
            useCookies = true
        )

    private fun buildLongTimeoutClient(): OkHttpClient =
        buildClient(
            connectTimeout = 12,
            readTimeout = 35,
            writeTimeout = 20,
            useCookies = false
        )

    private fun buildShortTimeoutClient(): OkHttpClient =
        buildClient(
            connectTimeout = 10,
            readTimeout = 20,
            writeTimeout = 20,
            useCookies = true
        )

    private external fun nativePanelApiToken(): String
    private external fun nativeDefaultUserAgent(): String
    private external fun nativeAcceptLanguage(): String

    private fun loadPanelApiToken(): String {
        // runCatching turns any failure of the native call, including a link error, into an empty
        // string; trim strips stray whitespace, so a whitespace-only token becomes blank.
        return runCatching { nativePanelApiToken() }.getOrDefault("").trim()
    }

    private fun createCookieJar(): JavaNetCookieJar {
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        return JavaNetCookieJar(cookieManager)
    }

    private fun attachApiKey(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val apiKey = readPanelApiKey()
        // With a blank key the request goes out unchanged, so no empty X-API-KEY header is sent.
        if (apiKey.isBlank()) return chain.proceed(originalRequest)

        val builder = originalRequest.newBuilder()
        // header() replaces any X-API-KEY the caller already set.
        builder.header("X-API-KEY", apiKey)
        return chain.proceed(builder.build())
    }

    // Adds each non-blank default header unless the request already carries a non-blank value for it.
    private fun addDefaultHeaders(request: Request): Request {
        val builder = request.newBuilder()
        for ((name, value) in defaultHeaders) {
            if (value.isBlank()) continue

            val existing = request.header(name)
            if (existing.isNullOrBlank()) {
                builder.header(name, value)
            }
        }

        return builder.build()
    }

    /**
     * Defaults are merged before proceeding, so headers the caller set take precedence and later
     * interceptors see the merged request.
     */
    private fun applyDefaultHeadersInterceptor(chain: Interceptor.Chain): Response =
        chain.proceed(addDefaultHeaders(chain.request()))

    private fun nullInterceptor(): Interceptor? = null

    private fun requireSecureScheme(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (!originalRequest.url.isHttps) {
            // Throwing before chain.proceed stops the request from being sent, and callers see an
            // ordinary I/O failure.
            throw IOException("Conexoes inseguras para o painel nao sao permitidas")
        }
        return chain.proceed(originalRequest)
    }

    private fun readPanelApiKey(): String = panelApiKey
}
