/*
 * Binds a server address, credentials and force flag to ContentService.fetchStreams with the type
 * fixed to "vod", so invoking the object runs that fetch.
 */
package com.zennovex.zyon.services

class FetchVodStreams(
    private val service: ContentService,
    private val baseUrl: String,
    private val username: String,
    private val password: String,
    private val force: Boolean
) {
    suspend operator fun invoke(): ContentService.StreamFetchResult =
        service.fetchStreams(
            baseUrl = baseUrl,
            username = username,
            password = password,
            type = "vod",
            force = force
        )
}
