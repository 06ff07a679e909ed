/*
 * Wraps one category-content load as a callable object: invoking it passes the stored base URL,
 * credentials, progress callback and force flag to ContentService.loadCategoryContent.
 */
package com.zennovex.zyon.services

class FetchCategoryContent(
    private val service: ContentService,
    private val baseUrl: String,
    private val username: String,
    private val password: String,
    private val onProgress: (ContentType) -> Unit,
    private val force: Boolean
) {
    suspend operator fun invoke(): ContentService.CategoryFetchResult =
        service.loadCategoryContent(
            baseUrl = baseUrl,
            username = username,
            password = password,
            onProgress = onProgress,
            force = force
        )
}
