/*
 * Holds two static episode helpers: one maps an episode to its possibly null title, and the other
 * returns the episode it was given unchanged.
 */
package com.zennovex.zyon

import androidx.appcompat.app.AppCompatActivity
import com.zennovex.zyon.models.SeriesEpisode

/**
 * This screen's own UI is outside this project: only the static members its callback classes call.
 */
class SeriesInfoActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun mapEpisode(episode: SeriesEpisode): String? = episode.title

        @JvmStatic
        fun handleEpisode(episode: SeriesEpisode): SeriesEpisode = episode
    }
}
