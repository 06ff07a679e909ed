/*
 * loaded is set only after loadLibrary returns, so a failed load is tried again on the next call.
 */
package natives

/**
 * Loads the app's native library (libzyon) once per process.
 */
object NativeLoader {
    @Volatile
    private var loaded = false

    @Synchronized
    fun ensureLoaded() {
        if (loaded) return
        System.loadLibrary("zyon")
        loaded = true
    }
}
