/*
 * Builds an index URL from the base address and the encoded device MAC address. It sends that URL
 * as a GET on the panel service's shared HTTP client, then suspends until FetchPortalsCallback
 * resumes it with a portal list. If the coroutine is cancelled while waiting, the call is
 * cancelled too. Any other exception yields null.
 */
package com.zennovex.zyon.services

import com.zennovex.zyon.models.Portal
import com.zennovex.zyon.navigation.PanelUrls
import com.zennovex.zyon.utils.EncodingUtils
import okhttp3.Request
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

class FetchPortalsCoroutine(private val panelService: PanelService) {

    suspend fun invoke(baseUrl: String): List<Portal>? {
        return try {
            val encodedMac = EncodingUtils.encode(EncodingUtils.getMacAddress(PanelService.getContext(panelService)))
            val url = PanelUrls.buildIndexUrl(PanelService.getContext(panelService), baseUrl, encodedMac)

            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            suspendCancellableCoroutine { continuation ->
                val call = PanelService.getHttpClient(panelService).newCall(request)
                call.enqueue(FetchPortalsCallback(baseUrl, continuation, panelService))
                continuation.invokeOnCancellation(FetchPortalsCancelHandler(call))
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation reaches the caller instead of being swallowed as null
            // by the generic catch below.
            throw e
        } catch (_: Exception) {
            null
        }
    }
}
