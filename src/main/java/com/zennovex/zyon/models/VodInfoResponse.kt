/*
 * Gson targets for the get_vod_info answer. ContentService.getVodInfo discards the answer when
 * both info and movie_data are missing.
 */
package com.zennovex.zyon.models

import com.google.gson.annotations.SerializedName

/**
 * The content server's get_vod_info answer: the parts the movie details panel shows.
 */
data class VodInfoResponse(
    @SerializedName("info") val info: VodInfo?,
    @SerializedName("movie_data") val movieData: VodMovieData?
)

/**
 * backdrop_path arrives as a JSON array of image paths, not a single string.
 */
data class VodInfo(
    @SerializedName("plot") val plot: String?,
    @SerializedName("genre") val genre: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("backdrop_path") val backdropPath: List<String>?
)

data class VodMovieData(
    @SerializedName("stream_id") val streamId: Int?,
    @SerializedName("name") val name: String?
)
