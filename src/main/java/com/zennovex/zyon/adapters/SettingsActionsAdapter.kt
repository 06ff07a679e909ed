/*
 * Renders settings actions, each a title with an optional subtitle, and reports the tapped
 * action's id through onClick. setItems replaces the whole list and rebinds every row.
 */
package com.zennovex.zyon.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zyon.R
import com.zennovex.zyon.SettingsActionItem
import com.zennovex.zyon.SettingsActionType

/**
 * Holds no selection state. Each bind sets the listener for the row's current item.
 */
class SettingsActionsAdapter(
    private val onClick: (SettingsActionType) -> Unit
) : RecyclerView.Adapter<SettingsActionsAdapter.ViewHolder>() {

    private var items: List<SettingsActionItem> = emptyList()

    fun setItems(list: List<SettingsActionItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_settings_action, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // Visibility is set both ways because rows are recycled, so a row reused from an item with
        // a subtitle does not keep showing it.
        holder.subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onClick(item.id) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_action_title)
        val subtitle: TextView = view.findViewById(R.id.tv_action_subtitle)
    }
}
