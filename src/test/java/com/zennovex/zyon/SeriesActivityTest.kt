/*
 * Drives SeriesActivity under Robolectric against a stub ContentServer that serves user ann's
 * series categories and 65 series. setUp clears static state and builds the rows. login fills the
 * database through ContentService and saves ann's login, and start builds the activity and polls
 * with waitFor until its loading flags settle. The tests then read the activity's fields, status
 * text and bound category rows to check counts, adult filtering, sort order, paging, delayed
 * search, state restore and error messages.
 */
package com.zennovex.zyon

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zennovex.zyon.database.DatabaseHelper
import com.zennovex.zyon.services.ContentService
import com.zennovex.zyon.utils.SortPreferences
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.ContentServer

/**
 * The activity runs on a 960 by 540 dp landscape screen configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class SeriesActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer
    /**
     * Filled in setUp and read again by the paging test to work out the expected orders.
     */
    private val streams = JsonArray()

    @Before
    fun setUp() {
        // Clearing DatabaseHelper's instance field and SeriesActivity's static savedState keeps
        // one test's database and saved screen state out of the next test.
        DatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SeriesActivity::class.java.getDeclaredField("savedState").apply { isAccessible = true }.set(null, null)
        // 30 drama (id 1), 30 comedy (2), 5 adult (4), none in kids (3); 65 rows, stored interleaved.
        (0 until 65).map { (it * 37) % 65 }.forEach { n ->
            val (category, name) = when {
                // (it * 37) % 65 visits every n from 0 to 64 exactly once, since 37 and 65 share
                // no factor, so the rows go n = 0, 37, 9, 46 and so on. n 0 to 29 are Drama 01 to
                // 30, n 30 to 59 are Comedy 01 to 30, and n 60 to 64 are Adult Drama 1 to 5;
                // series_id is 100 + n.
                n < 30 -> "1" to "Drama %02d".format(n + 1)
                n < 60 -> "2" to "Comedy %02d".format(n - 29)
                else -> "4" to "Adult Drama ${n - 59}"
            }
            streams.add(JsonObject().apply {
                addProperty("series_id", 100 + n)
                addProperty("name", name)
                addProperty("title", name)
                addProperty("category_id", category)
                // n * 7919 % 61 repeats every 61 values, so n 0 to 3 share their dates with n 61
                // to 64. For example, Drama 01 and Adult Drama 2 both get 1700000000, and the
                // paging test breaks such ties by name.
                addProperty("last_modified", (1_700_000_000L + (n * 7919 % 61) * 1000).toString())
            })
        }
        // Kids (3) has no rows, and Adult XXX (4) holds only the five adult rows.
        val categories = JsonArray()
        listOf("1" to "Drama", "2" to "Comedy", "3" to "Kids", "4" to "Adult XXX").forEach { (id, name) ->
            categories.add(JsonObject().apply { addProperty("category_id", id); addProperty("category_name", name) })
        }
        // The stub answers for user ann with password pw and serves this series data.
        server = ContentServer(JsonObject().apply {
            addProperty("username", "ann")
            addProperty("password", "pw")
            add("series", JsonObject().apply { add("categories", categories); add("streams", streams) })
        }).start()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Loads the stub's series categories and streams into the database with force, then saves
     * ann's login so the activity finds a logged-in user.
     */
    private fun login() {
        runBlocking {
            val service = ContentService(context)
            assertTrue(service.fetchCategories(server.baseUrl, "ann", "pw", "series").isSuccess)
            assertTrue(service.saveSeriesContent(server.baseUrl, "ann", "pw", true).isSuccess)
        }
        DatabaseHelper.getInstance(context).saveAuth("ann", "pw", server.baseUrl)
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms between tries (about five
     * seconds in all), then fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    private fun start(loggedIn: Boolean = true): Pair<ActivityController<SeriesActivity>, SeriesActivity> {
        val controller = Robolectric.buildActivity(SeriesActivity::class.java).setup()
        val activity = controller.get()
        // Without a login no category gets selected, so only the loading flags are awaited.
        waitFor { (!loggedIn || activity.selectedCategoryId != null) && !activity.isLoading && !activity.isLoadingData }
        return controller to activity
    }

    private fun SeriesActivity.scrollToEnd() {
        waitFor { recyclerSeries.childCount > 0 && !recyclerSeries.isLayoutRequested }
        // 100 000 px overshoots any list here, so the scroll reaches the last row.
        recyclerSeries.scrollBy(0, 100_000)
    }

    private fun SeriesActivity.status() = findViewById<TextView>(R.id.tv_series_status).text.toString()

    private fun SeriesActivity.names() = seriesList.map { it.name!! }

    /** Each category row as "name count", as the adapter draws it. */
    private fun SeriesActivity.categoryRows(): List<String> {
        val recycler = findViewById<RecyclerView>(R.id.recycler_series_categories)
        // Binds a fresh holder for every position, so rows that are off screen are read too.
        return (0 until categoryAdapter.itemCount).map { i ->
            val holder = categoryAdapter.createViewHolder(recycler, 0).also { categoryAdapter.bindViewHolder(it, i) }
            "${holder.name.text} ${holder.count.text}"
        }
    }

    private fun SeriesActivity.clickCategory(index: Int) {
        val recycler = findViewById<RecyclerView>(R.id.recycler_series_categories)
        // Waits for the row to be laid out before clicking it, then waits for the load the click
        // starts.
        waitFor { recycler.findViewHolderForAdapterPosition(index) != null }
        recycler.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        waitFor { !isLoading }
    }

    /** Two favourites and three recent series of ann; one of each lies in the adult category. */
    private fun favoritesAndRecent() {
        // With series_id = 100 + n, favourite 101 is Drama 02 and favourite 160 is Adult Drama 1.
        // Recent 135 is Comedy 06, 161 is Adult Drama 2 and 103 is Drama 04.
        DatabaseHelper.getInstance(context).apply { addFavorite("ann", "series", "101"); addFavorite("ann", "series", "160") }
        history("series_history", "ann", "135", "161", "103")
    }

    @Test
    fun showsCategoriesWithCountsAndListsTheFirstRealOne() {
        login()
        favoritesAndRecent()
        val (_, activity) = start()
        // Adult XXX is not listed, and its rows are left out of every count. All 60 is 65 rows
        // less the 5 adult ones; Favorites 1 and Recent 2 drop the adult ids.
        waitFor { activity.categoryRows() == listOf("All 60", "Favorites 1", "Recent 2", "Drama 30", "Comedy 30", "Kids 0") }
        // The first real category is Drama, id 1, rather than one of the three fixed rows.
        assertEquals("1", activity.selectedCategoryId)
        assertEquals(30, activity.seriesList.size)
        assertTrue(activity.seriesList.all { it.categoryId == "1" })
        assertEquals("30 series", activity.status())
    }

    @Test
    fun clickingACategoryListsIt() {
        login()
        favoritesAndRecent()
        val (_, activity) = start()
        activity.clickCategory(0)
        assertEquals("all", activity.selectedCategoryId)
        // currentPage counts the rows read so far; All starts with one page of 50.
        assertEquals(50, activity.currentPage)
        assertTrue(activity.seriesList.none { it.categoryId == "4" })
        activity.clickCategory(1)
        assertEquals(listOf("Drama 02"), activity.names())
        activity.clickCategory(2)
        assertEquals(listOf("Comedy 06", "Drama 04"), activity.names()) // newest first, adult left out
        // Row 4 is Comedy, after All, Favorites, Recent and Drama.
        activity.clickCategory(4)
        assertEquals(30, activity.seriesList.size)
        assertTrue(activity.seriesList.all { it.categoryId == "2" })
    }

    @Test
    fun orderFollowsTheSavedSeriesOrder() {
        login()
        val (_, activity) = start()
        // The default order lists the newest last_modified first; Drama's dates contain no ties.
        val dates = activity.seriesList.map { it.lastModified!!.toLong() }
        assertEquals(dates.sortedDescending(), dates)
        SortPreferences.setSeriesOrder(context, SortPreferences.SortOrder.ALPHABETICAL)
        // A new order takes effect on the next category load, triggered here by clicking Comedy.
        activity.clickCategory(4)
        assertEquals((1..30).map { "Comedy %02d".format(it) }, activity.names())
    }

    @Test
    fun scrollingToTheEndOfAllLoadsPagesInTheShownOrderUntilTheTotal() {
        login()
        val (_, activity) = start()
        // All 65 rows in each saved order; "All" reads them 50 at a time and hides the adult ones.
        val rows = streams.map { it.asJsonObject.let { s -> s["name"].asString to s["last_modified"].asLong } }
        for ((order, sorted) in listOf(
            SortPreferences.SortOrder.DEFAULT to rows.sortedWith(compareByDescending<Pair<String, Long>> { it.second }.thenBy { it.first.lowercase() }),
            SortPreferences.SortOrder.ALPHABETICAL to rows.sortedBy { it.first.lowercase() }
        )) {
            fun shown(list: List<Pair<String, Long>>) = list.map { it.first }.filterNot { it.startsWith("Adult") }
            SortPreferences.setSeriesOrder(context, order)
            activity.clickCategory(0)
            // Adult rows count toward each page but stay hidden. In alphabetical order the first
            // 50 are 5 Adult, 30 Comedy and 15 Drama, so 45 names show.
            assertEquals(shown(sorted.take(50)), activity.names())
            activity.scrollToEnd()
            // The second page stops at the total of 65 rows read, 60 of them shown.
            waitFor { activity.currentPage == 65 && !activity.isLoadingMore }
            assertEquals(shown(sorted), activity.names())
        }
        assertEquals("60 series", activity.status())
        // At the total, scrolling to the end again asks for nothing.
        activity.scrollToEnd()
        // Idling once lets any load the scroll might start begin before the flags are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.isLoadingMore)
        assertEquals(65, activity.currentPage)
    }

    @Test
    fun searchWaitsForTwoCharactersAndClearingShowsTheCategoryAgain() {
        login()
        val (_, activity) = start()
        val field = SeriesActivity.getEdtSearchSeries(activity)
        val looper = shadowOf(Looper.getMainLooper())
        // A single character only shows the too-short hint.
        field.setText("c")
        assertEquals(activity.getString(R.string.series_search_too_short), activity.status())
        // A query shortened within the pause never runs.
        field.setText("co")
        field.setText("c")
        // 400 ms of looper time plus a real 200 ms sleep give any stray search time to finish
        // before filteredSeries is checked.
        looper.idleFor(Duration.ofMillis(400))
        Thread.sleep(200)
        looper.idle()
        assertTrue(activity.filteredSeries.isEmpty())
        field.setText("dra 1")
        // The test expects no results 200 ms after typing and results by 400 ms.
        looper.idleFor(Duration.ofMillis(200))
        assertTrue(activity.filteredSeries.isEmpty())
        looper.idleFor(Duration.ofMillis(200))
        waitFor { activity.filteredSeries.isNotEmpty() }
        // "dra 1" is expected to match the Drama rows whose number contains a 1: Drama 01, 10 to
        // 19 and 21, twelve in all. Adult Drama 1 stays out.
        assertEquals((listOf(1, 21) + (10..19)).map { "Drama %02d".format(it) }.sorted(), activity.filteredSeries.map { it.name!! }.sorted())
        // Clearing the field returns to the selected category, Drama, with its 30 rows.
        field.setText("")
        waitFor { !activity.isLoading && activity.seriesList.size == 30 }
        assertEquals("1", activity.selectedCategoryId)
        assertEquals("30 series", activity.status())
    }

    @Test
    fun startingAgainRestoresCategoryListAndSelection() {
        login()
        val (first, activity) = start()
        activity.clickCategory(4)
        // Selects the third Comedy row before the activity is torn down.
        waitFor { activity.recyclerSeries.findViewHolderForAdapterPosition(2) != null }
        activity.recyclerSeries.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val shown = activity.seriesList
        first.pause().stop().destroy()

        // The second start must restore the category, the rows and the selected row without a new
        // click.
        val (_, again) = start()
        assertEquals("2", again.selectedCategoryId)
        assertEquals(shown, again.seriesList)
        assertEquals(2, again.seriesAdapter.selectedIndex)
        // The category list is rebuilt as well, ending with the empty Kids row.
        waitFor { again.categoryRows().last() == "Kids 0" }

        // A saved index past the list restores with nothing selected.
        again.pendingState = again.pendingState!!.copy(selectedIndex = 99)
        val (_, third) = start()
        assertEquals(shown, third.seriesList)
        assertEquals(-1, third.seriesAdapter.selectedIndex)
    }

    @Test
    fun noLoginShowsEmptyListsAndAFailedLoadShowsTheError() {
        // No login has been made yet, and setUp cleared the database instance.
        val (_, empty) = start(loggedIn = false)
        assertEquals(0, empty.categoryAdapter.itemCount)
        assertEquals(0, empty.seriesAdapter.itemCount)
        assertEquals(empty.getString(R.string.no_user_logged_in), empty.status())

        login()
        val (_, activity) = start()
        // Dropping the streams table makes the next category load fail inside the activity.
        DatabaseHelper.getInstance(context).writableDatabase.execSQL("DROP TABLE streams")
        activity.clickCategory(0)
        assertEquals(activity.getString(R.string.series_load_error), activity.status())
    }
}
