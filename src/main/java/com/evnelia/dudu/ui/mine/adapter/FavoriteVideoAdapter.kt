/*
 * Shows favorite videos as cover-and-title cells, mixed with ad cells that use their own
 * video-sized ad layout. Video cells read a VideoBean from the bean's data and load its cover with
 * Glide. Ad cells are hidden for ad-free members and otherwise filled by AdHelper using the
 * position as key and the view model's ad view cache.
 */
package com.evnelia.dudu.ui.mine.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.mine.viewmodel.FavoriteVideoMineFragmentViewModel
import unnamed.AdHelper
import unnamed.ViewUtils

class FavoriteVideoAdapter(
    private val viewModel: FavoriteVideoMineFragmentViewModel
) : BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {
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
                // Type 1 beans must carry a VideoBean, or the cast throws.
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

            2 -> {
                // The fl_ad id comes from the app's own R, matching the
                // item_favorite_video_ad_layout layout.
                val fl_ad = holder.getView<FrameLayout>(com.hkfycallshow.personality.R.id.fl_ad)
                val position = holder.layoutPosition
                //加载广告配置
                fl_ad?.let {
                    if (ProjectConfig.getConfig().isMemberADFree) {
                        fl_ad?.removeAllViews()
                        ViewUtils.gone(it)
                    } else {
                        // Ad loading runs on every bind of this cell, using the row position as
                        // the slot key.
                        AdHelper.loadAd(context, it, position.toString(), viewModel.getAdViewCache())
                    }
                }
            }

        }

    }

}
