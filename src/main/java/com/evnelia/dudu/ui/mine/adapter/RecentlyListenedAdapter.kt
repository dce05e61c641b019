/*
 * Binds a mixed list of listening-history rows and ad rows for a RecyclerView. Each MultiItemBean
 * picks its layout by itemType, and convert fills the ring layout from a RingHistoryEntity or
 * fills the ad slot. Taps on the more icon go back to the caller through moreListener with the
 * entity and the row's position. Ad rows draw on the view model's adCache.
 */
package com.evnelia.dudu.ui.mine.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.db.table.RingHistoryEntity
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.mine.viewmodel.RecentlyRingActivityViewModel
import unnamed.AdHelper
import unnamed.ViewUtils
import unnamed.CountFormat

class RecentlyListenedAdapter (
    private val viewModel: RecentlyRingActivityViewModel,
    private val moreListener: (RingHistoryEntity, Int) -> Unit
): BaseMultiItemQuickAdapter<MultiItemBean,BaseViewHolder>() {
    init {
        // Type 1 is a ring row and type 2 an ad row; these numbers must match the itemType values
        // in the list, and the row numbering below treats only 2 as an ad.
        addItemType(1, R.layout.item_recently_listened)
        addItemType(2, R.layout.item_common_ad_layout)
    }
    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        when(holder.itemViewType) {
            1->{
                val tvPosition = holder.getView<TextView>(R.id.tv_position)
                val tvTitle = holder.getView<TextView>(com.cssq.ad.R.id.tv_title)
                val tvSinger = holder.getView<TextView>(R.id.tv_singer)
                val tvDuration = holder.getView<TextView>(com.cssq.base.R.id.tv_duration)
                val tvPlayCount = holder.getView<TextView>(R.id.tv_play_count)
                val ivMore = holder.getView<View>(com.cssq.ad.R.id.iv_more)
                // A type-1 row whose data is not a RingHistoryEntity fails here with a
                // ClassCastException.
                val data = item.data as RingHistoryEntity
                // The 1-based number counts ring rows only: a ring after one ad at position 2 shows
                // "2".
                tvPosition.text = "${this@RecentlyListenedAdapter.data.take(holder.layoutPosition + 1).count { it.itemType != 2 }}"
                tvTitle.text = data.title
                tvSinger.text = "${data.artist}"
                tvDuration.text = "${data.duration}秒"
                tvPlayCount.text = "${CountFormat.format(data.playCount)}"
                ivMore.setOnClickListener {
                    // layoutPosition is read at tap time, not bind time, so it follows rows that
                    // have moved since binding.
                    moreListener.invoke(data,holder.layoutPosition)
                }
            }
            2->{
                val adRoot = holder.getView<FrameLayout>(R.id.fl_ad)
                val position = holder.layoutPosition
                // For ad-free members any ad views left from earlier binds are cleared and the
                // slot hidden; otherwise the bind-time position, as a string, goes to
                // AdHelper.loadAd with the shared adCache.
                if (ProjectConfig.config.isMemberADFree) {
                    adRoot.removeAllViews()
                    ViewUtils.hide(adRoot)
                }else {
                    AdHelper.loadAd(
                        context,
                        adRoot,
                        position.toString(),
                        viewModel.adCache
                    )
                }
            }
        }
    }
}
