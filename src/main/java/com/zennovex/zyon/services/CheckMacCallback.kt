/*
 * Completes a suspended checkMacCredentials call. A network failure resumes with null. A
 * successful, non-empty body is decrypted and parsed by the service, and every other outcome
 * resumes with null. The finally block closes the response on each path.
 */
package com.zennovex.zyon.services

import com.zennovex.zyon.models.PanelResponse

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CheckMacCallback(
    private val input: String,
    private val continuation: CancellableContinuation<PanelResponse?>,
    private val service: PanelService
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            if (response.isSuccessful) {
                val body = response.body?.string()
                if (!body.isNullOrEmpty()) {
                    val decrypted = service.decryptResponse(body, "ZYON_10")
                    // The parse result is passed on as it is, so it may be null.
                    continuation.resume(service.parsePanelResponse(decrypted))
                    return
                }
            }
            continuation.resume(null)
        } catch (e: Exception) {
            // Exceptions from decrypting or parsing still resume the coroutine, so it never stays
            // suspended.
            continuation.resume(null)
        } finally {
            response.close()
        }
    }
}
