/*
 * Builds the panel's index.php, add.php and mhso.php addresses with OkHttp's HttpUrl, which
 * percent-encodes the query values.
 */
package com.zennovex.zyon.navigation

import android.content.Context
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The panel's addresses, relative to its base URL.
 */
object PanelUrls {
    fun buildIndexUrl(context: Context, baseUrl: String, mac: String): HttpUrl =
        endpoint(baseUrl, "index.php").addQueryParameter("mac", mac).build()

    fun buildAddUrl(context: Context, baseUrl: String, data: String): HttpUrl =
        endpoint(baseUrl, "add.php").addQueryParameter("data", data).build()

    fun buildMhsoUrl(context: Context, baseUrl: String): HttpUrl = endpoint(baseUrl, "mhso.php").build()

    /**
     * Trailing slashes are cut and exactly one is put back, so a base ending in /x// and one
     * ending in /x both give /x/index.php.
     */
    private fun endpoint(baseUrl: String, path: String): HttpUrl.Builder =
        baseUrl.trimEnd('/').plus("/").toHttpUrl().newBuilder().addPathSegments(path)
}
