/*
 * Renders the video history list of MultiItemBeans. init ties each item type to a layout, and
 * convert fills a type 2 row through AdHelper and a type 1 row from the VideoHistoryEntity it
 * carries. Glide is bound to the fragment's lifecycle for the image loads.
 */
package com.evnelia.dudu.ui.history.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnelia.dudu.db.table.VideoHistoryEntity
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.callvideo.VideoHistoryFragment
import com.evnelia.dudu.ui.history.viewmodel.VideoHistoryFragmentViewModel
import com.hkfycallshow.personality.R
import unnamed.AdHelper

/**
 * The cells of the video history: type 1 a video played, type 2 a feed ad.
 */
class HistoryCallVideoAdapter(
    private val fragment: VideoHistoryFragment,
    private val viewModel: VideoHistoryFragmentViewModel
) : BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_call_video)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        if (holder.itemViewType == 2) {
            // The ad view is kept in the view model's viewCache under the row position as text,
            // such as "5".
            AdHelper.loadAd(context, holder.getView<FrameLayout>(R.id.fl_ad), holder.layoutPosition.toString(), viewModel.viewCache)
            return
        }
        // A type 1 row that holds anything other than a VideoHistoryEntity throws
        // ClassCastException here.
        val video = item.data as VideoHistoryEntity
        Glide.with(fragment).load(video.coverImgUrl).centerCrop().error(R.drawable.ic_image_loding)
            .into(holder.getView<ImageView>(com.cssq.ad.R.id.iv))
        // The cover image also fills the head view, falling back to icon_customer.
        Glide.with(fragment).load(video.coverImgUrl).centerCrop().error(R.drawable.icon_customer)
            .into(holder.getView<ImageView>(R.id.iv_head))
        // Only the string "1" shows the liked icon.
        holder.setImageResource(R.id.iv_like, if (video.isCollect == "1") R.drawable.ic_like else R.drawable.ic_unlike)
        holder.setText(R.id.tv_like, video.listencount)
        holder.setText(com.cssq.ad.R.id.tv_title, video.title)
    }
}
