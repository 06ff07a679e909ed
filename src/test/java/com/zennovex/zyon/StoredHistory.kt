/*
 * Saves ids as a Gson JSON array under the username key of the named preferences file, committed
 * synchronously before any activity reads it.
 */
package com.zennovex.zyon

import android.content.Context
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment

/** Stores a user's id history (newest first) the way the utils' history readers keep it. */
internal fun history(fileName: String, username: String, vararg ids: String) {
    RuntimeEnvironment.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE)
        .edit().putString(username, Gson().toJson(ids.toList())).commit()
}
