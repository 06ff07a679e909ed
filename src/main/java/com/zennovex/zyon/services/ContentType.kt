/*
 * Each subclass tags progress for one content type; ContentService.loadCategoryContent sends one
 * event with true and one with false for each type.
 */
package com.zennovex.zyon.services

/**
 * A content type's progress event: flag is true before the type's work and false after it.
 */
sealed class ContentType(val flag: Boolean) {
    class LiveType(flag: Boolean) : ContentType(flag)
    class VodType(flag: Boolean) : ContentType(flag)
    class SeriesType(flag: Boolean) : ContentType(flag)
}
