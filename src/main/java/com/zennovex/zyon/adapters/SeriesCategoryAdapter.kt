/*
 * Lists series categories, each with a count, reading the counts map and the isLoading check given
 * at construction each time a row is bound. Rows only refresh when updateCategories or
 * selectCategory calls notifyDataSetChanged. Selection is held by category id rather than
 * position, so it survives the list being replaced or reordered. The selected row is shown through
 * the activated state. Clicks are reported through onClick and do not change the selection.
 */
package com.zennovex.zyon.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zyon.R
import com.zennovex.zyon.models.Category

/**
 * The series categories, each with its count, or a loading mark while isLoading says so for its id.
 */
class SeriesCategoryAdapter(
    private val counts: Map<String, Int>,
    private val isLoading: (String) -> Boolean,
    private val onClick: (Category) -> Unit
) : RecyclerView.Adapter<SeriesCategoryAdapter.ViewHolder>() {

    private var items: List<Category> = emptyList()
    private var selectedId: String? = null

    fun updateCategories(list: List<Category>, selectFirst: Boolean) {
        items = list
        // With selectFirst false the previous id is kept even if no category in the new list has
        // it, and then no row is activated.
        if (selectFirst) selectedId = list.firstOrNull()?.categoryId
        notifyDataSetChanged()
    }

    fun selectCategory(categoryId: String) {
        selectedId = categoryId
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_series_category, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = items[position]
        // A null id becomes "", and that is the key used for the isLoading check, the counts
        // lookup and the selection comparison.
        val id = category.categoryId.orEmpty()
        holder.name.text = category.categoryName
        holder.count.text = if (isLoading(id)) {
            holder.itemView.context.getString(R.string.series_count_loading)
        } else {
            // A category with no entry in counts shows empty text.
            counts[id]?.toString().orEmpty()
        }
        holder.itemView.isActivated = id == selectedId
        holder.itemView.setOnClickListener { onClick(category) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_series_category_name)
        val count: TextView = view.findViewById(R.id.tv_series_category_count)
    }
}
