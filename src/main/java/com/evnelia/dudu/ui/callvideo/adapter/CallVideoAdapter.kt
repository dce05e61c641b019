/*
 * Binds the video grid's list, where type 1 items are video cards and type 2 items are ad slots.
 * Video cards load the cover into both the main image and the head image using Glide and show the
 * like icon, the count and the title, with empty text when videoBean is null. Ad slots are cleared
 * and hidden for ad-free members; otherwise AdHelper loads an ad into the slot using the row
 * position as a key and the parameters from viewModel.adParams().
 */
package com.evnelia.dudu.ui.callvideo.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.repository.bean.VideoMultiItem
import com.evnelia.dudu.ui.callvideo.viewmodel.CallVideoVpFragmentViewModel
import unnamed.AdHelper
import unnamed.ViewUtils

/**
 * 视频适配器
 */
class CallVideoAdapter(private val index: Int, private val viewModel: CallVideoVpFragmentViewModel) :
    BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder>(null) {
    /**
     * The list starts empty because null is passed to the base adapter, and items arrive later
     * through the adapter's list setters.
     */
    init {
        addItemType(1, R.layout.item_call_video)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(helper: BaseViewHolder, item: VideoMultiItem) {
        when (helper.itemViewType) {
            1 -> {
                val data: VideoBean? = item.videoBean
                val img: ImageView = helper.getView(com.cssq.ad.R.id.iv)
                val ivHead: ImageView = helper.getView(R.id.iv_head)
                val ivLike: ImageView = helper.getView(R.id.iv_like)
                val tvLike: TextView = helper.getView(R.id.tv_like)
                val title: TextView = helper.getView(com.cssq.ad.R.id.tv_title)

                // A null videoBean or cover URL gives an empty model string; load failures show
                // the error drawable.
                Glide.with(img).load(data?.coverImgUrl ?: "")
                    .centerCrop().error(R.drawable.ic_image_loding)
                    .placeholder(R.drawable.ic_image_loding).into(img)
                Glide.with(ivHead).load(data?.coverImgUrl ?: "")
                    .centerCrop().error(R.drawable.icon_customer)
                    .placeholder(R.drawable.icon_customer).into(ivHead)
                // Only the exact string "1" counts as collected; any other value, or null, shows
                // the unliked icon.
                ivLike.setImageResource(if (data?.isCollect == "1") R.drawable.ic_like else R.drawable.ic_unlike)
                tvLike.text = data?.listencount ?: ""
                title.text = data?.title ?: ""
            }
            2 -> {
                val flAd: FrameLayout = helper.getView(R.id.fl_ad)
                // The ad key is the row's current layout position as text; for example, an ad at
                // row 5 loads with the key "5".
                val index = helper.layoutPosition
                if (ProjectConfig.config.isMemberADFree) {
                    flAd.removeAllViews()
                    ViewUtils.hide(flAd)
                } else {
                    AdHelper.loadAd(
                        context,
                        flAd,
                        index.toString(),
                        viewModel.adParams()
                    )
                }
            }

            else -> {

            }
        }
    }
}
