/*
 * Thin Kotlin wrappers over native token normalisation and category checks, which load the native
 * library when the object is first used.
 */
package com.zennovex.zyon.security

import natives.NativeLoader

object NativeFilters {
    init {
        NativeLoader.ensureLoaded()
    }

    private external fun nativeNormalizeTokens(tokens: Array<String>): Array<String>

    private external fun nativeIsAdultCategory(category: String): Boolean

    fun normalizeTokens(tokens: List<String>): List<String> {
        if (tokens.isEmpty()) return emptyList()
        return nativeNormalizeTokens(tokens.toTypedArray())
            .filter { !it.isBlank() }
    }

    fun isAdultCategory(category: String?): Boolean {
        // Null or blank categories return false without calling native code.
        if (category.isNullOrBlank()) return false
        return nativeIsAdultCategory(category)
    }
}
