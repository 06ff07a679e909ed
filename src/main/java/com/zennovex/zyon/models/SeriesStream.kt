/*
 * One series row from the content server's get_series list, mapped by Gson from snake_case keys;
 * any field the server omits stays null.
 */
package com.zennovex.zyon.models

import com.google.gson.annotations.SerializedName

data class SeriesStream(
    @SerializedName("series_id") val seriesId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("last_modified") val lastModified: String?,
    @SerializedName("plot") val plot: String?
)
