/*
 * Binds a RecyclerView list of MultiItemBean rows in two types, reusing the static wallpaper card
 * layout for videos. Type 1 rows show only a video's thumbnail, loaded by Glide with rounded
 * corners, center crop and a cross-fade as it appears; type 2 rows carry an ad container. That
 * container is cleared for ad-free members and otherwise handed to AdHelper along with the row
 * position and the view cache of the view model.
 */
package com.evnelia.dudu.ui.newwallpaper.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.newwallpaper.model.HotRecommendTrendsWallpaperFragmentViewModel
import unnamed.AdHelper
import unnamed.NewestVideoModel
import unnamed.ViewUtils

class HotRecommendTrendsWallpaperAdapter(private val viewModel: HotRecommendTrendsWallpaperFragmentViewModel) :
    BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_hot_recommend_static_wallpaper_layout)
        addItemType(2, R.layout.item_home_vp_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        when (holder.itemViewType) {
            1 -> {
                // The cast throws ClassCastException when type 1 data is not a NewestVideoModel.
                val video = item.data as NewestVideoModel
                val iv = holder.getView<ImageView>(R.id.iv)
                // The thumbnail URL is loaded, not the video, and the loading drawable stands in
                // both while it loads and if it fails.
                Glide.with(iv).applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.drawable.ic_image_loding)
                        .placeholder(R.drawable.ic_image_loding)
                )
                    .load(video.thumbnail)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv)
            }

            2 -> {
                //是否是会员免广告，是则不显示
                val fl = holder.getView<FrameLayout>(R.id.fl_ad)
                val position = holder.layoutPosition
                if (ProjectConfig.config.isMemberADFree()) {
                    // Removing views before release keeps an ad from an earlier bind of this
                    // recycled holder off screen.
                    fl.removeAllViews()
                    ViewUtils.release(fl)
                } else {
                    AdHelper.loadAd(context, fl, position.toString(),
                        viewModel.viewCache
                    )
                }
            }

            else -> {}
        }

    }




}
