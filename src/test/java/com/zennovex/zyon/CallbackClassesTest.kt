/*
 * Checks the small callback classes by calling them directly. The function objects must pass
 * values through or map them, and the listeners must act on the view or dialog they are given.
 */
package com.zennovex.zyon

import android.app.Dialog
import android.view.View
import com.zennovex.zyon.adapters.AdapterStringMapper
import com.zennovex.zyon.models.Portal
import com.zennovex.zyon.models.SeriesEpisode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackClassesTest {
    @Test
    fun functionCallbacksReturnTheirTargetsResult() {
        assertEquals(true, HomeBooleanFunction().invoke(true))
        assertEquals(false, VideoPlayerBooleanFunction().invoke(false))
        assertEquals(true, SeriesPlayerBooleanMapper().invoke(true))
        // The bi-functions are expected to pair their two arguments in order.
        assertEquals(Pair(3, 7), VideoPlayerIntegerBiFunction().invoke(3, 7))
        assertEquals(Pair(1, 2), SeriesVideoPlayerBiFunction().invoke(1, 2))
        // LoginPortalMapper must give the portal's name, and SeriesInfoEpisodeMapper just below
        // must give the episode's title.
        assertEquals("Main portal", LoginPortalMapper().invoke(Portal("Main portal", "https://p.example")))
        val episode = SeriesEpisode("9", "Pilot", 1, 1, "mkv")
        assertEquals("Pilot", SeriesInfoEpisodeMapper().invoke(episode))
        // assertSame requires the very same episode instance back, not an equal copy.
        assertSame(episode, SeriesInfoEpisodeFunction().invoke(episode))
        assertEquals("row", AdapterStringMapper().invoke("row"))
    }

    @Test
    fun listenersActOnTheirView() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The views must be focusable and attached to the activity's window; otherwise they could
        // not take focus and the isFocused checks would fail.
        val views = List(3) { View(activity).apply { isFocusable = true; isFocusableInTouchMode = true } }
        views.forEach { activity.addContentView(it, android.view.ViewGroup.LayoutParams(10, 10)) }
        LiveTopClickListener().onClick(views[0])
        assertTrue(views[0].isFocused)
        LiveSecondClickListener().onClick(views[1])
        assertTrue(views[1].isFocused)
        LiveThirdClickListener().onClick(views[2])
        assertTrue(views[2].isFocused)

        // The dialog is shown first, so isShowing turning false proves that the listener dismissed
        // it.
        val dialog = Dialog(activity).apply { show() }
        VideoPlayerDialogClickListener().onClick(dialog, 0)
        assertFalse(dialog.isShowing)
    }
}
