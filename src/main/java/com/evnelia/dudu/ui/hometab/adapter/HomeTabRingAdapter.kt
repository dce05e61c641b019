/*
 * Binds recommended ring items to rows that show a cover, singer, title, formatted listen count
 * and a play or stop icon.
 */
package com.evnelia.dudu.ui.hometab.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemHomeTabRingLayoutBinding
import com.evnelia.dudu.repository.bean.RingRecommendItemBean
import unnamed.CountFormat

class HomeTabRingAdapter : BaseQuickAdapter<RingRecommendItemBean, BaseDataBindingHolder<ItemHomeTabRingLayoutBinding>>(
    R.layout.item_home_tab_ring_layout
){
    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeTabRingLayoutBinding>,
        item: RingRecommendItemBean
    ) {
        holder.dataBinding?.run {
            Glide.with(ivCover)
                .load(item.imgurl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .centerCrop()
                .into(ivCover)
            tvSinger.text = item.singer
            // The icon follows item.isPlaying only when the row is rebound. Callers must change
            // the flag and then refresh that item.
            ivPlay.setImageResource(if (item.isPlaying) R.drawable.ic_stop else R.drawable.ic_play)
            tvTitle.text = item.title
            // listencount is a string. Null, non-numeric text such as "abc" and values beyond Int
            // range all become 0 before CountFormat formats them.
            tvListenCount.text = CountFormat.format(item.listencount?.toIntOrNull() ?: 0)
        }

    }

}
