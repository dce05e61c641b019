/*
 * Fills each week cell with its time label, the video's cover when there is one, and a selection
 * mark driven by isSelected.
 */
package com.evnelia.dudu.ui.mine.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hkfycallshow.personality.R
import unnamed.ViewUtils
import unnamed.WeekItem

class WeekAdapter : BaseQuickAdapter<WeekItem, BaseViewHolder>(R.layout.item_week) {

    override fun convert(holder: BaseViewHolder, item: WeekItem) {
        // Holders are never recycled, so the empty view hidden and image shown below for a cell
        // with a video cannot carry over to a cell without one.
        holder.setIsRecyclable(false)
        holder.setText(com.cssq.ad.R.id.tv_time,item.time)
        val ivImg = holder.itemView.findViewById<ImageView>(R.id.iv_img)
        if (item.video != null) {
            val llEmpty = holder.itemView.findViewById<View>(R.id.ll_empty)
            ViewUtils.hide(llEmpty)
            ViewUtils.show(ivImg)
            Glide.with(ivImg).load(item.video?.coverImgUrl).into(ivImg)
        }
        holder.itemView.findViewById<View>(R.id.iv_select).visibility = if (item.isSelected) View.VISIBLE else View.GONE
    }

}
