/*
 * Reads the JVM's http.proxyHost property. If it holds any non-blank text, it logs the activity's
 * class name and finishes that activity; null, empty and whitespace-only values let the screen
 * stay.
 */
package com.zennovex.zyon.navigation

import android.app.Activity
import android.util.Log

/**
 * The screens' start-up guard: a device that routes its traffic through an HTTP proxy does not
 * get the screen.
 */
object SignalTelemetryGuard {
    fun verify(activity: Activity) {
        if (!System.getProperty("http.proxyHost").isNullOrBlank()) {
            Log.w("SignalTelemetryGuard", "HTTP proxy in use: closing ${activity.javaClass.simpleName}")
            activity.finish()
        }
    }
}
