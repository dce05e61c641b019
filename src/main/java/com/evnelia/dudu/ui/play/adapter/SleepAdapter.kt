/*
 * Binds SleepBean records (title, start, end, duration) into rows and places feed ads into some
 * rows. The AdBaseActivity given to the constructor loads each ad into the row's container.
 */
package com.evnelia.dudu.ui.play.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.ad.startover.AdInit
import com.cssq.base.base.AdBaseActivity
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemSleepBinding
import com.evnelia.dudu.ui.wallpaper.model.SleepBean

class SleepAdapter(private val adBaseActivity: AdBaseActivity<*, *>) :
    BaseQuickAdapter<SleepBean, BaseDataBindingHolder<ItemSleepBinding>>(R.layout.item_sleep) {

    override fun convert(holder: BaseDataBindingHolder<ItemSleepBinding>, item: SleepBean) {
        holder.dataBinding?.apply {
            tvTitle.text = item.title
            tvStartTime.text = item.startTime
            tvEndTime.text = item.endTime
            tvTime.text = item.duration

            // Feed ad on every even position except the first item; a recycled row loses its ad
            if (holder.layoutPosition % 2 == 0 && holder.layoutPosition != 0 && !AdInit.isBlackAd()) {
                // For example, positions 2 and 4 request an ad, while positions 0, 1 and 3 clear
                // the container. No position gets an ad while AdInit.isBlackAd() returns true.
                adBaseActivity.adStartFeed(adContainer)
            } else {
                adContainer.removeAllViews()
            }
        }
    }

}
