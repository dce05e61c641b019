/*
 * Supplies banner pages that each show a video item's cover image, all built from the item_banner
 * layout.
 */
package com.evnelia.dudu.ui.hometab.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.VideoMultiItem
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MainBannerAdapter: BaseBannerAdapter<VideoMultiItem>() {

    override fun bindData(
        holder: BaseViewHolder<VideoMultiItem?>?,
        data: VideoMultiItem?,
        position: Int,
        pageSize: Int
    ) {
        // A null holder skips binding. A null item or videoBean loads a null URL, and no
        // placeholder is set for that case.
        holder?.let {
            Glide.with(it.itemView)
                .load(data?.videoBean?.coverImgUrl)
                .into(it.itemView.findViewById<ImageView>(R.id.iv_banner))
        }
    }

    /**
     * viewType is ignored, so every page uses one layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }
}
