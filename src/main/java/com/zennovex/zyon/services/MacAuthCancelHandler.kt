/*
 * Cancels the pending OkHttp call when its awaiting coroutine is cancelled.
 */
package com.zennovex.zyon.services

import okhttp3.Call

class MacAuthCancelHandler(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
