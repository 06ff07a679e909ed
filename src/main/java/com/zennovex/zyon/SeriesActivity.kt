/*
 * Runs a series browser over the local database. onCreate wires the category list, the series grid
 * and the search field, then either rebuilds from the state kept in the companion object or reads
 * the categories on IO. Picking a category cancels the previous load, and results are applied only
 * while their key is still selected; the grid's end calls loadMoreSeries for the next page. Every
 * list passes through prepareSeries, so categoryIds must be filled before series arrive: with an
 * empty set every series is dropped. Companion accessors let the package's helper classes reach
 * the private fields.
 */
package com.zennovex.zyon

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zyon.adapters.SeriesAdapter
import com.zennovex.zyon.adapters.SeriesCategoryAdapter
import com.zennovex.zyon.database.DatabaseHelper
import com.zennovex.zyon.models.Category
import com.zennovex.zyon.models.SeriesStream
import com.zennovex.zyon.navigation.SignalTelemetryGuard
import com.zennovex.zyon.security.NativeFilters
import com.zennovex.zyon.utils.AppThemeHelper
import com.zennovex.zyon.utils.SeriesHistory
import com.zennovex.zyon.utils.SortPreferences
import com.zennovex.zyon.utils.launch
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Series browser: the saved user's series categories (with "all", "favorites" and "recent" first),
 * a grid of the selected category's series loaded page by page, and a search over the user's
 * series. The last category, list and selection are kept for the next visit.
 */
class SeriesActivity : AppCompatActivity() {
    /**
     * Pseudo categories come first; loadCategoryCounts does nothing while this is empty, and
     * clearSearch finds the selected category here to reload it.
     */
    var categories: List<Category> = emptyList()
    /**
     * Ids of the stored, non-adult categories, with no pseudo ids among them; filterSeries keeps
     * only series whose categoryId is here, and the "all" count sums only these.
     */
    var categoryIds: Set<String> = emptySet()
    var isCategoryIdsNeeded = true
    var loadedCategoryIds: List<String> = emptyList()
    /**
     * Series ids as strings; Set.add returns false for a duplicate, which lets loadMoreSeries drop
     * rows it already holds.
     */
    val loadedSeries = mutableSetOf<String>()
    /**
     * Set by selectCategory until results are applied; refreshUi shows progress while this or
     * isLoadingData is set.
     */
    var isLoading = false
    var isLoadingData = false
    var isLoadingMore = false
    /**
     * searchActive decides whether refreshUi and selectSeries read this list or filteredSeries.
     */
    var seriesList: List<SeriesStream> = emptyList()
    var filteredSeries: List<SeriesStream> = emptyList()
    /** Rows read so far for the selected category: the offset of its next page. */
    var currentPage = 0
    /**
     * Ceiling of categoryTotal over pageSize: 120 rows at 50 give (120 + 49) / 50 = 3. Paging
     * compares currentPage with categoryTotal instead.
     */
    var totalPages = 0
    /** Rows the selected category holds in the database; paging stops here. */
    var categoryTotal = 0
    /**
     * Background results compare their key with this and are dropped once another category has
     * been picked.
     */
    var selectedCategoryId: String? = null
    /** The state restored on the next visit; kept beyond this activity. */
    var pendingState: LoadState?
        get() = savedState
        set(value) {
            savedState = value
        }
    var loadedSeriesCount = 0
    var totalSeriesCount = 0
    /**
     * Handed to the category adapter by reference, so changes show after notifyDataSetChanged.
     */
    val categoryCounts = mutableMapOf<String, Int>()
    /**
     * Ids whose own count is in flight; the adapter treats an id as loading while it is here or
     * while loadingCounts is set.
     */
    val loadingCategoryCounts = mutableSetOf<String>()
    lateinit var seriesAdapter: SeriesAdapter
    lateinit var categoryAdapter: SeriesCategoryAdapter
    lateinit var recyclerSeries: RecyclerView

    private lateinit var recyclerCategories: RecyclerView
    private lateinit var edtSearchSeries: EditText
    private lateinit var progressSeries: ProgressBar
    private lateinit var tvSeriesStatus: TextView

    private val databaseHelper by lazy { DatabaseHelper.getInstance(this) }
    private val pageSize = 50
    private var loadingCounts = false
    /**
     * While true, loadMoreSeries does nothing and filteredSeries is the list shown.
     */
    private var searchActive = false
    private var searchFocused = false
    /**
     * Kept so a new selection cancels the load still running for the previous one.
     */
    private var categoryJob: Job? = null
    private var searchJob: Job? = null
    /**
     * Shared with the search watcher through pendingSearch; onDestroy removes the runnable still
     * pending there, so no search runs after the activity is gone.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    private val pendingSearch = Ref.ObjectRef<Runnable?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SignalTelemetryGuard.verify(this)

        setContentView(R.layout.activity_series)

        AppThemeHelper.applyTheme(this)

        recyclerCategories = findViewById(R.id.recycler_series_categories)
        recyclerSeries = findViewById(R.id.recyclerSeries)
        edtSearchSeries = findViewById(R.id.edt_search_series)
        progressSeries = findViewById(R.id.progress_series)
        tvSeriesStatus = findViewById(R.id.tv_series_status)

        categoryAdapter = SeriesCategoryAdapter(
            categoryCounts,
            { id -> loadingCounts || id in loadingCategoryCounts },
            { category -> selectCategory(category) }
        )
        recyclerCategories.layoutManager = LinearLayoutManager(this)
        recyclerCategories.adapter = categoryAdapter

        seriesAdapter = SeriesAdapter { series -> SeriesStreamSupplier(this, series).invoke() }
        val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 4 else 2
        recyclerSeries.layoutManager = GridLayoutManager(this, spanCount).apply {
            spanSizeLookup = SingleSpanSizeLookup()
        }
        recyclerSeries.adapter = seriesAdapter
        recyclerSeries.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // False once the bottom is reached; onScrolled fires repeatedly there, so
                // loadMoreSeries's own guards stop repeated pages.
                if (!recyclerView.canScrollVertically(1)) loadMoreSeries()
            }
        })

        edtSearchSeries.addTextChangedListener(SearchTextWatcher(pendingSearch, this, searchHandler))

        isLoadingData = true
        refreshUi()

        // A state kept from an earlier visit rebuilds the screen; otherwise the categories are
        // read from the database.
        val state = pendingState
        if (state != null) {
            launch(logTag = TAG, dispatcher = Dispatchers.Main) {
                loadCategoriesAndSeries(this@SeriesActivity, state)
                loadCategoryCounts()
            }
        } else {
            loadSeriesCategories()
        }
    }

    override fun onDestroy() {
        pendingSearch.element?.let { searchHandler.removeCallbacks(it) }
        super.onDestroy()
    }

    /** The saved user's series categories, adult ones left out, after the pseudo categories. */
    private fun loadSeriesCategories() {
        launch(logTag = TAG, dispatcher = Dispatchers.IO) {
            try {
                // Without a saved login the query is skipped and no categories show, pseudo ones
                // included.
                val username = getCurrentUsername(this@SeriesActivity)
                val stored = username?.let { databaseHelper.getCategories(it, "series") }.orEmpty()
                // Adult categories are dropped by name before their ids reach categoryIds.
                val shown = stored.filterNot { NativeFilters.isAdultCategory(it.categoryName) }
                withContext(Dispatchers.Main) {
                    categoryIds = shown.mapNotNull { it.categoryId }.toSet()
                    isCategoryIdsNeeded = false
                    val pseudo = listOf(
                        Category("all", getString(R.string.series_category_all), null),
                        Category("favorites", getString(R.string.series_category_favorites), null),
                        Category("recent", getString(R.string.series_category_recent), null)
                    )
                    loadContentCategories(this@SeriesActivity, if (username == null) emptyList() else pseudo + shown)
                    if (username == null) {
                        tvSeriesStatus.setText(R.string.no_user_logged_in)
                    } else {
                        loadCategoryCounts()
                    }
                }
            } catch (e: Exception) {
                // A failure is shown on the main thread after resetLoadingState.
                withContext(Dispatchers.Main) {
                    resetLoadingState(this@SeriesActivity)
                    showLoadError()
                }
            }
        }
    }

    /**
     * Counts of every category in the background; a shown category missing from them (one without
     * series) is counted on its own, and "favorites" and "recent" follow.
     */
    private fun loadCategoryCounts() {
        if (categories.isEmpty()) return
        // The marks are set and drawn before the coroutine starts, so every category shows as
        // loading at once.
        setLoadingCounts(this, true)
        categoryAdapter.notifyDataSetChanged()
        launch(logTag = TAG, dispatcher = Dispatchers.IO) {
            val username = getCurrentUsername(this@SeriesActivity) ?: return@launch
            // With counts {a: 10, b: 5, x: 7} and categoryIds {a, b}, allCount is 15.
            val counts = databaseHelper.countStreamsByCategory(username, "series")
            val allCount = getSeriesCount(this@SeriesActivity, username, "all")
            withContext(Dispatchers.Main) {
                CategoryCountsUpdater(this@SeriesActivity, counts, allCount).update()
                // Any shown id still missing from categoryCounts after the bulk update gets its
                // own query.
                categoryIds.filter { it !in categoryCounts }.forEach { loadCategoryCount(username, it) }
            }
            // Runs on this IO coroutine, so the favorites and recent queries stay off the main
            // thread.
            updateSpecialCategoryCounts(this@SeriesActivity)
        }
    }

    /**
     * The id is marked before the query so the adapter shows it as loading at once; after a
     * failure the list is redrawn only when the remover reports that it removed the mark.
     */
    private fun loadCategoryCount(username: String, categoryId: String) {
        loadingCategoryCounts.add(categoryId)
        categoryAdapter.notifyDataSetChanged()
        launch(logTag = TAG, dispatcher = Dispatchers.IO) {
            try {
                val count = databaseHelper.countStreams(username, "series", categoryId)
                withContext(Dispatchers.Main) {
                    SeriesCategoryCountUpdater(this@SeriesActivity, categoryId, count).update()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (SeriesCategoryLoadingRemover(this@SeriesActivity, categoryId).remove()) {
                        categoryAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /** The next page of the selected category once the grid is at its end and rows remain. */
    private fun loadMoreSeries() {
        val key = selectedCategoryId ?: return
        // No page is read while a category load, another page or a search runs, or once
        // currentPage reaches categoryTotal: with 120 rows and a first page of 50, pages start at
        // 50 and 100.
        if (isLoading || isLoadingMore || searchActive || currentPage >= categoryTotal) return
        isLoadingMore = true
        // The offset is read now, on the main thread, not inside the coroutine.
        val offset = currentPage
        launch(logTag = TAG, dispatcher = Dispatchers.IO) {
            try {
                val username = getCurrentUsername(this@SeriesActivity) ?: throw IllegalStateException("no saved login")
                // "all" goes through loadSeriesPage, whose row count is unused here; other keys
                // query their own category.
                val page = if (key == "all") {
                    loadSeriesPage(this@SeriesActivity, username, offset, pageSize).first
                } else {
                    databaseHelper.getSeriesByCategory(username, key, pageSize, offset)
                }
                withContext(Dispatchers.Main) {
                    // A page for a category left in the meantime is dropped.
                    if (key != selectedCategoryId) {
                        resetLoadingFlag(this@SeriesActivity)
                        return@withContext
                    }
                    // The filter also records each new id: with ids 7 and 8 in the page and 7
                    // already loaded, only 8 is kept.
                    val newSeries = page.filter { loadedSeries.add(it.seriesId.toString()) }
                    // The merged list is sorted as a whole, so new rows take their places by sort
                    // order, not at the end.
                    appendSeriesToList(this@SeriesActivity, sortSeries(seriesList + prepareSeries(newSeries)), page)
                    refreshUi()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    resetLoadingFlag(this@SeriesActivity)
                }
            }
        }
    }

    fun sortSeries(list: List<SeriesStream>): List<SeriesStream> {
        val locale = Locale.getDefault()
        // The when is exhaustive over SortOrder, so a new order needs a branch here.
        return when (SortPreferences.getSeriesOrder(this)) {
            SortPreferences.SortOrder.ALPHABETICAL -> list.sortedWith(SeriesTitleComparator(locale))
            SortPreferences.SortOrder.DEFAULT -> list.sortedWith(SeriesThenTitleComparator(SeriesLastModifiedComparator(), locale))
        }
    }

    /** Keeps the series of the shown categories, so those of adult categories never appear. */
    fun filterSeries(list: List<SeriesStream>): List<SeriesStream> = list.filter { it.categoryId in categoryIds }

    /** The shown categories' series, each id once. */
    fun prepareSeries(list: List<SeriesStream>): List<SeriesStream> = filterSeries(list).distinctBy { it.seriesId }

    fun selectCategory(category: Category) {
        val key = category.categoryId ?: return
        selectedCategoryId = key
        categoryAdapter.selectCategory(key)
        isLoading = true
        // A page of the previous category that is still running comes back to a different key and
        // is dropped; the old load job is cancelled below.
        isLoadingMore = false
        refreshUi()
        categoryJob?.cancel()
        categoryJob = launch(logTag = TAG, dispatcher = Dispatchers.IO) {
            CategoryLoader(key, this@SeriesActivity, category).load()
        }
    }

    /** Marks the series as the selected one of the list shown, and keeps it for the next visit. */
    fun selectSeries(series: SeriesStream) {
        // indexOf uses equals and gives -1 when the series is not shown.
        val index = (if (searchActive) filteredSeries else seriesList).indexOf(series)
        seriesAdapter.setSelectedPosition(index)
        // A search index would not match the saved seriesList, so it is not saved; without a saved
        // state nothing is saved.
        if (!searchActive) {
            pendingState = pendingState?.copy(selectedIndex = index, time = System.currentTimeMillis())
        }
    }

    fun refreshUi() {
        val loading = isLoadingData || isLoading
        progressSeries.visibility = if (loading) View.VISIBLE else View.GONE
        val shown = if (searchActive) filteredSeries else seriesList
        // Loading wins over empty, and empty wins over the count: 37 shown series give
        // series_count with 37.
        tvSeriesStatus.text = when {
            loading -> getString(R.string.series_loading)
            shown.isEmpty() -> getString(R.string.series_empty)
            else -> getString(R.string.series_count, shown.size)
        }
        updateSeriesVisibility()
    }

    fun updateSeriesVisibility() {
        // INVISIBLE keeps the grid's space; the check reads the adapter, not the lists.
        recyclerSeries.visibility = if (seriesAdapter.itemCount == 0) View.INVISIBLE else View.VISIBLE
    }

    /** Shows a category's loaded series (the first page for "all") and saves the state. */
    fun applyCategoryResults(key: String, series: List<SeriesStream>, category: Category, username: String?) {
        if (key != selectedCategoryId) return
        isLoading = false
        searchActive = false
        // "recent" keeps the history's order, newest first.
        val prepared = prepareSeries(series)
        seriesList = if (key == "recent") prepared else sortSeries(prepared)
        loadedSeries.clear()
        // Filled from the raw rows, so ids that prepareSeries dropped also count as loaded.
        series.forEach { loadedSeries.add(it.seriesId.toString()) }
        // The raw row count is the next query's offset: 50 rows read with 3 filtered out still
        // start the next page at 50.
        currentPage = series.size
        totalPages = (categoryTotal + pageSize - 1) / pageSize
        if (key !in loadedCategoryIds) loadedCategoryIds = loadedCategoryIds + key
        seriesAdapter.setSeries(seriesList)
        seriesAdapter.setSelectedPosition(-1)
        recyclerSeries.scrollToPosition(0)
        // toList copies the lists, so later changes to seriesList or categories leave the saved
        // state alone.
        pendingState = LoadState(
            categories = categories.toList(),
            selectedCategoryId = key,
            seriesList = seriesList.toList(),
            currentPage = currentPage,
            totalPages = totalPages,
            categoryTotal = categoryTotal,
            selectedIndex = -1,
            time = System.currentTimeMillis()
        )
        refreshUi()
        if (username == null) tvSeriesStatus.setText(R.string.no_user_logged_in)
    }

    fun showLoadError() {
        isLoading = false
        isLoadingData = false
        progressSeries.visibility = View.GONE
        tvSeriesStatus.setText(R.string.series_load_error)
    }

    private fun performSearch(query: String) {
        searchJob?.cancel()
        searchJob = launch(logTag = TAG, dispatcher = Dispatchers.IO) {
            val username = getCurrentUsername(this@SeriesActivity)
            val tokens = NativeFilters.normalizeTokens(query.split(' '))
            val results = if (username == null) emptyList() else databaseHelper.searchSeries(username, tokens)
            withContext(Dispatchers.Main) {
                // searchActive is set only when results arrive, so paging can continue until then.
                searchActive = true
                SeriesFilterApply(this@SeriesActivity, results).apply()
                refreshUi()
            }
        }
    }

    private fun clearSearch(keepFocus: Boolean, reload: Boolean) {
        searchJob?.cancel()
        searchActive = false
        SeriesFilterReset(this).reset()
        if (!keepFocus && searchFocused) edtSearchSeries.clearFocus()
        // With reload the category is selected again, which starts a fresh load from its first
        // page.
        if (reload) {
            categories.firstOrNull { it.categoryId == selectedCategoryId }?.let { selectCategory(it) }
        }
        refreshUi()
    }

    /**
     * One visit's snapshot; selectedIndex is -1 until a series is picked, and time is the
     * millisecond clock at the last save.
     */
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

    object StreamSection {
        object StreamItem {
            /** A series click: the series becomes the selected one. */
            @JvmStatic
            fun runForStream(activity: SeriesActivity, stream: SeriesStream): Any = activity.selectSeries(stream)
        }
    }

    companion object {
        private const val TAG = "SeriesActivity"

        /** The last visit's state, restored when the screen starts again. */
        private var savedState: LoadState? = null

        fun getCategoryCounts(a: SeriesActivity): MutableMap<String, Int> = a.categoryCounts
        fun getCategoryAdapter(a: SeriesActivity): SeriesCategoryAdapter = a.categoryAdapter
        fun setLoadingCounts(a: SeriesActivity, loading: Boolean) {
            a.loadingCounts = loading
        }
        fun setTotalCount(a: SeriesActivity, count: Int) {
            a.totalSeriesCount = count
        }
        fun setLoadedCount(a: SeriesActivity, count: Int) {
            a.loadedSeriesCount = count
        }
        fun setTotalAvailable(a: SeriesActivity, count: Int) {
            a.categoryTotal = count
        }
        fun getTotalCount(a: SeriesActivity): Int = a.totalSeriesCount
        fun getDatabaseHelper(a: SeriesActivity): DatabaseHelper = a.databaseHelper
        fun getCurrentUsername(a: SeriesActivity): String? = a.databaseHelper.getSavedAuth()?.username

        /** Series of one category, or for "all" those of the shown categories. */
        fun getSeriesCount(a: SeriesActivity, username: String, key: String): Int =
            if (key == "all") {
                // Counts of categories outside categoryIds, adult ones among them, are left out of
                // the sum.
                a.databaseHelper.countStreamsByCategory(username, "series").filterKeys { it in a.categoryIds }.values.sum()
            } else {
                a.databaseHelper.countStreams(username, "series", key)
            }

        /** One page of all the user's series, with the number of rows there are to page through. */
        fun loadSeriesPage(a: SeriesActivity, username: String, offset: Int, limit: Int): Pair<List<SeriesStream>, Int> =
            Pair(
                a.databaseHelper.getSeriesByCategory(username, "all", limit, offset),
                a.databaseHelper.countStreams(username, "series")
            )

        fun getPageSize(a: SeriesActivity): Int = a.pageSize

        /** Counts "favorites" and "recent" off the main thread and shows them on it. */
        fun updateSpecialCategoryCounts(a: SeriesActivity) {
            // Both queries run on the caller's thread; only the display is posted to the main
            // thread.
            val favorites = fetchFavoriteSeries(a)
            val recent = fetchRecentSeries(a)
            a.launch(logTag = TAG, dispatcher = Dispatchers.Main) {
                CategoryCountsRefresher(a, favorites, recent, true).refresh()
            }
        }

        fun fetchFavoriteSeries(a: SeriesActivity): List<SeriesStream> {
            val username = getCurrentUsername(a) ?: return emptyList()
            // prepareSeries drops favorites outside the shown categories, and duplicates, so they
            // do not count.
            return a.prepareSeries(a.databaseHelper.getSeriesByIds(username, a.databaseHelper.getFavoriteIds(username, "series")))
        }

        fun fetchRecentSeries(a: SeriesActivity): List<SeriesStream> {
            val username = getCurrentUsername(a) ?: return emptyList()
            // The ids come from this user's series history and are filtered the same way.
            return a.prepareSeries(a.databaseHelper.getSeriesByIds(username, SeriesHistory.get(a).ids(username)))
        }

        fun showSearchProgress(a: SeriesActivity) {
            a.progressSeries.visibility = View.VISIBLE
            a.tvSeriesStatus.setText(R.string.series_searching)
        }

        fun performSearch(a: SeriesActivity, query: String) = a.performSearch(query)
        fun clearSearch(a: SeriesActivity, keepFocus: Boolean, reload: Boolean) = a.clearSearch(keepFocus, reload)

        fun onSearchTooShort(a: SeriesActivity) {
            // Cancelling the running search keeps an earlier query's results from replacing this
            // message.
            a.searchJob?.cancel()
            a.progressSeries.visibility = View.GONE
            a.tvSeriesStatus.setText(R.string.series_search_too_short)
        }

        fun setSearchFocused(a: SeriesActivity, focused: Boolean) {
            a.searchFocused = focused
        }
        fun getEdtSearchSeries(a: SeriesActivity): EditText = a.edtSearchSeries
    }
}
