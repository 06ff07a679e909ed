/*
 * Holds one static helper that turns a nullable Boolean into a plain one, with null counting as
 * false.
 */
package com.zennovex.zyon

import androidx.appcompat.app.AppCompatActivity

/**
 * This screen's own UI is outside this project: only the static members its callback classes call.
 */
class HomeActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onBooleanResult(result: Boolean?): Boolean = result == true
    }
}
