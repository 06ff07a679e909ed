/*
 * Drives SettingsActivity under Robolectric through its seven-tile RecyclerView. Each test first
 * seeds SharedPreferences, the DatabaseHelper login or files, then starts the activity, clicks
 * tiles by adapter position and checks toasts, dialogs and stored values. A tile click either
 * finishes off the main thread and ends in a toast, which clickForToast awaits, or shows an
 * AlertDialog at once, which openDialog fetches. Positions are fixed: 0 to 2 clear histories, 3
 * changes the parental password, and 4 to 6 pick the channel, movie and series order. Seeding must
 * happen before start, since the tests expect the screen to read that state as it opens.
 */
package com.zennovex.zyon

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zyon.database.DatabaseHelper
import com.zennovex.zyon.utils.SortPreferences
import com.zennovex.zyon.utils.SortPreferences.SortOrder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * A getter, so every use fetches the application of the test now running rather than one
     * captured earlier.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetDatabase() {
        // DatabaseHelper keeps a static singleton. Clearing its private instance field through
        // reflection makes the next getInstance build a helper for this test's fresh application
        // instead of reusing one left from an earlier test in the same JVM.
        DatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun prefs(name: String): SharedPreferences = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * setup() runs create, start and resume and makes the activity visible, so tiles can be laid
     * out and clicked at once.
     */
    private fun start(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Polls for up to 5 seconds, idling the main looper each round so results posted back from
     * background work get to run. It then asserts the condition, so a timeout fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun tile(activity: SettingsActivity, position: Int): View {
        // Idling first lets the RecyclerView lay out. A position that is not yet bound gives a
        // null holder and the !! fails the test, so all seven tiles must fit on screen.
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_actions)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun subtitle(activity: SettingsActivity, position: Int): TextView =
        tile(activity, position).findViewById(R.id.tv_action_subtitle)

    /** Clicks a tile whose work runs on IO and returns the toast it ends with. */
    private fun clickForToast(activity: SettingsActivity, position: Int): String {
        // Taking the count before the click keeps a toast left from an earlier step from being
        // mistaken for this click's toast.
        val shown = ShadowToast.shownToastCount()
        tile(activity, position).performClick()
        waitUntil { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun openDialog(activity: SettingsActivity, position: Int): AlertDialog {
        // The click must show the dialog synchronously; the cast fails if the latest dialog is not
        // an AlertDialog.
        tile(activity, position).performClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * NATIVE graphics mode makes Bitmap compression and decoding work on real pixels, so the
     * written PNG can be loaded back as a BitmapDrawable.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun opensWithSevenTilesSavedOrdersAndPanelBackground() {
        // Only the movie order is changed, so tiles 4 to 6 read Default, Alphabetical, Default.
        SortPreferences.setMovieOrder(app, SortOrder.ALPHABETICAL)
        // The image goes under files/panel and the panel preferences name it by file name alone.
        // The activity is expected to load it into iv_background asynchronously, hence the
        // waitUntil at the end.
        val file = File(app.filesDir, "panel/bg.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        prefs("panel").edit().putString("background_name", "bg.png").commit()

        val activity = start()

        assertFalse(activity.isFinishing)
        val titles = (0 until 7).map { tile(activity, it).findViewById<TextView>(R.id.tv_action_title).text.toString() }
        assertEquals(
            listOf(
                "Clear channel history", "Clear movie history", "Clear series history", "Change parental password",
                "Order channels", "Order movies", "Order series"
            ),
            titles
        )
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.recycler_actions).adapter!!.itemCount)
        (0 until 4).forEach { assertEquals(View.GONE, subtitle(activity, it).visibility) }
        assertEquals(listOf("Default", "Alphabetical", "Default"), (4 until 7).map { subtitle(activity, it).text.toString() })
        val background = activity.findViewById<ImageView>(R.id.iv_background)
        waitUntil { background.drawable is BitmapDrawable }
    }

    /**
     * Setting http.proxyHost must make the screen finish during setup.
     */
    @Test
    fun guardFinishesTheScreenBehindAnHttpProxy() {
        // System properties are JVM-wide, so the previous value is restored, or cleared if there
        // was none, to keep it out of later tests.
        val previous = System.getProperty("http.proxyHost")
        System.setProperty("http.proxyHost", "127.0.0.1")
        try {
            assertTrue(start().isFinishing)
        } finally {
            if (previous == null) System.clearProperty("http.proxyHost") else System.setProperty("http.proxyHost", previous)
        }
    }

    @Test
    fun clearChannelHistoryClearsOnlyThisProfile() {
        // Channel history lives in two places. One is a per-profile file
        // recent_channels_<profile>, which is emptied whole. The other is per-profile keys in the
        // shared recent_channels file, where only the current profile's key goes and the adults
        // key stays.
        prefs("profiles").edit().putString("current_profile", "kids").commit()
        prefs("recent_channels_kids").edit().putString("ids", "[\"1\"]").commit()
        prefs("recent_channels").edit()
            .putString("recent_channel_ids_kids", "[\"1\"]").putString("recent_channel_ids_adults", "[\"2\"]").commit()

        assertEquals("History cleared", clickForToast(start(), 0))

        assertTrue(prefs("recent_channels_kids").all.isEmpty())
        assertEquals(setOf("recent_channel_ids_adults"), prefs("recent_channels").all.keys)
    }

    @Test
    fun clearMovieAndSeriesHistoryNeedALoggedInUser() {
        // Each file gets the key that should go (alice's entries and the default ones) plus a bob
        // entry that must survive. For recent_movies_default and recent_series_default, only the
        // removal of key x is checked.
        val stores = mapOf(
            "movie_history" to "alice", "recent_movies_by_user" to "alice", "series_history" to "alice",
            "recent_movies_default" to "x", "recent_movies" to "recent_movie_ids_default", "recent_series_default" to "x"
        )
        stores.forEach { (file, key) -> prefs(file).edit().putString(key, "[\"7\"]").putString("bob", "[\"8\"]").commit() }
        val activity = start()

        // Without a saved login both tiles refuse with a toast and leave every store untouched.
        assertEquals("No user logged in", clickForToast(activity, 1))
        assertEquals("No user logged in", clickForToast(activity, 2))
        stores.forEach { (file, key) -> assertTrue(prefs(file).contains(key)) }

        // Once alice is logged in, the same clicks remove her keys and the default keys, while
        // bob's entries in the four user-keyed files remain.
        DatabaseHelper.getInstance(app).saveAuth("alice", "secret", "https://panel.test")
        assertEquals("History cleared", clickForToast(activity, 1))
        assertEquals("History cleared", clickForToast(activity, 2))
        stores.forEach { (file, key) -> assertFalse(prefs(file).contains(key)) }
        listOf("movie_history", "recent_movies_by_user", "series_history", "recent_movies").forEach {
            assertTrue(prefs(it).contains("bob"))
        }
    }

    @Test
    fun changeParentalPasswordChecksCurrentAndNewPassword() {
        val activity = start()

        // Returns whether the dialog stayed open after confirm, which means the change was
        // refused. Dismissing it each time lets the next call open a fresh dialog.
        fun tryChange(current: String, new: String): Boolean {
            val dialog = openDialog(activity, 3)
            dialog.findViewById<EditText>(R.id.et_current_password)!!.setText(current)
            dialog.findViewById<EditText>(R.id.et_new_password)!!.setText(new)
            dialog.findViewById<Button>(R.id.btn_confirm)!!.performClick()
            val open = dialog.isShowing
            dialog.dismiss()
            return open
        }

        // Refused cases come first: a wrong current password, then a whitespace-only new one,
        // which counts as empty. The stored password starts as 1990, so the third call succeeds.
        assertTrue(tryChange("0000", "1234"))
        assertEquals("Wrong current password", ShadowToast.getTextOfLatestToast())
        assertTrue(tryChange("1990", "   "))
        assertEquals("The new password is empty", ShadowToast.getTextOfLatestToast())
        assertFalse(tryChange("1990", "1234"))
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())

        // After the change the old password is refused and 1234 is accepted, showing that the new
        // value was stored.
        assertTrue(tryChange("1990", "5678"))
        assertEquals("Wrong current password", ShadowToast.getTextOfLatestToast())
        assertFalse(tryChange("1234", "5678"))
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())
    }

    /** Robolectric's input method is never active for a view; here it is while the keyboard shows. */
    @Implements(InputMethodManager::class)
    class KeyboardAttachedInputMethodManager : ShadowInputMethodManager() {
        /**
         * Answers isActive for every view from the shadow's soft-input flag. Dialog code that asks
         * whether the keyboard is attached therefore sees it only between show and hide.
         */
        @Implementation
        override fun isActive(view: View): Boolean = isSoftInputVisible
    }

    @Test
    @Config(shadows = [KeyboardAttachedInputMethodManager::class])
    fun passwordDialogFollowsRemoteKeys() {
        val dialog = openDialog(start(), 3)
        val current = dialog.findViewById<EditText>(R.id.et_current_password)!!
        val new = dialog.findViewById<EditText>(R.id.et_new_password)!!
        val confirm = dialog.findViewById<Button>(R.id.btn_confirm)!!
        val imm = shadowOf(app.getSystemService(InputMethodManager::class.java))
        // Sends both the down and the up event, so handlers that react to either edge are reached.
        fun press(keyCode: Int) {
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        }
        // Idling lets the dialog finish showing and lay out before focus is moved into it.
        shadowOf(Looper.getMainLooper()).idle()
        current.requestFocus()

        // DPAD up and down and TAB move focus between the two fields.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(new.hasFocus())
        press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(current.hasFocus())
        press(KeyEvent.KEYCODE_TAB)
        assertTrue(new.hasFocus())

        // ENTER on a field opens the soft keyboard without typing anything or moving focus;
        // DPAD_CENTER closes it again.
        press(KeyEvent.KEYCODE_ENTER)
        assertTrue(imm.isSoftInputVisible)
        assertTrue(new.hasFocus())
        assertEquals("", new.text.toString())
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(imm.isSoftInputVisible)

        // With the keyboard open, the first BACK only closes the keyboard and the dialog stays.
        press(KeyEvent.KEYCODE_ENTER)
        press(KeyEvent.KEYCODE_BACK)
        assertFalse(imm.isSoftInputVisible)
        assertTrue(dialog.isShowing)

        // DPAD_DOWN from the last field reaches the confirm button. BACK from a field with the
        // keyboard closed then dismisses the dialog.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(confirm.hasFocus())
        new.requestFocus()
        press(KeyEvent.KEYCODE_BACK)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun orderDialogsOpenOnTheStoredOrderAndSaveOnConfirm() {
        // Only the channel order starts as ALPHABETICAL, so the loop covers both starting states:
        // the channel dialog switches to DEFAULT, and the movie and series dialogs switch to
        // ALPHABETICAL.
        SortPreferences.setChannelOrder(app, SortOrder.ALPHABETICAL)
        val activity = start()
        val orders = listOf(
            Triple(4, "Channel order") { SortPreferences.getChannelOrder(app) },
            Triple(5, "Movie order") { SortPreferences.getMovieOrder(app) },
            Triple(6, "Series order") { SortPreferences.getSeriesOrder(app) }
        )
        for ((position, title, stored) in orders) {
            val before = stored()
            val other = if (before == SortOrder.DEFAULT) SortOrder.ALPHABETICAL else SortOrder.DEFAULT
            val label = { order: SortOrder -> if (order == SortOrder.DEFAULT) "Default" else "Alphabetical" }
            val button = { dialog: AlertDialog, order: SortOrder ->
                dialog.findViewById<RadioButton>(if (order == SortOrder.DEFAULT) R.id.rb_default else R.id.rb_alphabetical)!!
            }

            // First pass: picking the other radio and then cancelling must leave the stored order
            // and the tile subtitle as they were.
            var dialog = openDialog(activity, position)
            assertEquals(title, dialog.findViewById<TextView>(R.id.tv_dialog_title)!!.text.toString())
            assertTrue(button(dialog, before).isChecked)
            button(dialog, other).performClick()
            dialog.findViewById<Button>(R.id.btn_cancel)!!.performClick()
            assertFalse(dialog.isShowing)
            assertEquals(before, stored())
            assertEquals(label(before), subtitle(activity, position).text.toString())

            // Second pass: the dialog reopens on the stored order, proving the cancelled pick was
            // not kept. Confirm then saves the other order, shows a toast and refreshes the
            // subtitle.
            dialog = openDialog(activity, position)
            assertTrue(button(dialog, before).isChecked)
            button(dialog, other).performClick()
            dialog.findViewById<Button>(R.id.btn_confirm)!!.performClick()
            assertFalse(dialog.isShowing)
            assertEquals("Order saved", ShadowToast.getTextOfLatestToast())
            assertEquals(other, stored())
            assertEquals(label(other), subtitle(activity, position).text.toString())
        }
    }
}
