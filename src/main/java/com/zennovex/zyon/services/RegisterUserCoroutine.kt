/*
 * Registers a user by encoding email, name, password and device MAC into the add URL, sending it
 * as a GET and suspending until RegisterUserCallback delivers the response. It returns true only
 * on a JSON body whose success is 1. Every other outcome returns null, so false is never produced.
 */
package com.zennovex.zyon.services

import android.util.Log
import com.zennovex.zyon.navigation.PanelUrls
import com.zennovex.zyon.utils.EncodingUtils
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

class RegisterUserCoroutine(
    private val panelService: PanelService,
    private val userName: String,
    private val email: String,
    private val password: String
) {

    suspend fun invoke(baseUrl: String): Boolean? {
        return try {
            val macAddress = EncodingUtils.getMacAddress(PanelService.getContext(panelService))
            val data = PanelService.encodeUserInfo(panelService, email, userName, password, macAddress)
            val url = PanelUrls.buildAddUrl(PanelService.getContext(panelService), baseUrl, data)

            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            val response = suspendCancellableCoroutine<Response?> { continuation ->
                val call = PanelService.getHttpClient(panelService).newCall(request)
                call.enqueue(RegisterUserCallback(baseUrl, continuation))
                continuation.invokeOnCancellation(RegisterUserCancelHandler(call))
            }

            // A null response means the request failed with no reply, so it takes the else branch
            // and logs a null code.
            if (response?.isSuccessful == true) {
                val bodyStr = response.body?.string()
                if (!bodyStr.isNullOrEmpty()) {
                    val json = JSONObject(bodyStr)
                    // For example, {"success":1} gives true, while {"success":0} or a missing
                    // field gives null, and a non-JSON body throws and is caught below.
                    if (json.optInt("success", 0) == 1) {
                        return true
                    }
                }
            } else {
                Log.e("PanelService", "Erro no registro com $baseUrl: ${response?.code}")
                // Releases the error response, whereas string() above consumes the body on the
                // success path.
                response?.close()
            }

            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("PanelService", "Erro no registro com $baseUrl: ${e.message}", e)
            null
        }
    }

}
