/*
 * Fixed endpoint names, relative to the panel's base URL, for the logo and background images; they
 * are the same for every context.
 */
package com.zennovex.zyon.navigation

import android.content.Context

/**
 * The panel endpoints that answer with a redirect to the current logo and background image.
 */
object PanelImageEndpoints {
    fun getLogoEndpoint(context: Context): String = "logo.php"

    fun getBackgroundEndpoint(context: Context): String = "background.php"
}
