package com.zennovex.zyon.services

import android.util.Log

class SaveContentByType(
    private val type: String,
    private val service: ContentService,
    private val baseUrl: String,
    private val username: String,
    private val password: String,
    private val force: Boolean
) {
    suspend operator fun invoke() {
        val start = System.currentTimeMillis()
        try {
            // Only "live", "vod" and "series" save anything; any other type is logged and returns
            // normally.
            when (type) {
                "live" -> service.saveLiveContent(baseUrl, username, password, force)
                "vod" -> service.saveVodContent(baseUrl, username, password, force)
                "series" -> service.saveSeriesContent(baseUrl, username, password, force)
                else -> Log.e("ContentService", "Tipo desconhecido: $type")
            }
            val duration = System.currentTimeMillis() - start
        } catch (e: Exception) {
            e.message
        }
    }
}
