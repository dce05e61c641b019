/*
 * Binds a song sheet list where song rows (type 1, RingtoneBean) and ad rows (type 2) share one
 * adapter. convert fills the song layout with a running number, name, singer, duration and play
 * count, or fills the ad slot from the view model's adCache. The more icon reports the song and
 * its position through moreListener at tap time.
 */
package com.evnelia.dudu.ui.mine.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.mine.viewmodel.SongSheetActivityViewModel
import unnamed.AdHelper
import unnamed.ViewUtils

class SongSheetAdapter (
    private val viewModel: SongSheetActivityViewModel,
    private val moreListener: (RingtoneBean, Int) -> Unit
): BaseMultiItemQuickAdapter<MultiItemBean,BaseViewHolder>() {
    init {
        addItemType(1, R.layout.item_song_sheet)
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
                val data = item.data as RingtoneBean
                // The 1-based number counts song rows only, not ad rows.
                tvPosition.text = "${this@SongSheetAdapter.data.take(holder.layoutPosition + 1).count { it.itemType != 2 }}"
                tvTitle.text = data.musicName
                tvSinger.text = "${data.singer}"
                tvDuration.text = "${data.duration}秒"
                // The play count is shown as is, with no number formatting.
                tvPlayCount.text = "${data.playCount}"
                ivMore.setOnClickListener {
                    moreListener.invoke(data,holder.layoutPosition)
                }
            }
            2->{
                val adRoot = holder.getView<FrameLayout>(R.id.fl_ad)
                val position = holder.layoutPosition
                // Ad-free members get the slot emptied and hidden; others get an ad loaded under
                // the bind-time position string.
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
