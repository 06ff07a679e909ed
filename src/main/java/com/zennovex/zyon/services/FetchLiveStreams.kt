/*
 * Binds a server address, credentials and force flag to ContentService.fetchStreams with the type
 * fixed to "live", so invoking the object runs that fetch.
 */
package com.zennovex.zyon.services

class FetchLiveStreams(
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
            type = "live",
            force = force
        )
}
