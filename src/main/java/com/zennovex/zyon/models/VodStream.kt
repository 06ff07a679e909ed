/*
 * One movie row of the content server's VOD list as Gson reads it, with every field nullable.
 */
package com.zennovex.zyon.models

import com.google.gson.annotations.SerializedName

data class VodStream(
    @SerializedName("stream_id") val streamId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("stream_icon") val streamIcon: String?,
    @SerializedName("added") val added: String?,
    @SerializedName("container_extension") val containerExtension: String?,
    @SerializedName("rating") val rating: String?
) {
    /**
     * Parses added again on each read: "12" gives 12L, and a missing or non-numeric value gives
     * null.
     */
    val addedAsLong: Long? get() = added?.toLongOrNull()
}
