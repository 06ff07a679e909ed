/*
 * Refreshes categories and their content for the live, vod and series types, one after another in
 * that fixed order. For each type it reports progress start, fetches categories, and on success
 * refreshes that type's content without forcing and records the type as updated. A failed fetch is
 * only logged. The result lists the updated types, and each of them gets empty added and removed
 * lists.
 */
package com.zennovex.zyon.services

import android.util.Log
import com.zennovex.zyon.models.Category

class RefreshCategoriesIfChanged(
    private val onProgress: (ContentType) -> Unit,
    private val service: ContentService,
    private val baseUrl: String,
    private val username: String,
    private val password: String
) {
    /**
     * Maps a type name to its progress event; the flag is true when work on the type starts and
     * false when it ends.
     */
    private fun contentTypeFor(type: String, flag: Boolean): ContentType? {
        return when (type) {
            "live" -> ContentType.LiveType(flag)
            "vod" -> ContentType.VodType(flag)
            "series" -> ContentType.SeriesType(flag)
            else -> null
        }
    }

    suspend operator fun invoke(): ContentService.RefreshResult {
        val types = listOf("live", "vod", "series")
        val updatedTypes = mutableListOf<String>()
        val addedByType = mutableMapOf<String, List<Category>>()
        val removedByType = mutableMapOf<String, List<Category>>()

        types.forEach { type ->
            contentTypeFor(type, true)?.let(onProgress)
            val result = service.fetchCategories(baseUrl, username, password, type)
            if (result.isSuccess) {
                service.refreshCategoryContent(baseUrl, username, password, type, force = false)
                updatedTypes.add(type)
                val none = emptyList<Category>()
                addedByType[type] = none
                removedByType[type] = none
            } else {
                Log.w("ContentService", "refreshCategoriesIfChanged: falha ao atualizar $type -> ${result.error}")
            }
            contentTypeFor(type, false)?.let(onProgress)
        }

        return ContentService.RefreshResult(updatedTypes, addedByType, removedByType)
    }
}
