/*
 * Lists movie categories with a count each. The count is a loading text while the id is in
 * loading, otherwise the number from counts, and the count view is hidden when there is nothing to
 * show. Selection is tracked by category id, so it follows the category when the list changes.
 * setSelected(null) clears the selection. Clicks only report the category, and the owner decides
 * whether to call setSelected.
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
 * The movie categories, each with its count, or a loading mark while the count is still coming.
 * The maps are the activity's own, read at every bind.
 */
class VodCategoryAdapter(
    private val counts: Map<String, Int>,
    private val loading: Set<String>,
    private val onClick: (Category) -> Unit
) : RecyclerView.Adapter<VodCategoryAdapter.ViewHolder>() {

    private var items: List<Category> = emptyList()
    private var selectedId: String? = null

    fun setItems(list: List<Category>, selectFirst: Boolean) {
        items = list
        // With selectFirst false the earlier selected id stays, even if the new list lacks it.
        if (selectFirst) selectedId = list.firstOrNull()?.categoryId
        notifyDataSetChanged()
    }

    fun setSelected(categoryId: String?) {
        selectedId = categoryId
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vod_category, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = items[position]
        val id = category.categoryId
        holder.name.text = category.categoryName
        holder.count.text = when {
            // Loading takes precedence, so a category with both a loading entry and a count shows
            // the loading text.
            id in loading -> holder.itemView.context.getString(R.string.vod_count_loading)
            else -> counts[id]?.toString().orEmpty()
        }
        // A category with no count entry gives empty text, so the view is hidden rather than left
        // blank.
        holder.count.visibility = if (holder.count.text.isEmpty()) View.GONE else View.VISIBLE
        // The null check means a category without an id is never selected, even while selectedId
        // is also null.
        holder.itemView.isSelected = id != null && id == selectedId
        holder.itemView.setOnClickListener { onClick(category) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_vod_category_name)
        val count: TextView = view.findViewById(R.id.tv_vod_category_count)
    }
}
