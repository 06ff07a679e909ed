/*
 * Hands the raw OkHttp Response, or null on network failure, to the suspended authenticateByMac
 * coroutine.
 */
package com.zennovex.zyon.services

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MacAuthCallback(
    private val attempt: Int,
    private val input: String,
    private val continuation: CancellableContinuation<Response?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // The response is neither read nor closed here; the resumed caller takes ownership of it.
        continuation.resume(response)
    }
}
