/*
 * Holds static helpers only: a nullable Boolean becomes true just when it is true, and two
 * nullable integers are packed unchanged into a Pair.
 */
package com.zennovex.zyon

import androidx.appcompat.app.AppCompatActivity

/**
 * This screen's own UI is outside this project: only the static members its callback classes call.
 */
class SeriesVideoPlayerActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onBooleanResult(result: Boolean?): Boolean = result == true

        @JvmStatic
        fun handleIntegerPair(first: Int?, second: Int?): Pair<Int?, Int?> = Pair(first, second)
    }
}
