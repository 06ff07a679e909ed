package com.zennovex.zyon

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zyon.models.Category
import com.zennovex.zyon.models.VodInfoResponse
import com.zennovex.zyon.models.VodStream

// PLACEHOLDER: the members the first commit's movie files use; issue 6 writes the screen.
class VodActivity : AppCompatActivity() {
    var categories: List<Category> = emptyList()
    var searchResults: List<VodStream> = emptyList()
    var isLoading = false
    var isLoadingMore = false
    var vodStreams: List<VodStream> = emptyList()
    var loadedCount = 0
    var movies: List<VodStream> = emptyList()
    var filteredCount = 0
    var totalCount = 0
    val categoryCounts = mutableMapOf<String, Int>()
    val loadingCategories = mutableSetOf<String>()
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var vodAdapter: VodAdapter
    lateinit var recyclerVod: RecyclerView

    fun updateEmptyState(): Unit = TODO()
    fun loadCategoryVods(category: Category): Unit = TODO()
    fun filterCategories(list: List<Category>): List<Category> = TODO()
    fun filterDistinct(list: List<VodStream>): List<VodStream> = TODO()
    fun notifyVodAdapter(): Unit = TODO()
    fun filterByQuery(list: List<VodStream>): List<VodStream> = TODO()
    suspend fun refreshMovieList(): Unit = TODO()
    fun showVodDetails(): Unit = TODO()
    fun updateFavoriteState(): Unit = TODO()
    fun bindVodInfo(stream: VodStream, info: VodInfoResponse?): Unit = TODO()
    fun bindVodStreamDetails(stream: VodStream): Any = TODO()
    fun loadBackdrop(url: String): Unit = TODO()

    abstract class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        abstract fun setItems(list: List<Category>, selectFirst: Boolean)
    }

    abstract class VodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        abstract fun setItems(list: List<VodStream>)
        abstract fun setSelectedPosition(position: Int)
    }

    object StreamSection {
        object StreamItem {
            @JvmStatic
            fun runForStream(activity: VodActivity, stream: VodStream): Any = TODO()
        }
    }
}
