/*
 * Cancels the HTTP call when the waiting coroutine is cancelled.
 */
package com.zennovex.zyon.services

import okhttp3.Call

class RegisterUserCancelHandler(
    private val call: Call
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        call.cancel()
    }

}
