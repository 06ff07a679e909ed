/*
 * Completes a suspended portal fetch. A successful, non-empty body is decrypted and parsed as a
 * PanelResponse, and its portals become the result. A network failure, a non-2xx status, an empty
 * body, a null parse or any exception resumes with null. The finally block closes the response on
 * every path.
 */
package com.zennovex.zyon.services

import com.zennovex.zyon.models.Portal

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FetchPortalsCallback(
    private val input: String,
    private val continuation: CancellableContinuation<List<Portal>?>,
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
                    val panelResponse = service.parsePanelResponse(decrypted)
                    // A null parse result falls through to resume(null), so the caller cannot tell
                    // a failed parse apart from a network failure.
                    if (panelResponse != null) {
                        continuation.resume(panelResponse.portals)
                        return
                    }
                }
            }
            continuation.resume(null)
        } catch (e: Exception) {
            continuation.resume(null)
        } finally {
            response.close()
        }
    }
}
