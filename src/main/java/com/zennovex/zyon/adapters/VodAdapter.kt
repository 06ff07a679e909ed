/*
 * Shows movies as tiles with a title and a rating line, and marks one tile through the view's
 * selected state. A click both moves the selection and reports the movie. setItems clears the
 * selection because positions from the old list no longer apply. Each selection change rebinds
 * every row so the old tile loses its selected state.
 */
package com.zennovex.zyon.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zyon.R
import com.zennovex.zyon.models.VodStream

/**
 * The movie grid: a tile per movie with its title and rating; a click selects the tile.
 */
class VodAdapter(
    private val onClick: (VodStream) -> Unit
) : RecyclerView.Adapter<VodAdapter.ViewHolder>() {

    private var items: List<VodStream> = emptyList()
    private var selectedPosition = RecyclerView.NO_POSITION

    fun setItems(list: List<VodStream>) {
        items = list
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vod, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stream = items[position]
        // A null or blank title falls back to name.
        holder.title.text = if (!stream.title.isNullOrBlank()) stream.title else stream.name
        // A rating of "7.5" is shown through the vod_rating string. A null or blank rating leaves
        // the line empty.
        holder.info.text = stream.rating?.takeIf { it.isNotBlank() }
            ?.let { holder.itemView.context.getString(R.string.vod_rating, it) }.orEmpty()
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            // The position is read at click time, not at bind time, so the right item is used even
            // if the row moved. While the adapter is mid-update it is NO_POSITION and the click is
            // ignored.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            // The tile is marked before onClick runs, so the selection is already moved when the
            // owner reacts.
            setSelectedPosition(at)
            onClick(items[at])
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_vod_row_title)
        val info: TextView = view.findViewById(R.id.tv_vod_row_info)
    }
}
