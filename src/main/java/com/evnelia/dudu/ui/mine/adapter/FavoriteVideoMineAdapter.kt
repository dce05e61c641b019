/*
 * Shows favorite videos as cover-and-title cells, with the same two item types as the video
 * adapter that shows ads. Only type 1 cells are filled: each VideoBean's cover is loaded with
 * Glide and its title is shown. Type 2 cells are inflated from the ad layout and receive no
 * further binding.
 */
package com.evnelia.dudu.ui.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.VideoBean

class FavoriteVideoMineAdapter : BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {
    init {
        // 1: video item, 2: ad item
        addItemType(1, R.layout.item_favorite_video)
        addItemType(2, R.layout.item_favorite_video_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, multiItemBean: MultiItemBean) {
        when (holder.itemViewType) {
            1 -> {
                val imageView = holder.getView<ImageView>(com.cssq.ad.R.id.iv)
                val tvName = holder.getView<TextView>(com.cssq.ad.R.id.tv_title)
                // Type 1 beans must carry a VideoBean, otherwise the cast throws.
                val videoBean = multiItemBean.data as VideoBean
                //加载视频封面
                //加载图片
                Glide.with(imageView)
                    .load(videoBean.coverImgUrl)
                    .centerCrop()
                    .error(com.hkfycallshow.personality.R.drawable.ic_image_loding)
                    .placeholder(com.hkfycallshow.personality.R.drawable.ic_image_loding)
                    .into(imageView)
                tvName.text = videoBean.title

            }

        }

    }

}
