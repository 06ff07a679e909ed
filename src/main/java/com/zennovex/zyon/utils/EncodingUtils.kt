/*
 * Supplies device identifiers (the first hardware address and ANDROID_ID) and their Base64 form.
 */
package com.zennovex.zyon.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Base64
import java.net.NetworkInterface

object EncodingUtils {
    private const val NO_MAC = "02:00:00:00:00:00"

    /** The first hardware address of the device, upper-case and colon-separated. */
    fun getMacAddress(context: Context): String =
        runCatching {
            // Any failure, or no interface with a non-empty address, gives NO_MAC. Each byte
            // prints as two upper-case hex digits, so 0x0A and 0xFF give "0A:FF".
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .firstNotNullOfOrNull { it.hardwareAddress?.takeIf { bytes -> bytes.isNotEmpty() } }
                ?.joinToString(":") { "%02X".format(it) }
        }.getOrNull() ?: NO_MAC

    /**
     * An absent ANDROID_ID becomes an empty string.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    fun encode(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun encodeMac(mac: String): String = encode(mac)
}
