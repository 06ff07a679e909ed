/*
 * Checks DatabaseHelper directly on Robolectric's SQLite. Each test rebuilds the singleton and
 * fills tables through replaceStreams with JSON arrays built by items. It then checks the saved
 * login, category paging, token search, favorites, per-category counts and the string and stream
 * mapper callbacks.
 */
package com.zennovex.zyon.database

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zennovex.zyon.models.SavedAuth
import com.zennovex.zyon.models.VodStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {
    private lateinit var db: DatabaseHelper

    @Before
    fun setUp() {
        // Clearing the singleton gives every test an empty database; tearDown closes it again.
        DatabaseHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = db.close()

    /** Server objects of one type: id, name, category each. */
    private fun items(idKey: String, vararg rows: Triple<Int, String, String>): JsonArray =
        JsonParser.parseString(rows.joinToString(",", "[", "]") { (id, name, cat) ->
            """{"$idKey":$id,"name":"$name","category_id":"$cat"}"""
        }).asJsonArray

    @Test
    fun savedLoginIsNullUntilSaved() {
        assertNull(db.getSavedAuth())
        db.saveAuth("demo", "secret", "http://host:8080")
        // A second save replaces the first, so only the latest login is returned.
        db.saveAuth("demo2", "secret2", "http://other")
        assertEquals(SavedAuth("demo2", "secret2", "http://other"), db.getSavedAuth())
    }

    @Test
    fun seriesPageByCategoryOrAll() {
        val rows = (1..5).map { Triple(it, "S$it", if (it % 2 == 1) "a" else "b") }.toTypedArray()
        db.replaceStreams("u", "series", items("series_id", *rows))
        // The arguments are user, category, limit and offset. Odd ids fall in a, so limit 2 offset
        // 0 gives 1, 3, and offset 2 gives 5. all with limit 3 offset 1 skips 1 and gives 2, 3, 4.
        assertEquals(listOf(1, 3), db.getSeriesByCategory("u", "a", 2, 0).map { it.seriesId })
        assertEquals(listOf(5), db.getSeriesByCategory("u", "a", 2, 2).map { it.seriesId })
        assertEquals(listOf(2, 3, 4), db.getSeriesByCategory("u", "all", 3, 1).map { it.seriesId })
        // Rows are kept per user, so another user sees nothing.
        assertTrue(db.getSeriesByCategory("other", "all", 10, 0).isEmpty())
    }

    @Test
    fun searchNeedsEveryTokenLiterally() {
        val names = listOf("The Dark Knight", "DARK City", "Knight Rider", "100% Pure", "100 Pure", "a_b", "axb")
        db.replaceStreams("u", "vod", items("stream_id", *names.mapIndexed { i, n -> Triple(i, n, "c") }.toTypedArray()))
        fun search(vararg tokens: String) = db.searchVod("u", tokens.toList()).map { it.name }
        // Tokens match case-insensitively and must all be present; results keep insertion order.
        assertEquals(listOf("The Dark Knight", "DARK City"), search("dark"))
        assertEquals(listOf("The Dark Knight"), search("KNIGHT", "dark"))
        // % and _ match only themselves and act as no wildcard, so 100 Pure and axb are left out.
        assertEquals(listOf("100% Pure"), search("100%"))
        assertEquals(listOf("a_b"), search("a_b"))
        assertTrue(search("dark", "rider").isEmpty())
    }

    @Test
    fun favoritesPerUserAndType() {
        db.addFavorite("u", "vod", "7")
        db.addFavorite("u", "vod", "3")
        // Adding 7 again neither duplicates nor moves it, so the order of first adds stays 7, 3.
        db.addFavorite("u", "vod", "7")
        db.addFavorite("u", "series", "9")
        assertEquals(listOf("7", "3"), db.getFavoriteIds("u", "vod"))
        assertTrue(db.isFavorite("u", "series", "9"))
        // Favorites are kept per user.
        assertFalse(db.isFavorite("v", "series", "9"))
        db.removeFavorite("u", "vod", "7")
        assertEquals(listOf("3"), db.getFavoriteIds("u", "vod"))
    }

    @Test
    fun countsPerCategory() {
        db.replaceStreams("u", "live", items("stream_id", Triple(1, "A", "x"), Triple(2, "B", "x"), Triple(3, "C", "y")))
        assertEquals(mapOf("x" to 2, "y" to 1), db.countStreamsByCategory("u", "live"))
        assertEquals(2, db.countStreams("u", "live", "x"))
        assertEquals(3, db.countStreams("u", "live", "all"))
        // A type with no stored rows counts 0.
        assertEquals(0, db.countStreams("u", "vod"))
    }

    @Test
    fun callbackMappersCallTheStaticMappers() {
        val text = " Ação & Co "
        // Parse, format and formatters trim. Encode form-encodes, turning spaces into plus and
        // non-ASCII characters into UTF-8 percent escapes. Normalize trims and lowercases,
        // transform and converters only lowercase, and convert only uppercases.
        assertEquals("Ação & Co", DatabaseParseStringMapper().invoke(text))
        assertEquals("Ação & Co", DatabaseFormatStringMapper().invoke(text))
        assertEquals("Ação & Co", DatabaseFormattersMapper().invoke(text))
        assertEquals("+A%C3%A7%C3%A3o+%26+Co+", DatabaseEncodeStringMapper().invoke(text))
        assertEquals("ação & co", DatabaseNormalizeStringMapper().invoke(text))
        assertEquals(" ação & co ", DatabaseTransformStringMapper().invoke(text))
        assertEquals(" ação & co ", DatabaseConvertersMapper().invoke(text))
        assertEquals(" AÇÃO & CO ", DatabaseConvertStringMapper().invoke(text))
        val stream = VodStream(42, "Name", "Title", "1", null, null, "mp4", null)
        // The stream mapper gives the stream id as text, or null when there is no id.
        assertEquals("42", DatabaseVodStreamMapper().invoke(stream))
        assertNull(DatabaseVodStreamMapper().invoke(stream.copy(streamId = null)))
    }
}
