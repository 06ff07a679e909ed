/*
 * One episode of a series, as the content server's JSON sends it; every field is nullable because
 * any key may be absent.
 */
package com.zennovex.zyon.models

import com.google.gson.annotations.SerializedName

data class SeriesEpisode(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("episode_num") val episodeNum: Int?,
    @SerializedName("season") val season: Int?,
    @SerializedName("container_extension") val containerExtension: String?
)
