/*
 * Binds the ranking list's two row kinds. Ring rows show a rank counted from their position, a
 * play count and a cover, and their more button reports the ring and current position to
 * moreListener. Ad rows either clear and hide their slot for ad-free members or load an ad through
 * AdHelper with the view model's view cache.
 */
package com.evnelia.dudu.ui.home.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.home.viewmodel.HomeVpFragmentViewModel
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.hkfycallshow.personality.R
import unnamed.AdHelper
import unnamed.CountFormat
import unnamed.ViewUtils

/**
 * 榜单列表: ring rows (type 1) with their rank when showRank, and feed ad rows (type 2) whose ad
 * views the view model caches.
 */
class HomeVpListAdapter(
    private val moreListener: (RingtoneBean, Int) -> Unit,
    private val viewModel: HomeVpFragmentViewModel,
    private val showRank: Boolean
) : BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_home_vp)
        addItemType(2, R.layout.item_home_vp_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        when (holder.itemViewType) {
            1 -> {
                val ring = item.data as RingtoneBean
                // The rank counts only the ring rows up to and including this one, so ad rows take
                // no number. With an ad at index 6, the ring at 7 shows rank 7. Each bind scans
                // the list up to this row.
                val rank = data.take(holder.layoutPosition + 1).count { it.itemType == 1 }
                holder.setText(R.id.tv_rank, rank.toString())
                    .setGone(R.id.tv_rank, !showRank)
                    .setText(R.id.tv_title, ring.musicName)
                    .setText(R.id.tv_singer, ring.singer)
                    .setText(R.id.tv_play_count, CountFormat.format(ring.playCount.toIntOrNull() ?: 0))
                Glide.with(holder.itemView).load(ring.iconUrl).error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo).centerCrop().into(holder.getView<ImageView>(R.id.iv_cover))
                // The listener is set again on every bind, so it captures this bind's ring.
                // layoutPosition is read when the click happens.
                holder.getView<View>(com.cssq.ad.R.id.iv_more).setOnClickListener {
                    moreListener(ring, holder.layoutPosition)
                }
            }

            2 -> {
                val fl = holder.getView<FrameLayout>(R.id.fl_ad)
                // For ad-free members the slot's views are removed and the slot is hidden.
                if (ProjectConfig.config.isMemberADFree) {
                    fl.removeAllViews()
                    ViewUtils.gone(fl)
                } else {
                    // The key passed is the row's position as text, together with the view model's
                    // view cache.
                    AdHelper.loadAd(context, fl, holder.layoutPosition.toString(), viewModel.getViewCache())
                }
            }
        }
    }
}
