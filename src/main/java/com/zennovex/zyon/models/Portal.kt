/*
 * One portal entry from the panel's portal list; both fields are nullable.
 */
package com.zennovex.zyon.models

import com.google.gson.annotations.SerializedName

data class Portal(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?
)
