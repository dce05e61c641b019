/*
 * Renders favorite ringtones mixed with ad slots: view type 1 is a ringtone row built from a
 * RingtoneBean, and view type 2 is an ad container. Ringtone rows load the cover with Glide, show
 * name, singer and a formatted play count, and report the bean and the row's current position to
 * moreListener when the more icon is tapped. Ad rows are hidden for ad-free members; otherwise
 * AdHelper fills them using the row position as key and the view model's ad view cache.
 */
package com.evnelia.dudu.ui.mine.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.mine.viewmodel.FavoriteRingFragmentViewModel
import unnamed.AdHelper
import unnamed.CountFormat
import unnamed.ViewUtils

class FavoriteAdapter(
    private val viewModel: FavoriteRingFragmentViewModel,
    private val moreListener: (RingtoneBean, Int) -> Unit
) :
    BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {
    init {
        // 1: ringtone item, 2: ad item
        addItemType(1, R.layout.item_favorite)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, multiItemBean: MultiItemBean) {
        when (holder.itemViewType) {
            1 -> {
                val tvName = holder.getView<TextView>(R.id.tv_music_name)
                val tvSinger = holder.getView<TextView>(R.id.tv_singer)
                val tvPlayCount = holder.getView<TextView>(R.id.tv_listener)
                val iv_more = holder.getView<ImageView>(com.cssq.ad.R.id.iv_more)
                val imageView = holder.getView<ImageFilterView>(R.id.imageView)
                // Requires type 1 beans to carry a RingtoneBean; any other payload fails the cast.
                val ringtoneBean = multiItemBean.data as RingtoneBean
                //加载图片
                Glide.with(imageView)
                    .load(ringtoneBean.iconUrl)
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .centerCrop()
                    .into(imageView)
                tvName.text = ringtoneBean.musicName
                tvSinger.text = ringtoneBean.singer.toString()
                tvPlayCount.text =
                    CountFormat.format(ringtoneBean.playCount.toIntOrNull() ?: 0).toString()
                iv_more.setOnClickListener {
                    // Uses the position at tap time, so moves made after binding are reflected.
                    moreListener.invoke(ringtoneBean, holder.layoutPosition)
                }
            }

            2 -> {
                val fl_ad = holder.getView<FrameLayout>(R.id.fl_ad)
                val position = holder.layoutPosition
                //加载广告配置
                fl_ad?.let {
                    // Clearing and hiding the container for ad-free members removes both any
                    // earlier ad views and the blank space.
                    if (ProjectConfig.getConfig().isMemberADFree) {
                        fl_ad?.removeAllViews()
                        ViewUtils.gone(it)
                    } else {
                        // Each ad slot is keyed by its position string, with ad views cached
                        // through the view model.
                        AdHelper.loadAd(context, it, position.toString(), viewModel.getAdViewCache())
                    }
                }
            }

        }
    }

}
