/*
 * Checks two NativeFilters calls: token normalizing (trim, lower-case, drop blanks, keep order)
 * and the adult-category test, which must find a marker anywhere in the name, in any case, and
 * reject null or blank names.
 */
package com.zennovex.zyon.security

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric like every test that loads libzyon: a JVM binds the library to one class loader.
@RunWith(RobolectricTestRunner::class)
class NativeFiltersTest {
    @Test
    fun normalizeTokensTrimsLowerCasesAndDropsBlanks() {
        // Order is kept: "  Breaking " becomes "breaking" in first place, and the empty and
        // all-space entries vanish.
        assertEquals(listOf("breaking", "bad"), NativeFilters.normalizeTokens(listOf("  Breaking ", "", "   ", "BAD")))
        assertEquals(emptyList<String>(), NativeFilters.normalizeTokens(emptyList()))
    }

    @Test
    fun isAdultCategoryFindsMarkersIgnoringCase() {
        assertTrue(NativeFilters.isAdultCategory("XXX Night"))
        assertTrue(NativeFilters.isAdultCategory("Movies 18+"))
        assertTrue(NativeFilters.isAdultCategory("For Adults"))
        assertFalse(NativeFilters.isAdultCategory("Kids"))
        assertFalse(NativeFilters.isAdultCategory(null))
        assertFalse(NativeFilters.isAdultCategory("  "))
    }
}
