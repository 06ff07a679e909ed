/*
 * Runs a movie browser over the local database, with server details for the chosen movie. onCreate
 * binds the views and adapters, then loadCategories reads the categories on IO and counts each one
 * in turn. Choosing a category clears the grid, and loadPage reads pages of PAGE_SIZE rows on IO,
 * appending them through appendVodStreams; the scroll listener asks for the next page at the
 * grid's end. Search text of two or more characters replaces the grid with matching movies and
 * blocks paging. A movie click shows its local fields at once and then the server's answer, which
 * is dropped if another movie was chosen meanwhile.
 */
package com.zennovex.zyon

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.manager.RequestManagerRetriever
import com.zennovex.zyon.adapters.VodAdapter
import com.zennovex.zyon.adapters.VodCategoryAdapter
import com.zennovex.zyon.database.DatabaseHelper
import com.zennovex.zyon.models.Category
import com.zennovex.zyon.models.SavedAuth
import com.zennovex.zyon.models.VodInfoResponse
import com.zennovex.zyon.models.VodStream
import com.zennovex.zyon.navigation.SignalTelemetryGuard
import com.zennovex.zyon.security.NativeFilters
import com.zennovex.zyon.services.ContentService
import com.zennovex.zyon.utils.AppThemeHelper
import com.zennovex.zyon.utils.RecentMovies
import com.zennovex.zyon.utils.SortPreferences
import com.zennovex.zyon.utils.launch
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The movie browser: categories on the left, the movies of the chosen category (or of the search)
 * in the middle, the chosen movie's details on the right.
 */
class VodActivity : AppCompatActivity() {

    var categories: List<Category> = emptyList()
    var searchResults: List<VodStream> = emptyList()
    /**
     * Set while categories load; the empty text stays hidden while it is set.
     */
    var isLoading = false
    /**
     * Set by loadPage before its query; loadNextPage starts nothing while it is set.
     */
    var isLoadingMore = false

    /** The chosen category's movies, page after page. */
    var vodStreams: List<VodStream> = emptyList()

    /** Rows read for the chosen category so far: the offset of its next page. */
    var loadedCount = 0

    /** The search's movies. */
    var movies: List<VodStream> = emptyList()
    var filteredCount = 0

    /** The number of movies of the list shown; more pages load while loadedCount is below it. */
    var totalCount = 0
    /**
     * Counts by category id, shared by reference with the category adapter, as is
     * loadingCategories.
     */
    val categoryCounts = mutableMapOf<String, Int>()
    val loadingCategories = mutableSetOf<String>()
    lateinit var categoryAdapter: VodCategoryAdapter
    lateinit var vodAdapter: VodAdapter
    lateinit var recyclerVod: RecyclerView

    private lateinit var etSearch: EditText
    private lateinit var tvEmpty: TextView
    private lateinit var layoutDetails: View
    private lateinit var ivBackdrop: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvFavorite: TextView
    private lateinit var tvMeta: TextView
    private lateinit var tvPlot: TextView

    private val database by lazy { DatabaseHelper.getInstance(this) }
    /**
     * Null until categories load, or when there is no saved login; paging, search and details then
     * do nothing, and the empty text asks for a login.
     */
    private var auth: SavedAuth? = null
    /**
     * Compared by identity in loadPage to drop pages of a category left meanwhile.
     */
    private var selectedCategory: Category? = null
    /**
     * The details shown belong to this stream; answers for any other stream are dropped by
     * identity.
     */
    private var selectedStream: VodStream? = null
    /**
     * True while search results fill the grid: paging stops and category pages are dropped.
     */
    private var showingSearch = false
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SignalTelemetryGuard.verify(this)

        setContentView(R.layout.activity_vod)

        AppThemeHelper.applyTheme(this)

        bindViews()
        setupLists()
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onSearchText(s?.toString().orEmpty())
        })
        // Categories load last, after the views and adapters their results write to exist.
        loadCategories()
    }

    private fun bindViews() {
        recyclerVod = findViewById(R.id.recyclerVod)
        etSearch = findViewById(R.id.et_search_vod)
        tvEmpty = findViewById(R.id.tv_vod_empty)
        layoutDetails = findViewById(R.id.layout_vod_details)
        ivBackdrop = findViewById(R.id.iv_vod_backdrop)
        tvTitle = findViewById(R.id.tv_vod_title)
        tvFavorite = findViewById(R.id.tv_vod_favorite)
        tvMeta = findViewById(R.id.tv_vod_meta)
        tvPlot = findViewById(R.id.tv_vod_plot)
    }

    private fun setupLists() {
        categoryAdapter = VodCategoryAdapter(categoryCounts, loadingCategories) { loadCategoryVods(it) }
        findViewById<RecyclerView>(R.id.recycler_vod_categories).apply {
            layoutManager = LinearLayoutManager(this@VodActivity)
            adapter = categoryAdapter
        }

        vodAdapter = VodAdapter { stream -> VodStreamSupplier(this, stream).invoke() }
        recyclerVod.layoutManager = GridLayoutManager(this, GRID_COLUMNS)
        recyclerVod.adapter = vodAdapter
        // The grid's end loads the next page of the chosen category.
        recyclerVod.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // NO_POSITION means nothing is laid out; with 20 items, a last visible position of
                // 19 asks for the next page.
                val last = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                if (last != RecyclerView.NO_POSITION && last >= vodAdapter.itemCount - 1) loadNextPage()
            }
        })
    }

    /**
     * The saved user's movie categories behind the pseudo ones, then their counts. Without a saved
     * login the list stays empty and the empty state shows.
     */
    private fun loadCategories() {
        isLoading = true
        launch(this, TAG, Dispatchers.IO) {
            try {
                val saved = database.getSavedAuth()
                // Without a saved login not even the pseudo categories appear.
                val loaded = if (saved == null) emptyList() else listOf(
                    Category("search", getString(R.string.vod_category_search), null),
                    Category("all", getString(R.string.vod_category_all), null),
                    Category("favorites", getString(R.string.vod_category_favorites), null),
                    Category("recent", getString(R.string.vod_category_recent), null)
                ) + database.getCategories(saved.username, "vod")
                withContext(Dispatchers.Main) {
                    // auth is set on the main thread before the counts or any page can read it.
                    auth = saved
                    applyLoadedCategories(this@VodActivity, loaded)
                    if (saved != null) loadCategoryCounts(saved.username)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    clearLoadingIndicator(this@VodActivity)
                    updateEmptyState()
                }
                // The exception is rethrown once the main-thread reset has run.
                throw e
            }
        }
    }

    /** Every category but "search" shows a loading mark until its count lands. */
    private fun loadCategoryCounts(username: String) {
        // "search" has no count and never gets a loading mark.
        val ids = categories.mapNotNull { it.categoryId }.filter { it != "search" }
        loadingCategories.addAll(ids)
        categoryAdapter.notifyDataSetChanged()
        launch(this, TAG, Dispatchers.IO) {
            // Counts run one after another in one coroutine, and each lands as soon as it is
            // ready; a failure clears only that id's mark and the loop goes on. Favorites and
            // recent are counted by reading their movies.
            for (id in ids) {
                try {
                    val count = when (id) {
                        "all" -> database.countStreams(username, "vod")
                        "favorites", "recent" -> specialMovies(username, id).size
                        else -> database.countStreams(username, "vod", id)
                    }
                    withContext(Dispatchers.Main) { saveCategoryCountCoroutine(id, count) }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { clearCategoryLoadingCoroutine(id) }
                }
            }
        }
    }

    /**
     * Only called with "favorites" or "recent", so every other id means the recent list.
     */
    private fun specialMovies(username: String, id: String): List<VodStream> = when (id) {
        "favorites" -> database.getVodByIds(username, database.getFavoriteIds(username, "vod"))
        else -> database.getVodByIds(username, RecentMovies.get(this).ids(username))
    }

    fun updateEmptyState() {
        // Empty only when nothing is loading and the grid has no items; the message still switches
        // with auth while it is hidden.
        val empty = !isLoading && !isLoadingMore && vodAdapter.itemCount == 0
        tvEmpty.setText(if (auth == null) R.string.vod_no_login else R.string.vod_empty)
        tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /** Shows the category's first page; "search" shows the search's movies. */
    fun loadCategoryVods(category: Category) {
        selectedCategory = category
        showingSearch = false
        categoryAdapter.setSelected(category.categoryId)
        // The counters are reset before loadPage so it starts at offset 0, and the grid clears at
        // once.
        vodStreams = emptyList()
        loadedCount = 0
        totalCount = 0
        vodAdapter.setItems(vodStreams)
        loadPage(category)
    }

    private fun loadNextPage() {
        val category = selectedCategory ?: return
        // With totalCount 45 and loadedCount 40, one more page is read; at 45 paging stops.
        if (showingSearch || isLoading || isLoadingMore || loadedCount >= totalCount) return
        loadPage(category)
    }

    /**
     * Reads the category's next page on IO and appends it through appendVodStreams. Favorites,
     * recent and search come whole in one page; "recent" keeps the history's order.
     */
    private fun loadPage(category: Category) {
        val username = auth?.username ?: return
        val categoryId = category.categoryId ?: return
        // The offset and lists are captured on the main thread so the IO work does not read fields
        // the main thread may change.
        val offset = loadedCount
        val shown = vodStreams
        val searched = movies
        isLoadingMore = true
        updateEmptyState()
        launch(this, TAG, Dispatchers.IO) {
            try {
                val page: List<VodStream>
                val total: Int
                // Favorites, recent and search are read whole, so total is the page's own size;
                // other categories read PAGE_SIZE rows from the offset, with a fresh count.
                when (categoryId) {
                    "search" -> { page = sortVods(searched); total = page.size }
                    "favorites" -> { page = sortVods(specialMovies(username, categoryId)); total = page.size }
                    "recent" -> { page = specialMovies(username, categoryId); total = page.size }
                    else -> {
                        total = database.countStreams(username, "vod", categoryId)
                        page = database.getVodStreams(username, categoryId, PAGE_SIZE, offset)
                    }
                }
                // Merging and sorting run off the main thread.
                val updated = if (categoryId == "recent") shown + page else sortVods(shown + page)
                withContext(Dispatchers.Main) {
                    // A page of a category left meanwhile is dropped.
                    if (selectedCategory !== category || loadedCount != offset || showingSearch) return@withContext
                    totalCount = total
                    // appendVodStreams gets both the merged list and the raw page.
                    appendVodStreams(this@VodActivity, updated, page)
                    updateEmptyState()
                }
            } catch (e: Exception) {
                // The flag reset runs on the main thread before the exception is rethrown.
                withContext(Dispatchers.Main) { clearLoadMoreFlag(this@VodActivity) }
                throw e
            }
        }
    }

    /** The movies in the saved movie order. */
    private fun sortVods(list: List<VodStream>): List<VodStream> {
        val locale = Locale.getDefault()
        // The when is exhaustive over SortOrder, so a new order needs a branch here.
        val comparator = when (SortPreferences.getMovieOrder(this)) {
            SortPreferences.SortOrder.ALPHABETICAL -> TitleIgnoreCaseComparator(locale)
            SortPreferences.SortOrder.DEFAULT -> TitleIgnoreCaseThenComparator(AddedDateDescComparator(), locale)
        }
        return list.sortedWith(comparator)
    }

    fun filterCategories(list: List<Category>): List<Category> =
        list.filterNot { NativeFilters.isAdultCategory(it.categoryName) }

    /**
     * The first of each streamId is kept, so after sortVods the copy earlier in sort order wins.
     */
    fun filterDistinct(list: List<VodStream>): List<VodStream> = list.distinctBy { it.streamId }

    fun notifyVodAdapter() {
        vodAdapter.notifyDataSetChanged()
        updateEmptyState()
    }

    /** The movies whose name holds every token of the search text; all of them without one. */
    fun filterByQuery(list: List<VodStream>): List<VodStream> {
        val tokens = queryTokens(etSearch.text.toString())
        if (tokens.isEmpty()) return list
        return list.filter { stream ->
            val name = (stream.name ?: stream.title ?: "").lowercase(Locale.ROOT)
            tokens.all { name.contains(it) }
        }
    }

    /**
     * Splitting on single spaces leaves empty pieces for runs of spaces; normalizeTokens receives
     * them as they are.
     */
    private fun queryTokens(query: String): List<String> = NativeFilters.normalizeTokens(query.split(' '))

    /**
     * Two or more characters search the user's movies; empty text shows the chosen category
     * again; one character changes nothing.
     */
    private fun onSearchText(query: String) {
        // Every change cancels the previous job first, so a single character still stops a search
        // in flight.
        searchJob?.cancel()
        if (query.isEmpty()) {
            searchJob = launch(this, TAG, Dispatchers.Main) {
                showingSearch = false
                resetVodFilterCoroutine()
                loadCategoryMoviesCoroutine()
            }
        } else if (query.length >= 2) {
            // Without a login nothing is searched.
            val username = auth?.username ?: return
            searchJob = launch(this, TAG, Dispatchers.IO) {
                val results = filterDistinct(sortVods(database.searchVod(username, queryTokens(query))))
                withContext(Dispatchers.Main) {
                    showingSearch = true
                    applySearchResultsCoroutine(results)
                    updateEmptyState()
                }
            }
        }
    }

    suspend fun refreshMovieList() {
        // Reloads the selected category from its first page; with none selected, only the empty
        // state updates.
        selectedCategory?.let { loadCategoryVods(it) } ?: updateEmptyState()
    }

    /** The chosen movie's title and rating, with its plot and backdrop still to come. */
    fun showVodDetails() {
        val stream = selectedStream ?: return
        layoutDetails.visibility = View.VISIBLE
        tvTitle.text = displayTitle(stream)
        tvMeta.text = streamMeta(stream)
        // The plot and backdrop are cleared so the previous movie's stay hidden until the answer
        // arrives.
        tvPlot.text = ""
        showBackdrop(null)
    }

    fun updateFavoriteState() {
        val username = auth?.username
        val id = selectedStream?.let { DatabaseHelper.mapVodStream(it) }
        // The favourite lookup runs on the calling thread; the mark stays hidden without a user or
        // id.
        val favorite = username != null && id != null && database.isFavorite(username, "vod", id)
        tvFavorite.visibility = if (favorite) View.VISIBLE else View.GONE
    }

    /** The server's details; with none, the stream's own. An answer for another movie is dropped. */
    fun bindVodInfo(stream: VodStream, info: VodInfoResponse?) {
        if (stream !== selectedStream) return
        // Without an info block, the stream's own details are shown instead.
        val details = info?.info ?: return bindVodStreamDetails(stream)
        tvTitle.text = info.movieData?.name?.takeIf { it.isNotBlank() } ?: displayTitle(stream)
        // Blank parts drop out, so genre "Drama", no duration and meta "MKV" read "Drama · MKV".
        tvMeta.text = listOf(details.genre, details.duration, streamMeta(stream))
            .filterNot { it.isNullOrBlank() }.joinToString(" · ")
        tvPlot.text = details.plot?.takeIf { it.isNotBlank() } ?: getString(R.string.vod_no_plot)
        // The first non-blank backdrop path wins; otherwise the stream's icon is used.
        showBackdrop(details.backdropPath?.firstOrNull { it.isNotBlank() } ?: stream.streamIcon)
    }

    fun bindVodStreamDetails(stream: VodStream) {
        if (stream !== selectedStream) return
        tvTitle.text = displayTitle(stream)
        tvMeta.text = streamMeta(stream)
        tvPlot.setText(R.string.vod_no_plot)
        showBackdrop(stream.streamIcon)
    }

    /**
     * Loads the URL into the backdrop through the companion's retriever.
     */
    fun loadBackdrop(url: String) {
        (glideRetriever.get(ivBackdrop) as GlideRequests).load(url).into(ivBackdrop)
    }

    private fun showBackdrop(url: String?) {
        // A null or blank URL clears the backdrop instead of loading one.
        if (url.isNullOrBlank()) {
            glideRetriever.get(ivBackdrop).clear(ivBackdrop)
        } else {
            loadBackdropImage(this, url)
        }
    }

    /**
     * A blank title falls back to the name, which may itself be null.
     */
    private fun displayTitle(stream: VodStream): String? =
        if (!stream.title.isNullOrBlank()) stream.title else stream.name

    /**
     * The rating goes through the vod_rating string and the extension is uppercased, so "mkv"
     * becomes "MKV"; with neither, the result is empty.
     */
    private fun streamMeta(stream: VodStream): String = listOfNotNull(
        stream.rating?.takeIf { it.isNotBlank() }?.let { getString(R.string.vod_rating, it) },
        stream.containerExtension?.takeIf { it.isNotBlank() }?.uppercase(Locale.ROOT)
    ).joinToString(" · ")

    /**
     * Asks the server for the movie's details; applyVodInfo shows them, or applyVodStreamDetails
     * the stream's own when none come.
     */
    private fun loadVodInfo(stream: VodStream): Job? {
        // No login or no mapped id gives null and sends no request.
        val saved = auth ?: return null
        val id = DatabaseHelper.mapVodStream(stream) ?: return null
        return launch(this, TAG, Dispatchers.IO) {
            val info = ContentService(this@VodActivity).getVodInfo(saved.baseUrl, saved.username, saved.password, id)
            withContext(Dispatchers.Main) {
                if (info != null) applyVodInfo(this@VodActivity, stream, info) else applyVodStreamDetails(this@VodActivity, stream)
            }
        }
    }

    object StreamSection {
        object StreamItem {
            /** A movie click: its details and favourite mark at once, then the server's details. */
            @JvmStatic
            fun runForStream(activity: VodActivity, stream: VodStream): Any {
                // selectedStream is set first so the identity checks accept this movie's answer.
                activity.selectedStream = stream
                refreshVodDetails(activity)
                return activity.loadVodInfo(stream) ?: Unit
            }
        }
    }

    private companion object {
        const val TAG = "VodActivity"
        /**
         * Rows per category page.
         */
        const val PAGE_SIZE = 20
        const val GRID_COLUMNS = 3

        /** Hands out the app's GlideRequests, as ImageLoader does. */
        val glideRetriever = RequestManagerRetriever { glide, lifecycle, treeNode, context ->
            GlideRequests(glide, lifecycle, treeNode, context)
        }
    }
}
