/*
 * Holds a single static mapper that reduces a Portal to its name, which may be null.
 */
package com.zennovex.zyon

import androidx.appcompat.app.AppCompatActivity
import com.zennovex.zyon.models.Portal

/**
 * This screen's own UI is outside this project: only the static members its callback classes call.
 */
class LoginActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun mapPortal(portal: Portal): String? = portal.name
    }
}
