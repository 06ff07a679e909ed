/*
 * Authenticates the device with the panel. It POSTs a JSON body whose "data" field holds the
 * Base64 form of a JSON object carrying the MAC address and app device id, then decrypts and
 * parses the reply. suspendCancellableCoroutine turns the OkHttp call into a suspension.
 * MacAuthCallback resumes it with the raw Response, or with null on failure. MacAuthCancelHandler
 * cancels the call if the coroutine is cancelled. A successful, non-empty reply goes through
 * decryptResponse and then parseAuthResponse; any other outcome leaves the result null for the
 * retry.
 */
package com.zennovex.zyon.services

import android.util.Base64
import android.util.Log

import com.zennovex.zyon.models.PanelResponse
import com.zennovex.zyon.navigation.PanelUrls
import com.zennovex.zyon.utils.EncodingUtils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Returns the parsed auth response, or null once both attempts fail; exceptions inside an attempt
 * are swallowed, except cancellation.
 */
suspend fun PanelService.authenticateByMac(input: String): PanelResponse? {
    var response: PanelResponse? = null
    // Up to two attempts; a failed first attempt waits 300 ms before retrying
    for (attempt in 0 until 2) {
        // Once an attempt has produced a response, the second iteration skips the request and the
        // delay, and the loop ends.
        if (response == null) {
            try {
                val rawMac = EncodingUtils.getMacAddress(this.context)
                val appDeviceId = EncodingUtils.getDeviceId(this.context)
                val authJson = JSONObject().apply {
                    put("mac_address", rawMac)
                    put("app_device_id", appDeviceId)
                }.toString()
                // NO_WRAP: the payload carries no line breaks inside the JSON string.
                val encodedAuth = Base64.encodeToString(authJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                val bodyStr = JSONObject().apply {
                    put("data", encodedAuth)
                }.toString()
                val requestBody = bodyStr.toRequestBody("application/json".toMediaType())
                val url = PanelUrls.buildMhsoUrl(this.context, input)
                val request = Request.Builder().url(url).post(requestBody).build()
                // Receives the Response itself or null, so this code owns the response and must
                // read or close it.
                val callResult = suspendCancellableCoroutine<Response?> { cont ->
                    val call = this.client.newCall(request)
                    call.enqueue(
                        MacAuthCallback(
                            attempt = attempt,
                            input = input,
                            continuation = cont
                        )
                    )
                    // Ties coroutine cancellation to the in-flight call, so a cancelled caller
                    // does not leave the request running.
                    cont.invokeOnCancellation(MacAuthCancelHandler(call))
                }
                // A null result or a non-2xx status takes the else branch, which logs the status
                // code (null when no response arrived) and closes the response.
                if (callResult != null && callResult.isSuccessful) {
                    val rawResponse = callResult.body?.string()
                    if (rawResponse.isNullOrEmpty()) {
                        Log.w("PanelService", "Resposta vazia do mhso.php (tentativa ${attempt + 1})")
                    } else {
                        val cleanResponse = this.decryptResponse(rawResponse, "ZYON_10")
                        // A whitespace-only result counts as empty: "  " passes isNotEmpty, but
                        // trimming gives "".
                        if (cleanResponse.isNotEmpty() && cleanResponse.trim() != "") {
                            // parseAuthResponse may still return null, and then the next attempt
                            // runs.
                            response = this.parseAuthResponse(cleanResponse)
                        } else {
                            Log.w("PanelService", "Resposta descriptografada vazia (tentativa ${attempt + 1})")
                        }
                    }
                } else {
                    Log.e("PanelService", "Erro na autenticação por MAC (tentativa ${attempt + 1}): ${callResult?.code}")
                    callResult?.close()
                }
            } catch (e: CancellationException) {
                // Rethrown because CancellationException is an Exception, and the catch below
                // would otherwise swallow it and keep retrying after cancellation.
                throw e
            } catch (e: Exception) {
                // Failed attempt; retried on the next iteration
            }
        }
        // The wait comes only after the first attempt: attempt 0 fails, 300 ms pass, attempt 1
        // runs, and after that the loop returns with no wait.
        if (attempt == 0 && response == null) {
            delay(300)
        }
    }
    return response
}
