/*
 * Tests VodActivity end to end against a local ContentServer stub. Setup serves a JSON catalogue,
 * syncs it through ContentService into DatabaseHelper, and marks one favorite and one recent
 * movie. Each test then starts the activity and waits on the main looper for its background loads.
 * The checks cover category rows and counts, paging in pages of 20, token search, the detail panel
 * filled from server info or stream fields, the no-login empty state, and the distinct, query and
 * sort helpers. The landscape size qualifier gives a screen large enough for the row helpers,
 * which read only attached RecyclerView children.
 */
package com.zennovex.zyon

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zennovex.zyon.database.DatabaseHelper
import com.zennovex.zyon.models.VodStream
import com.zennovex.zyon.services.ContentService
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class VodActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun fillData() {
        // A fresh DatabaseHelper singleton per test keeps synced rows, favorites and login from
        // another test out of view.
        DatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Builds a server-shaped VOD entry. Every movie uses the mkv container, which the meta
        // line shows upper-cased.
        fun movie(id: Int, name: String, category: String, added: Long, rating: String = "") =
            mapOf("stream_id" to id, "name" to name, "category_id" to category, "added" to "$added", "rating" to rating, "container_extension" to "mkv")
        // Drama: 22 movies stored older first, unlike the shown newest first, and movie 1 once more at
        // the end; more than one page of 20.
        val drama = (1..22).map { movie(it, "Movie %02d".format(it), "10", 1_700_000_000L + it) }
        // The counts follow from this data: Drama holds 22 movies plus the repeated movie 1, so
        // 23; all streams total 26; Comedy holds Blade Runner and Arrival; only movie 101 has
        // vod_info.
        val data = mapOf(
            "username" to USER, "password" to PASS,
            "vod" to mapOf(
                "categories" to listOf("10" to "Drama", "11" to "Comedy", "12" to "Adult XXX")
                    .map { (id, name) -> mapOf("category_id" to id, "category_name" to name, "parent_id" to 0) },
                "streams" to drama + drama[0] + listOf(
                    movie(101, "Blade Runner", "11", 1_800_000_000L, "8"),
                    movie(102, "Arrival", "11", 1_600_000_000L, "7"),
                    movie(201, "Night Film", "12", 1_700_000_000L)
                )
            ),
            "vod_info" to mapOf("101" to mapOf(
                "info" to mapOf("plot" to "A replicant hunt.", "genre" to "Sci-Fi", "duration" to "01:57:00", "backdrop_path" to listOf(BACKDROP)),
                "movie_data" to mapOf("stream_id" to 101, "name" to "Blade Runner")
            ))
        )
        server = ContentServer(Gson().toJsonTree(data).asJsonObject).start()
        runBlocking {
            val service = ContentService(context)
            assertTrue(service.fetchCategories(server.baseUrl, USER, PASS, "vod").isSuccess)
            // The sync reports 26, counting the repeated movie 1 as its own entry.
            assertEquals(26, service.saveVodContent(server.baseUrl, USER, PASS, true).count)
        }
        // One favorite and one recent id give the Favorites and Recently watched counts of 1.
        // Because 101 is the favorite, only Blade Runner shows the favorite marker.
        DatabaseHelper.getInstance(context).addFavorite(USER, "vod", "101")
        history("recent_movies_by_user", USER, "102")
    }

    @After
    fun stopServer() = server.close()

    private fun start(loggedIn: Boolean = true): VodActivity {
        // The login is saved before the activity is built, so the activity points at the stub when
        // it opens; without it the screen shows the empty state.
        if (loggedIn) DatabaseHelper.getInstance(context).saveAuth(USER, PASS, server.baseUrl)
        return Robolectric.buildActivity(VodActivity::class.java).setup().get()
    }

    /**
     * Idles the main looper before each check so posted results land. On timeout, check throws
     * IllegalStateException with the message.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in 5 s" }
            Thread.sleep(20)
        }
    }

    /**
     * Reads only attached child rows, not the whole adapter, so a list longer than the screen
     * gives just what is laid out.
     */
    private fun rows(list: RecyclerView, id: Int): List<TextView> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById(id) }

    private fun titles(a: VodActivity) = rows(a.recyclerVod, R.id.tv_vod_row_title).map { it.text.toString() }

    private fun categoryRows(a: VodActivity): List<Pair<String, String>> {
        val list = a.findViewById<RecyclerView>(R.id.recycler_vod_categories)
        return rows(list, R.id.tv_vod_category_name).map { it.text.toString() }
            .zip(rows(list, R.id.tv_vod_category_count).map { it.text.toString() })
    }

    /**
     * Clicks the TextView's parent, so the text must sit directly inside the clickable row.
     */
    private fun click(list: RecyclerView, id: Int, text: String) =
        rows(list, id).first { it.text == text }.let { (it.parent as View).performClick() }

    private fun text(a: VodActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun categoriesWithCountsAndFirstCategoryInSavedOrder() {
        val a = start()
        waitFor { a.loadingCategories.isEmpty() && a.vodAdapter.itemCount > 0 }
        // Search has no count. Adult XXX gets no row, although its stream is among the 26 of All
        // movies.
        assertEquals(
            listOf("Search" to "", "All movies" to "26", "Favorites" to "1", "Recently watched" to "1", "Drama" to "23", "Comedy" to "2"),
            categoryRows(a)
        )
        // Default order: newest first.
        assertEquals(listOf("Movie 22", "Movie 21", "Movie 20"), titles(a).take(3))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageInTheShownOrderWithoutRepeats() {
        val a = start()
        waitFor { a.vodAdapter.itemCount == 20 && !a.isLoadingMore }
        // The first page is the category's 20 newest; the next one only adds the older ones after them.
        assertEquals((22 downTo 3).toList(), a.vodStreams.map { it.streamId })
        // Scrolling to the last row of the first page triggers the next load.
        a.recyclerVod.scrollToPosition(19)
        waitFor { a.vodAdapter.itemCount == 22 }
        // loadedCount reaches 23 while only 22 are shown, because the repeated movie 1 is read
        // from the store but dropped as a duplicate.
        assertEquals(23, a.loadedCount)
        assertEquals((22 downTo 1).toList(), a.vodStreams.map { it.streamId })
    }

    @Test
    fun searchListsMatchesAndClearingShowsTheCategoryAgain() {
        val a = start()
        waitFor { a.vodAdapter.itemCount == 20 }
        val search = a.findViewById<EditText>(R.id.et_search_vod)
        // The text splits into the tokens movie and 2. The five Drama titles containing a 2 match
        // and are shown newest first, and the Search row counts them.
        search.setText("movie 2")
        waitFor { categoryRows(a)[0].second == "5" }
        assertEquals(listOf("Movie 22", "Movie 21", "Movie 20", "Movie 12", "Movie 02"), titles(a))
        search.setText("")
        waitFor { a.vodAdapter.itemCount == 20 }
        assertEquals("Movie 22", titles(a)[0])
    }

    @Test
    fun movieClickShowsDetailsThenServerInfoOrStreamDetails() {
        val a = start()
        waitFor { a.vodAdapter.itemCount == 20 }
        // Comedy narrows the list to its two movies, newest first, since Blade Runner was added
        // after Arrival.
        click(a.findViewById(R.id.recycler_vod_categories), R.id.tv_vod_category_name, "Comedy")
        waitFor { titles(a) == listOf("Blade Runner", "Arrival") }

        click(a.recyclerVod, R.id.tv_vod_row_title, "Blade Runner")
        assertEquals("Blade Runner", text(a, R.id.tv_vod_title))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_vod_favorite).visibility)
        waitFor { text(a, R.id.tv_vod_plot) == "A replicant hunt." }
        // From the server info of 101, the meta line joins genre, duration, rating and the
        // upper-cased container with middle dots.
        assertEquals("Sci-Fi · 01:57:00 · Rating 8 · MKV", text(a, R.id.tv_vod_meta))
        // Glide stores its target under this tag; the test only checks that a request for the
        // backdrop URL was attached to the view.
        val backdrop = a.findViewById<View>(R.id.iv_vod_backdrop).getTag(R.id.glide_custom_view_target_tag)
        assertTrue(backdrop.toString().contains(BACKDROP))

        click(a.recyclerVod, R.id.tv_vod_row_title, "Arrival")
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_vod_favorite).visibility)
        // Arrival has no vod_info, so the plot falls back to No description and the meta line
        // holds only rating and container.
        waitFor { text(a, R.id.tv_vod_plot) == "No description" }
        assertEquals("Arrival", text(a, R.id.tv_vod_title))
        assertEquals("Rating 7 · MKV", text(a, R.id.tv_vod_meta))
    }

    @Test
    fun noSavedLoginShowsTheEmptyState() {
        val a = start(loggedIn = false)
        waitFor { a.findViewById<View>(R.id.tv_vod_empty).visibility == View.VISIBLE }
        assertEquals("No saved login: sign in to see movies", text(a, R.id.tv_vod_empty))
        // Without a login, no category is loaded.
        assertEquals(0, a.categoryAdapter.itemCount)
    }

    @Test
    fun distinctQueryAndSortRules() {
        // Started without a login, so no loaded data interferes with the helper calls.
        val a = start(loggedIn = false)
        fun vod(id: Int, name: String?, title: String?, added: String?) = VodStream(id, name, title, null, null, added, null, null)
        val beta = vod(1, "beta", null, "10")
        val alpha = vod(2, "zed", "Alpha", null)
        val gamma = vod(3, "Gamma Blade Runner", " ", "10")
        // filterDistinct keeps the first item per streamId, so the renamed copy of beta is
        // dropped.
        assertEquals(listOf(1, 2), a.filterDistinct(listOf(beta, alpha, beta.copy(name = "again"))).map { it.streamId })
        // The query filter: every token of the search text, in any case and order; no text keeps all.
        assertEquals(listOf(beta, alpha, gamma), a.filterByQuery(listOf(beta, alpha, gamma)))
        a.findViewById<EditText>(R.id.et_search_vod).setText("RUNNER  blade")
        assertEquals(listOf(gamma), a.filterByQuery(listOf(beta, alpha, gamma)))
        // Alphabetical: title (blank falls back to name), ignoring case. Default: newest first,
        // missing dates last, title between equals.
        assertEquals(listOf(2, 1, 3), listOf(beta, alpha, gamma).sortedWith(TitleIgnoreCaseComparator(Locale.ROOT)).map { it.streamId })
        // Default trace: beta and gamma share added 10 and come first, with beta before Gamma by
        // title; alpha has no date and goes last, giving 1, 3, 2.
        assertEquals(
            listOf(1, 3, 2),
            listOf(alpha, gamma, beta).sortedWith(TitleIgnoreCaseThenComparator(AddedDateDescComparator(), Locale.ROOT)).map { it.streamId }
        )
    }

    private companion object {
        const val USER = "viewer"
        const val PASS = "secret"
        const val BACKDROP = "http://127.0.0.1:9/backdrop.jpg"
    }
}
