package com.zennovex.zyon.network

import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import natives.NativeLoader
import rk.e0_2
import rk.g0_2
import rk.g_2
import rk.i0_2
import rk.x_2
import rk.z_2

/**
 * The init block runs before the property initialisers below, so the native library is loaded
 * before the user agent and Accept-Language are read from native code.
 */
object ServiceClients {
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
     * The token is read once, on first use, and reused for every later request; a failed native
     * call leaves it blank.
     */
    private val panelApiKey: String by lazy { loadPanelApiToken() }
    private val headersInterceptor = x_2 { chain -> applyDefaultHeadersInterceptor(chain) }
    private val apiKeyInterceptor = x_2 { chain -> attachApiKey(chain) }
    private val enforceHttpsInterceptor = x_2 { chain -> requireSecureScheme(chain) }

    val defaultHttpClient: gh.e_2 by lazy {
        buildHttpClient()
    }

    private val networkInterceptor: x_2? by lazy { nullInterceptor() }

    /**
     * Only this client gets the HTTPS check and the API key; panelLongClient also keeps cookies
     * but sends neither.
     */
    val panelClient: e0_2 by lazy {
        buildClient(
            connectTimeout = 12,
            readTimeout = 20,
            writeTimeout = 20,
            useCookies = true,
            requireHttps = true,
            addApiKey = true
        )
    }

    val panelLongClient: e0_2 by lazy {
        buildPanelLongClient()
    }

    val longClient: e0_2 by lazy {
        buildLongTimeoutClient()
    }

    val shortClient: e0_2 by lazy {
        buildShortTimeoutClient()
    }

    private fun buildHttpClient(): gh.e_2 {
        val builder = gh.f_2()
        builder.p = true
        builder.m = false
        return builder.e()
    }

    private fun buildClient(
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        useCookies: Boolean,
        requireHttps: Boolean = false,
        addApiKey: Boolean = false,
        extra: g_2? = null
    ): e0_2 {
        val builder = e0_2.a_2().apply {
            k(connectTimeout, TimeUnit.SECONDS)
            j0(readTimeout, TimeUnit.SECONDS)
            R0(writeTimeout, TimeUnit.SECONDS)
            if (requireHttps) c(enforceHttpsInterceptor)
            if (addApiKey) c(apiKeyInterceptor)
            c(headersInterceptor)
            networkInterceptor?.let { c(it) }
            // createCookieJar builds a fresh CookieManager per call, so clients never share
            // cookies, and each jar accepts cookies from any host.
            if (useCookies) o(createCookieJar())
            extra?.let { j(it) }
        }
        return e0_2(builder)
    }

    private fun buildPanelLongClient(): e0_2 =
        buildClient(
            connectTimeout = 12,
            readTimeout = 35,
            writeTimeout = 20,
            useCookies = true
        )

    private fun buildLongTimeoutClient(): e0_2 =
        buildClient(
            connectTimeout = 12,
            readTimeout = 35,
            writeTimeout = 20,
            useCookies = false
        )

    private fun buildShortTimeoutClient(): e0_2 =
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
        // Any exception from the native call becomes a blank token instead of failing client
        // construction.
        return runCatching { nativePanelApiToken() }.getOrDefault("").trim()
    }

    private fun createCookieJar(): z_2 {
        val cookieManager = CookieManager()
        cookieManager.cookiePolicy = CookiePolicy.ACCEPT_ALL
        return z_2(cookieManager)
    }

    private fun attachApiKey(chain: x_2.a_2): i0_2 {
        val originalRequest = chain.a()
        val apiKey = readPanelApiKey()
        // With a blank key the request goes on unchanged, so no empty X-API-KEY header is sent.
        if (apiKey.isBlank()) return chain.f(originalRequest)

        val builder = g0_2.a_2(originalRequest)
        builder.n("X-API-KEY", apiKey)
        return chain.f(builder.b())
    }

    // Adds each non-blank default header unless the request already carries a non-blank value for it.
    private fun addDefaultHeaders(request: g0_2): g0_2 {
        val builder = g0_2.a_2(request)
        for ((name, value) in defaultHeaders) {
            if (value.isBlank()) continue

            val existing = request.i(name)
            // A non-blank value set by the caller wins; a header that is present but blank gets
            // the default.
            if (existing.isNullOrBlank()) {
                builder.n(name, value)
            }
        }

        return builder.b()
    }

    private fun applyDefaultHeadersInterceptor(chain: x_2.a_2): i0_2 =
        chain.f(addDefaultHeaders(chain.a()))

    private fun logRequestTiming(chain: x_2.a_2): i0_2 {
        val request = chain.a()
        val startNs = System.nanoTime()
        val method = request.b
        try {
            val response = chain.f(request)
            val elapsedMs = (System.nanoTime() - startNs) / 1_000_000
            return response
        } catch (error: Exception) {
            error.message
            throw error
        }
    }

    private fun nullInterceptor(): x_2? = null

    private fun requireSecureScheme(chain: x_2.a_2): i0_2 {
        val originalRequest = chain.a()
        if (!originalRequest.a.j) {
            // Throwing before chain.f stops the request from being sent, and callers see an
            // ordinary I/O failure.
            throw IOException("Conexoes inseguras para o painel nao sao permitidas")
        }
        return chain.f(originalRequest)
    }

    private fun readPanelApiKey(): String = panelApiKey
}
