/*
 * Draws each tab of a fixed list and keeps the one selected index inside the adapter. A tap
 * repaints the old and new rows through notifyItemChanged so onBindViewHolder restyles them, then
 * reports the index to the listener.
 */
package com.evnelia.dudu.ui.callvideo.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evnelia.dudu.databinding.ItemHomeTabLayoutBinding
import com.evnelia.dudu.repository.bean.HomeTabBean
import com.hkfycallshow.personality.R

/**
 * The vertical category tabs: the selected one shows its active icon and an orange name; a tap
 * selects it and tells the listener its index.
 */
class VerticalRingTabAdapter(
    private val tabs: List<HomeTabBean>,
    private val listener: OnTabSelectedListener
) : RecyclerView.Adapter<VerticalRingTabAdapter.TabHolder>() {

    interface OnTabSelectedListener {
        fun onTabSelected(index: Int)
    }

    class TabHolder(val binding: ItemHomeTabLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first tab shows as selected before any tap.
     */
    private var selected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabHolder(ItemHomeTabLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = tabs.size

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val tab = tabs[position]
        val isSelected = position == selected
        holder.binding.tvName.text = tab.type_name
        holder.binding.tvName.setTextColor(if (isSelected) Color.parseColor("#FE784F") else Color.parseColor("#666666"))
        // A failed or null icon load falls back to the app logo.
        Glide.with(holder.binding.ivIcon).load(if (isSelected) tab.simg_active else tab.simg)
            .error(R.drawable.icon_app_logo).into(holder.binding.ivIcon)
        holder.itemView.setOnClickListener {
            // Read at tap time rather than captured at bind, so it stays right after rows shift; a
            // row with no position ignores the tap.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // Tapping the tab that is already selected repaints it and calls the listener again.
            notifyItemChanged(selected)
            selected = index
            notifyItemChanged(index)
            listener.onTabSelected(index)
        }
    }
}
