package com.zennovex.zyon

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zyon.database.DatabaseHelper
import com.zennovex.zyon.models.Category
import com.zennovex.zyon.models.SeriesStream

// PLACEHOLDER: the members the first commit's series files use; issue 5 writes the screen.
class SeriesActivity : AppCompatActivity() {
    var categories: List<Category> = emptyList()
    var categoryIds: Set<String> = emptySet()
    var isCategoryIdsNeeded = true
    var loadedCategoryIds: List<String> = emptyList()
    val loadedSeries = mutableSetOf<String>()
    var isLoading = false
    var isLoadingData = false
    var isLoadingMore = false
    var seriesList: List<SeriesStream> = emptyList()
    var filteredSeries: List<SeriesStream> = emptyList()
    var currentPage = 0
    var totalPages = 0
    var categoryTotal = 0
    var selectedCategoryId: String? = null
    var pendingState: LoadState? = null
    var loadedSeriesCount = 0
    var totalSeriesCount = 0
    val categoryCounts = mutableMapOf<String, Int>()
    val loadingCategoryCounts = mutableSetOf<String>()
    lateinit var seriesAdapter: SeriesAdapter
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var recyclerSeries: RecyclerView

    fun sortSeries(list: List<SeriesStream>): List<SeriesStream> = TODO()
    fun filterSeries(list: List<SeriesStream>): List<SeriesStream> = TODO()
    fun prepareSeries(list: List<SeriesStream>): List<SeriesStream> = TODO()
    fun selectCategory(category: Category): Unit = TODO()
    fun selectSeries(series: SeriesStream): Unit = TODO()
    fun refreshUi(): Unit = TODO()
    fun updateSeriesVisibility(): Unit = TODO()
    fun applyCategoryResults(key: String, series: List<SeriesStream>, category: Category, username: String?): Unit = TODO()
    fun showLoadError(): Unit = TODO()

    data class LoadState(
        val categories: List<Category>,
        val selectedCategoryId: String?,
        val seriesList: List<SeriesStream>,
        val currentPage: Int,
        val totalPages: Int,
        val categoryTotal: Int,
        val selectedIndex: Int,
        val time: Long
    )

    abstract class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        abstract fun updateCategories(list: List<Category>, selectFirst: Boolean)
        abstract fun selectCategory(categoryId: String)
    }

    abstract class SeriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        abstract val lastUpdate: Int
        abstract fun setSeries(list: List<SeriesStream>)
        abstract fun setItems(list: List<SeriesStream>)
        abstract fun setSelectedPosition(position: Int)
        abstract fun setHighlightedIndex(index: Int)
    }

    object StreamSection {
        object StreamItem {
            @JvmStatic
            fun runForStream(activity: SeriesActivity, stream: SeriesStream): Any = TODO()
        }
    }

    companion object {
        fun getCategoryCounts(a: SeriesActivity): MutableMap<String, Int> = a.categoryCounts
        fun getCategoryAdapter(a: SeriesActivity): CategoryAdapter = a.categoryAdapter
        fun setLoadingCounts(a: SeriesActivity, loading: Boolean): Unit = TODO()
        fun setTotalCount(a: SeriesActivity, count: Int): Unit = TODO()
        fun setLoadedCount(a: SeriesActivity, count: Int): Unit = TODO()
        fun setTotalAvailable(a: SeriesActivity, count: Int): Unit = TODO()
        fun getTotalCount(a: SeriesActivity): Int = TODO()
        fun getDatabaseHelper(a: SeriesActivity): DatabaseHelper = DatabaseHelper.getInstance(a)
        fun getCurrentUsername(a: SeriesActivity): String? = TODO()
        fun getSeriesCount(a: SeriesActivity, username: String, key: String): Int = TODO()
        fun loadSeriesPage(a: SeriesActivity, username: String, offset: Int, limit: Int): Pair<List<SeriesStream>, Int> = TODO()
        fun getPageSize(a: SeriesActivity): Int = TODO()
        fun updateSpecialCategoryCounts(a: SeriesActivity): Unit = TODO()
        fun fetchFavoriteSeries(a: SeriesActivity): List<SeriesStream> = TODO()
        fun fetchRecentSeries(a: SeriesActivity): List<SeriesStream> = TODO()
        fun showSearchProgress(a: SeriesActivity): Unit = TODO()
        fun performSearch(a: SeriesActivity, query: String): Unit = TODO()
        fun clearSearch(a: SeriesActivity, keepFocus: Boolean, reload: Boolean): Unit = TODO()
        fun onSearchTooShort(a: SeriesActivity): Unit = TODO()
        fun setSearchFocused(a: SeriesActivity, focused: Boolean): Unit = TODO()
        fun getEdtSearchSeries(a: SeriesActivity): EditText = TODO()
    }
}
