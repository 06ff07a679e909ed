package com.zennovex.zyon.models

import com.google.gson.annotations.SerializedName

/**
 * The panel's answer: the portals registered for a MAC (index.php), or the credentials it issues
 * for a MAC and device id (mhso.php).
 */
data class PanelResponse(
    @SerializedName("portals") val portals: List<Portal> = emptyList(),
    @SerializedName("success") val success: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null
)
