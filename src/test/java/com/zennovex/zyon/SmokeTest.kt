package com.zennovex.zyon

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun settingsStarts() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_actions)
        assertEquals(7, recycler.adapter!!.itemCount)
    }
}
