/*
 * Binds the full-screen, swipeable video preview pages, one layout per VideoMultiItem of type 1.
 * Each bind preloads the page's video into VideoCacheManager under its position, and that URL is
 * removed from the cache when the page's view leaves the window. The ad icon views follow
 * ProjectConfig.config.isShowAdIcon, and the listed child view ids are registered so clicks on
 * them reach the adapter's child click listener. Like button changes are passed to
 * itemLikeListener along with the page position.
 */
package com.evnelia.dudu.ui.callvideo.adapter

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
import unnamed.ViewUtils

/**
 * datas is kept so onViewDetachedFromWindow can read the detached page's item by position.
 */
class CallPreviewAdapter(
    private val datas: MutableList<VideoMultiItem>,
    private val showDetail: Boolean
) : BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder>(datas) {
    /**
     * Set by the owner to get like and unlike changes; when it is null, those changes are dropped.
     */
    var itemLikeListener: OnItemLikeListener? = null

    init {
        addItemType(1, R.layout.call_preview_item_tik_tok)
        addChildClickViewIds(
            R.id.ll_call_show,
            R.id.ll_wallpaper,
            R.id.btn_like,
            R.id.tv_cd,
            R.id.tv_ring,
            R.id.tv_ring_2,
            R.id.tv_share,
            R.id.iv_set_wallpaper_ad,
            R.id.iv_set_call_show_ad,
            R.id.ll_crbt,
            R.id.tv_ring_download
        )
    }

    /**
     * Only type 1 is bound; each item of that type must have a non-null videoBean, or the !!
     * throws.
     */
    override fun convert(helper: BaseViewHolder, item: VideoMultiItem) {
        when (helper.itemViewType) {
            1 -> {
                val bean = item.videoBean!!
                bindItem(helper, bean)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The position is read after detach, and an out-of-range value, such as -1 for a holder
        // already removed, throws inside the try and is ignored, so no cache entry is removed.
        try {
            val position = holder.layoutPosition
            val data = datas[position].videoBean
            if (data != null) {
                VideoCacheManager.getInstance(context)
                    .remove(data.videoUrl)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The position is captured once at bind time and reused for both the cache preload and the
     * like callbacks.
     */
    private fun bindItem(holder: BaseViewHolder, bean: VideoBean) {
        val position = holder.layoutPosition
        val tiktokView = holder.getView<TikTokView>(R.id.tiktok_View)
        val ll = holder.getView<View>(com.cssq.base.R.id.ll)
        val llCrbt = holder.getView<View>(R.id.ll_crbt)
        val imgThumbnail = tiktokView.findViewById<ImageView>(R.id.iv_thumbnail)
        val cdAD = holder.getView<View>(R.id.iv_cd_ad)
        val cdADw = holder.getView<View>(R.id.iv_cd_adw)
        val tvName = holder.getView<TextView>(com.cssq.ad.R.id.tv_name)
        val cdAD2 = holder.getView<View>(R.id.iv_cd_ad2)
        val cdAD3 = holder.getView<View>(R.id.iv_cd_ad3)
        val iv_set_wallpaper_ad = holder.getView<View>(R.id.iv_set_wallpaper_ad)
        val iv_set_call_show_ad_c = holder.getView<View>(R.id.iv_set_call_show_ad_c)
        val iv_set_call_show_ad = holder.getView<View>(R.id.iv_set_call_show_ad)

        // Both branches set every ad icon view, so a recycled holder never keeps the state from
        // its previous page.
        if (ProjectConfig.config.isShowAdIcon){
            ViewUtils.show(iv_set_wallpaper_ad)
            ViewUtils.show(iv_set_call_show_ad)
            ViewUtils.show(cdAD)
            ViewUtils.show(cdADw)
            ViewUtils.show(cdAD2)
            ViewUtils.show(cdAD3)
            ViewUtils.show(iv_set_call_show_ad_c)
        }else{
            ViewUtils.hide(iv_set_wallpaper_ad)
            ViewUtils.hide(iv_set_call_show_ad)
            ViewUtils.hide(cdAD)
            ViewUtils.hide(cdADw)
            ViewUtils.hide(cdAD2)
            ViewUtils.hide(cdAD3)
            ViewUtils.hide(iv_set_call_show_ad_c)
        }

        //设置进入预览界面显示详情 不显示MV详情
        if (!showDetail) {
            ViewUtils.hide(ll)
        }

        // The preload started here is paired with the remove in onViewDetachedFromWindow, both
        // keyed by the same videoUrl.
        VideoCacheManager.getInstance(context).preload(bean.videoUrl, position)
        Glide.with(context)
            .load(bean.coverImgUrl)
            .into(imgThumbnail)

        // Stores the holder on the item view so code that only has the view can get back to its
        // holder.
        holder.itemView.tag = holder
        tvName.text = bean.title

        // A new listener replaces the previous one on each bind, so a recycled button reports the
        // position of its current page.
        holder.getView<LikeButton>(R.id.btn_like).setOnLikeListener(object:OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                itemLikeListener?.onLikeChanged(true, position)
            }

            override fun unLiked(likeButton: LikeButton) {
                itemLikeListener?.onLikeChanged(false,position)
            }
        })

        // The title is written to both tv_name and tv_title.
        holder.getView<TextView>(com.cssq.ad.R.id.tv_title).text = bean.title
    }

    interface OnItemLikeListener {
        fun onLikeChanged(like: Boolean, position: Int)
    }
}
