package com.zennovex.zyon.models

/**
 * The saved login of the content server.
 */
data class SavedAuth(
    val username: String,
    val password: String,
    val baseUrl: String
)
