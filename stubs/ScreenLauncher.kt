// Start of each screen under Robolectric (the host here), not a test: it starts the stand-in
// servers, saves a login, loads the catalogue through ContentService from the content stand-in,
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
        ContentServer.fromFile(File("stubs/content-data.json")).start().use { content ->
            val data = com.google.gson.JsonParser.parseString(File("stubs/content-data.json").readText()).asJsonObject
            val username = data["username"].asString
            val password = data["password"].asString
            DatabaseHelper.getInstance(app).saveAuth(username, password, content.baseUrl)
            runBlocking { ContentService(app).loadCategoryContent(content.baseUrl, username, password, {}, force = true) }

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

    /** Lets the screen's background loading land: the main looper is run for about two seconds. */
    private fun settle() {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
