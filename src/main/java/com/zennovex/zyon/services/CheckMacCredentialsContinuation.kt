/*
 * Checks the device MAC with the panel. It encodes the MAC, builds the index URL with it and sends
 * a GET. It then suspends until CheckMacCallback resumes with the parsed PanelResponse or null.
 * CheckMacCancelHandler links coroutine cancellation to the OkHttp call.
 */
package com.zennovex.zyon.services

import com.zennovex.zyon.models.PanelResponse
import com.zennovex.zyon.navigation.PanelUrls
import com.zennovex.zyon.utils.EncodingUtils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Request

/**
 * Sends the encoded device MAC by GET; any exception but cancellation, even while building the URL,
 * yields null.
 */
suspend fun PanelService.checkMacCredentials(input: String): PanelResponse? {
    return try {
        val macB64 = EncodingUtils.encodeMac(EncodingUtils.getMacAddress(this.context))
        val url = PanelUrls.buildIndexUrl(this.context, input, macB64)
        val request = Request.Builder().url(url).get().build()
        suspendCancellableCoroutine<PanelResponse?> { cont ->
            val call = this.client.newCall(request)
            call.enqueue(
                CheckMacCallback(
                    input = input,
                    continuation = cont,
                    service = this
                )
            )
            // Cancelling the coroutine cancels the call. The resulting CancellationException is
            // rethrown below rather than turned into null.
            cont.invokeOnCancellation(CheckMacCancelHandler(call))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
