// Start of each screen under Robolectric (the host here), not a test: it starts the stand-in
// servers, takes this device's login from the panel stand-in, loads the catalogue through ContentService from the content stand-in,
// starts the screen and saves a picture of it under target/screens/.
// Run one with: mvn test -Dtest='ScreenLauncher#series'   (settings, series or movies)
package stubs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.zennovex.zyon.SeriesActivity
import com.zennovex.zyon.SettingsActivity
import com.zennovex.zyon.VodActivity
import com.zennovex.zyon.database.DatabaseHelper
import com.zennovex.zyon.services.ContentService
import com.zennovex.zyon.services.PanelService
import com.zennovex.zyon.services.authenticateByMac
import com.zennovex.zyon.utils.EncodingUtils
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class ScreenLauncher {

    @Test
    fun settings() = show(SettingsActivity::class.java, "settings")

    @Test
    fun series() = show(SeriesActivity::class.java, "series")

    @Test
    fun movies() = show(VodActivity::class.java, "movies")

    private fun <T : Activity> show(screen: Class<T>, name: String) {
        val app = RuntimeEnvironment.getApplication()
        val dataFile = File("stubs/content-data.json")
        val data = JsonParser.parseString(dataFile.readText()).asJsonObject
        ContentServer(data).start().use { content ->
            // The panel issues this device's login for the content server, and a background image.
            val issued = PanelServer.Issued(content.baseUrl, data["username"].asString, data["password"].asString)
            val device = EncodingUtils.getMacAddress(app) to EncodingUtils.getDeviceId(app)
            PanelServer(credentials = mapOf(device to issued), background = PanelServer.Image("background_1.png", backgroundPng()))
                .use { panel ->
                    val panelService = PanelService(app)
                    val login = runBlocking { panelService.authenticateByMac(panel.baseUrl) }!!
                    runBlocking { panelService.refreshBackground(panel.baseUrl) }
                    DatabaseHelper.getInstance(app).saveAuth(login.username!!, login.password!!, login.url!!)
                    runBlocking { ContentService(app).loadCategoryContent(login.url!!, login.username!!, login.password!!, {}, force = true) }
                }

            val activity = Robolectric.buildActivity(screen).setup().get()
            settle()
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${out.absolutePath}")
        }
    }

    /** A plain dark-blue picture for the panel's background. */
    private fun backgroundPng(): ByteArray {
        val bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF14324A.toInt()) }
        return java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /** Lets the screen's background loading land: the main looper is run for about two seconds. */
    private fun settle() {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
