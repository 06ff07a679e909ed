/*
 * Reads app_background from resources and paints the window's decor view, status bar and
 * navigation bar with it, so all three match.
 */
package com.zennovex.zyon.utils

import android.app.Activity
import androidx.core.content.ContextCompat
import com.zennovex.zyon.R

object AppThemeHelper {
    /** Applies the app's theme colours to the activity's window. */
    fun applyTheme(activity: Activity) {
        val background = ContextCompat.getColor(activity, R.color.app_background)
        activity.window.decorView.setBackgroundColor(background)
        activity.window.statusBarColor = background
        activity.window.navigationBarColor = background
    }
}
