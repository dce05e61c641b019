/*
 * Binds video items into list rows, each showing a centre-cropped cover image and a title taken
 * from the item's videoBean.
 */
package com.evnelia.dudu.ui.hometab.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemHomeTabCallLayoutBinding
import com.evnelia.dudu.repository.bean.VideoMultiItem

class HomeTabCallAdapter: BaseQuickAdapter<VideoMultiItem, BaseDataBindingHolder<ItemHomeTabCallLayoutBinding>>
    (R.layout.item_home_tab_call_layout) {
    override fun convert(holder: BaseDataBindingHolder<ItemHomeTabCallLayoutBinding>, item: VideoMultiItem) {
        holder.dataBinding?.run {
            // The app logo shows while loading and on failure. A null videoBean gives a null URL,
            // which also ends with the logo.
            Glide.with(ivCover)
                .load(item.videoBean?.coverImgUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .centerCrop()
                .into(ivCover)
            // A null videoBean leaves the title empty.
            tvTitle.text = item.videoBean?.title
        }
    }
}
