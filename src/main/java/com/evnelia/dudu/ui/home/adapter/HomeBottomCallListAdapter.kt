/*
 * Binds a grid of rings. Type 1 rows get a cover, title and singer, and type 2 rows inflate the ad
 * layout.
 */
package com.evnelia.dudu.ui.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.hkfycallshow.personality.R

/**
 * 铃声宫格: a cover, name and singer per ring (type 1); type 2 is a feed ad slot.
 */
class HomeBottomCallListAdapter : BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_home_bottom_call)
        addItemType(2, R.layout.item_home_vp_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        // Any row whose data is not a RingtoneBean, such as an ad row, is left as inflated.
        val ring = item.data as? RingtoneBean ?: return
        holder.setText(R.id.tv_title, ring.musicName).setText(R.id.tv_singer, ring.singer)
        // The app logo shows while the cover loads and if it fails.
        Glide.with(holder.itemView).load(ring.iconUrl).error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo).centerCrop().into(holder.getView<ImageView>(R.id.iv_cover))
    }
}
