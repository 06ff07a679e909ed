/*
 * Shows series names in a RecyclerView grid and keeps two independent marks. The selected position
 * is drawn in the accent text colour, and the highlighted position is shown through the row's
 * activated state. The owning screen sets both marks from outside. A click only reports the series
 * through onClick and moves neither mark. Every change rebinds the whole list through
 * notifyDataSetChanged, so onBindViewHolder works out colour and activated state again for each
 * visible row.
 */
package com.zennovex.zyon.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zyon.R
import com.zennovex.zyon.models.SeriesStream

/**
 * The series grid. The selected row (the last one clicked) is drawn in the accent colour, the
 * highlighted one (the first search result) on the focus background.
 */
class SeriesAdapter(
    private val onClick: (SeriesStream) -> Unit
) : RecyclerView.Adapter<SeriesAdapter.ViewHolder>() {

    private var items: List<SeriesStream> = emptyList()
    /**
     * -1 means no row. onBindViewHolder compares positions directly, so -1 matches no row.
     */
    private var selectedPosition = -1
    private var highlightedIndex = -1

    /** The selected position, -1 when none. */
    val selectedIndex: Int get() = selectedPosition

    /** A category's list; a selected series stays selected where it moves to. */
    fun setSeries(list: List<SeriesStream>) {
        // The selected series is read before the list is swapped. indexOf uses SeriesStream
        // equality, so a series now at index 3 keeps the selection at 3, and a series absent from
        // the new list gets -1, which clears the selection.
        val selected = items.getOrNull(selectedPosition)
        items = list
        selectedPosition = if (selected == null) -1 else list.indexOf(selected)
        // The highlight is not carried over, because it marks a search result in the old list.
        highlightedIndex = -1
        notifyDataSetChanged()
    }

    /** A new list with nothing selected. */
    fun setItems(list: List<SeriesStream>) {
        items = list
        selectedPosition = -1
        highlightedIndex = -1
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setHighlightedIndex(index: Int) {
        highlightedIndex = index
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_series, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val series = items[position]
        // A null or blank title falls back to name, so a title of " " with name "Dark" shows
        // "Dark".
        holder.name.text = series.title?.takeIf { it.isNotBlank() } ?: series.name
        val color = if (position == selectedPosition) R.color.accent else R.color.text_primary
        holder.name.setTextColor(ContextCompat.getColor(holder.itemView.context, color))
        holder.itemView.isActivated = position == highlightedIndex
        // The listener captures the series bound here, and each rebind replaces it, so a recycled
        // row reports its current item.
        holder.itemView.setOnClickListener { onClick(series) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_series_name)
    }
}
