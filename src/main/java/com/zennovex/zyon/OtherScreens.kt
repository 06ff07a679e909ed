package com.zennovex.zyon

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zennovex.zyon.models.Portal
import com.zennovex.zyon.models.SeriesEpisode

// The screens below are outside this project: only the static members that the callback classes
// of the first commit call are here.

class HomeActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onBooleanResult(result: Boolean?): Boolean = result == true
    }
}

class VideoPlayerActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onBooleanResult(result: Boolean?): Boolean = result == true

        @JvmStatic
        fun handleIntegerPair(first: Int?, second: Int?): Pair<Int?, Int?> = Pair(first, second)

        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}

class SeriesVideoPlayerActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onBooleanResult(result: Boolean?): Boolean = result == true

        @JvmStatic
        fun handleIntegerPair(first: Int?, second: Int?): Pair<Int?, Int?> = Pair(first, second)
    }
}

class LiveActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onTopClick(view: View) = view.requestFocus()

        @JvmStatic
        fun onSecondClick(view: View) = view.requestFocus()

        @JvmStatic
        fun onThirdClick(view: View) = view.requestFocus()
    }
}

class LoginActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun mapPortal(portal: Portal): String? = portal.name
    }
}

class SeriesInfoActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun mapEpisode(episode: SeriesEpisode): String? = episode.title

        @JvmStatic
        fun handleEpisode(episode: SeriesEpisode): SeriesEpisode = episode
    }
}
