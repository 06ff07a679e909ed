/*
 * Holds three static click handlers, each of which moves focus to the clicked view and returns
 * whether requestFocus succeeded; they differ only in name.
 */
package com.zennovex.zyon

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * This screen's own UI is outside this project: only the static members its callback classes call.
 */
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
