/*
 * Binds a two-type RecyclerView list of MultiItemBean rows whose item type selects a layout from
 * init. Type 1 rows load a wallpaper image into the card with Glide, rounded and center-cropped,
 * with no title set; type 2 rows host an ad. Ad rows are cleared when the member is ad-free and
 * otherwise filled through AdHelper with the row position and the view model's view cache.
 */
package com.evnelia.dudu.ui.newwallpaper.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.wallpaper.model.BaseWallpaperModel
import com.evnelia.dudu.ui.newwallpaper.model.HotRecommendStaticWallpaperFragmentViewModel
import unnamed.AdHelper
import unnamed.ViewUtils

class HotRecommendStaticWallpaperAdapter(private val viewModel: HotRecommendStaticWallpaperFragmentViewModel) :
    BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {

    /**
     * Only types 1 and 2 are registered, and convert binds nothing for any other type.
     */
    init {
        addItemType(1, R.layout.item_hot_recommend_static_wallpaper_layout)
        addItemType(2, R.layout.item_home_vp_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        when (holder.itemViewType) {
            1 -> {
                // A type 1 item whose data is not a BaseWallpaperModel makes this cast throw.
                val wallpaper = item.data as BaseWallpaperModel
                val iv = holder.getView<ImageView>(R.id.iv)
                Glide.with(iv).applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.drawable.ic_image_loding)
                        .placeholder(R.drawable.ic_image_loding)
                )
                    .load(wallpaper.imageUrl)
                    .into(iv)
            }

            2 -> {
                //是否是会员免广告，是则不显示
                val fl = holder.getView<FrameLayout>(R.id.fl_ad)
                val position = holder.layoutPosition
                if (ProjectConfig.config.isMemberADFree()) {
                    fl.removeAllViews()
                    ViewUtils.release(fl)
                } else {
                    // The position goes over as text, so the row at position 4 is passed as "4".
                    AdHelper.loadAd(context, fl, position.toString(),
                        viewModel.viewCache
                    )
                }
            }

            else -> {}
        }

    }




}
