/*
 * Renders a mixed list of MultiItemBean entries: view type 1 shows a downloaded ringtone row and
 * view type 2 hosts an ad slot. Ringtone rows take a RingDownloadEntity from the bean's data, fill
 * name, singer, duration, play count and a running index, and pass the entity with its current
 * position to moreListener when the more icon is tapped. Ad rows either hide their container for
 * ad-free members or ask AdHelper to fill it, keyed by position and backed by the view model's ad
 * view cache.
 */
package com.evnelia.dudu.ui.mine.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.db.table.RingDownloadEntity
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.mine.viewmodel.DownloadRingActivityViewModel
import unnamed.AdHelper
import unnamed.CountFormat
import unnamed.ViewUtils

class DownRingAdapter(
    private val viewModel: DownloadRingActivityViewModel,
    private val moreListener: (RingDownloadEntity, Int) -> Unit
) : BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {
    init {
        // 1: ringtone item, 2: ad item
        addItemType(1, R.layout.item_download_ring)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, multiItemBean: MultiItemBean) {
        when (holder.itemViewType) {
            1 -> {
                // Marks the holder as not recyclable, so a bound ringtone row is not returned to
                // the pool for reuse.
                holder.setIsRecyclable(false)
                val tvName = holder.getView<TextView>(R.id.tv_music_name)
                val tvSinger = holder.getView<TextView>(R.id.tv_singer)
                val tvDuration = holder.getView<TextView>(com.cssq.base.R.id.tv_duration)
                val ivMore = holder.getView<ImageView>(com.cssq.ad.R.id.iv_more)
                val tvPlayNumber = holder.getView<TextView>(R.id.tv_play_count)
                val tvIndex = holder.getView<TextView>(R.id.imageView)
                // Requires every type 1 bean to carry a RingDownloadEntity; any other payload
                // throws ClassCastException here.
                val ring = multiItemBean.data as RingDownloadEntity
                tvPlayNumber.text = CountFormat.format(ring.playCount).toString()
                // The index is one-based and counts every row above, ad rows included: the row at
                // layoutPosition 3 shows "4".
                tvIndex.text = (holder.layoutPosition + 1).toString()
                tvName.text = ring.title
                tvSinger.text = ring.artist.toString()
                tvDuration.text = "${ring.duration}秒"
                ivMore.setOnClickListener {
                    // The position is read at tap time rather than at bind time, so it matches the
                    // row's place when clicked.
                    moreListener.invoke(ring, holder.layoutPosition)
                }
            }

            2 -> {
                val fl_ad = holder.getView<FrameLayout>(R.id.fl_ad)
                val position = holder.layoutPosition
                //加载广告配置
                fl_ad?.let {
                    // Ad-free members get an emptied, hidden container, so no ad space is left in
                    // the list.
                    if (ProjectConfig.getConfig().isMemberADFree) {
                        fl_ad?.removeAllViews()
                        ViewUtils.gone(it)
                    } else {
                        // The slot's position string keys the ad, and the view model's cache is
                        // shared with AdHelper across binds.
                        AdHelper.loadAd(context, it, position.toString(), viewModel.getAdViewCache())
                    }
                }
            }

        }


    }

}
