/*
 * Looks up current_profile in the "profiles" preferences file; nothing here writes that key.
 */
package com.zennovex.zyon.utils

import android.content.Context

object ProfileManager {
    private const val PREFS = "profiles"
    private const val CURRENT = "current_profile"

    /** The current profile's name, or null when none is stored. */
    fun getProfileName(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(CURRENT, null)
}
