/*
 * Binds video items to rows with a cover image and a title, using a plain view holder rather than
 * data binding.
 */
package com.evnelia.dudu.ui.hometab.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.VideoMultiItem

class MainVideoAdapter: BaseQuickAdapter<VideoMultiItem, BaseViewHolder>(R.layout.item_video_main) {
    override fun convert(holder: BaseViewHolder, data: VideoMultiItem) {
        Glide.with(holder.itemView)
            .load(data.videoBean?.coverImgUrl)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_cover))
        // The title view's id comes from the com.cssq.ad R class, so item_video_main must contain
        // a view with that id.
        holder.setText(com.cssq.ad.R.id.tv_name,data.videoBean?.title)
    }
}
