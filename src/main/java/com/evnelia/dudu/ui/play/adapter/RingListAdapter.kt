/*
 * Renders a ranked list of MusicItem rows wrapped in RingListModel, showing cover, title, artist,
 * duration and play count. The model's select flag picks the title colour and whether the
 * play-status icon is visible. A change to select only shows once that row is rebound.
 */
package com.evnelia.dudu.ui.play.adapter

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemRingListBinding
import unnamed.hide
import unnamed.playCount
import unnamed.ColorUtils
import unnamed.show

@SuppressLint("SetTextI18n")
class RingListAdapter : BaseQuickAdapter<RingListModel, BaseDataBindingHolder<ItemRingListBinding>>(
    R.layout.item_ring_list
) {

    override fun convert(holder: BaseDataBindingHolder<ItemRingListBinding>, item: RingListModel) {
        holder.dataBinding?.apply {
            val musicItem = item.musicItem
            // The rank comes from layoutPosition, so row 0 shows "1". Inserting or removing items
            // changes ranks only in rows that get rebound.
            tvRank.text = (holder.layoutPosition + 1).toString()
            Glide.with(cover).load(musicItem.iconUri).into(cover)
            tvName.text = musicItem.title
            tvUserName.text = musicItem.artist
            // duration is printed as stored with "秒" appended; no unit conversion happens here.
            tvTime.text = musicItem.duration.toString() + "秒"
            tvUserView.text = musicItem.playCount.toString()

            // Both branches set colour and icon visibility, so a recycled row never keeps another
            // row's selected look.
            if (item.select) {
                tvName.setTextColor(ColorUtils.parseColor("#43F3E8"))
                ivPlayStatus.show()
            } else {
                tvName.setTextColor(ColorUtils.parseColor("#ffffff"))
                ivPlayStatus.hide()
            }

        }
    }

}
