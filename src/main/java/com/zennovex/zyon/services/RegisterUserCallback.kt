/*
 * Resumes a suspended coroutine from OkHttp's asynchronous callback: an IOException gives null,
 * and any response, including error statuses, is passed on unchanged.
 */
package com.zennovex.zyon.services

import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RegisterUserCallback(
    private val key: String,
    private val continuation: CancellableContinuation<Response?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

}
