/*
 * Shows VideoMultiItem entries of view type 1 as full-screen video pages, binding the cover,
 * title, like state and like count. Like toggles are forwarded with the row position to an
 * optional OnLikeChangeListener. Each bind asks VideoCacheManager to preload the video URL, and
 * detaching a view removes that URL again. Clicks on the call-show, wallpaper and close views are
 * registered as child clicks for the caller to handle. The list passed in is kept so items can be
 * looked up on detach.
 */
package com.evnelia.dudu.ui.play.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.like.LikeButton
import com.like.OnLikeListener
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.repository.bean.VideoMultiItem
import com.evnelia.dudu.ui.video.TikTokView
import unnamed.VideoCacheManager
import unnamed.hide

class VideoAdapter(
    private val datas: MutableList<VideoMultiItem>,
    private val showControls: Boolean
) :
    BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder>(datas) {
    init {
        // Only type 1 has a layout, and convert binds nothing for other types.
        addItemType(1, R.layout.video_item_tik_tok)
        addChildClickViewIds(
            R.id.tv_call_show,
            R.id.tv_wallpaper,
            R.id.tv_close
        )
    }

    var listener: OnLikeChangeListener? = null

    private fun bindVideo(holder: BaseViewHolder, videoBean: VideoBean) {
        // The position is captured once and used by both like callbacks, so they report the
        // position from bind time even if rows later move.
        val position: Int = holder.layoutPosition
        val tiktokView: TikTokView = holder.getView(R.id.tiktok_View)
        val controller: View = holder.getView(com.cssq.base.R.id.ll)
        val thumb: ImageView = tiktokView.findViewById(R.id.iv_thumbnail)
        val tvCallShow = holder.getView<View>(R.id.tv_call_show)
        if (ProjectConfig.config.hideCallShow()) {
            tvCallShow.hide()
        }
        if (!showControls) {
            controller.hide()
        }
        //预加载
        VideoCacheManager.getInstance(context).preload(videoBean.videoUrl, position)
        Glide.with(context).load(videoBean.coverImgUrl).into(thumb)

        holder.itemView.tag = holder
        holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_name)?.let { tv ->
            tv.text = videoBean.title
        }


        val likeButton = holder.getView<LikeButton>(R.id.btn_like)
        // isCollect is a string. Only text that parses to 1 counts as liked, so null or
        // non-numeric values show as not liked.
        likeButton.isLiked = videoBean.isCollect?.toIntOrNull() == 1
        likeButton.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                listener?.onLikeChanged(true, position)
            }

            override fun unLiked(likeButton: LikeButton) {
                listener?.onLikeChanged(false, position)
            }

        })

        holder.getView<TextView>(R.id.tv_like_num).text = videoBean.collectCount.toString()


        // Consumes clicks on the video view without further action
        tiktokView.setOnClickListener {
        }

    }


    override fun convert(holder: BaseViewHolder, item: VideoMultiItem) {
        if (holder.itemViewType == 1) {
            // Every type 1 item is expected to carry a videoBean; a null one throws here.
            bindVideo(holder, item.videoBean!!)
        }
    }


    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        runCatching {
            // runCatching absorbs a position outside the list, such as -1 once the holder no
            // longer has a position, so detaching never crashes.
            datas[holder.layoutPosition].videoBean?.apply {
                VideoCacheManager.getInstance(context).remove(videoUrl)
            }
        }
    }

    interface OnLikeChangeListener {
        fun onLikeChanged(isLiked: Boolean, position: Int)
    }

    companion object
}
