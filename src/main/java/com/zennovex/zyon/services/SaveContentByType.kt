/*
 * Saves one content type's streams through ContentService, choosing the save method from the type
 * name. Errors become a failed StreamFetchResult instead of escaping to the caller.
 */
package com.zennovex.zyon.services

import android.util.Log
import kotlinx.coroutines.CancellationException

class SaveContentByType(
    private val type: String,
    private val service: ContentService,
    private val baseUrl: String,
    private val username: String,
    private val password: String,
    private val force: Boolean
) {
    suspend operator fun invoke(): ContentService.StreamFetchResult {
        return try {
            // Only "live", "vod" and "series" save anything; any other type is logged and reported
            // as a failed save.
            when (type) {
                "live" -> service.saveLiveContent(baseUrl, username, password, force)
                "vod" -> service.saveVodContent(baseUrl, username, password, force)
                "series" -> service.saveSeriesContent(baseUrl, username, password, force)
                else -> {
                    Log.e("ContentService", "Tipo desconhecido: $type")
                    ContentService.StreamFetchResult(type, 0, false, "unknown type $type")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("ContentService", "Erro ao salvar $type: ${e.message}", e)
            // Falls back to toString when the exception has no message, so the error field always
            // holds some text.
            ContentService.StreamFetchResult(type, 0, false, e.message ?: e.toString())
        }
    }
}
