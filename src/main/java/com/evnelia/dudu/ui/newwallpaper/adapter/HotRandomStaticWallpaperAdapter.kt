/*
 * Binds a two-type RecyclerView list of MultiItemBean rows, where the item type picks the layout
 * registered in init. Type 1 rows show a wallpaper's title and its image, loaded by Glide with
 * rounded corners and center crop; type 2 rows hold an ad container. For members with ad-free
 * status the container is emptied, otherwise AdHelper fills it, given the row's layout position
 * and the view cache held by the view model passed in.
 */
package com.evnelia.dudu.ui.newwallpaper.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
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
import com.evnelia.dudu.ui.newwallpaper.model.HotRandomStaticWallpaperFragmentViewModel
import unnamed.AdHelper
import unnamed.ViewUtils

class HotRandomStaticWallpaperAdapter(private val viewModel: HotRandomStaticWallpaperFragmentViewModel) :
    BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_hot_recommend_static_wallpaper_layout)
        addItemType(2, R.layout.item_home_vp_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        when (holder.itemViewType) {
            1 -> {
                // Throws ClassCastException if a type 1 item carries data other than
                // BaseWallpaperModel.
                val wallpaper = item.data as BaseWallpaperModel
                val iv = holder.getView<ImageView>(R.id.iv)
                holder.getView<TextView>(R.id.tv_name).text = wallpaper.title
                // The same loading drawable serves as placeholder and as error image; the corner
                // radius is 25 pixels.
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
                    // A recycled holder may still hold an ad from an earlier bind, so the
                    // container is cleared before release.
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
