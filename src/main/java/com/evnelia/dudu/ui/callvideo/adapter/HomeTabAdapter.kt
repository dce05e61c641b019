/*
 * Binds the home tab's category cards from HomeRingsRankBean items, and places a feed ad from the
 * hosting activity into rows whose type is missing. Every row gets a name, a cover image loaded
 * with Glide, and a flag icon chosen by type_name.
 */
package com.evnelia.dudu.ui.callvideo.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.AdBaseActivity
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.HomeRingsRankBean
import unnamed.ViewUtils

class HomeTabAdapter(private val activity: AdBaseActivity<*,*>):BaseQuickAdapter<HomeRingsRankBean, BaseViewHolder>(R.layout.item_home_tab) {
    override fun convert(holder: BaseViewHolder, item: HomeRingsRankBean) {
        // A null or empty type marks an ad row. Content is hidden and a feed ad is placed, and the
        // name, cover and flag below are still bound. A recycled holder gets its content back.
        if (item.type.isNullOrEmpty()){
            ViewUtils.hide(holder.getView(R.id.ll_content))
            ViewUtils.show(holder.getView(R.id.ad_content))
            // The ad is requested again every time an ad row is bound, including when a holder is
            // rebound.
            activity.adStartFeed(holder.getView<ViewGroup>(R.id.ad_content))
        } else {
            ViewUtils.show(holder.getView(R.id.ll_content))
            ViewUtils.hide(holder.getView(R.id.ad_content))
        }
        holder.setText(com.cssq.ad.R.id.name, item.type_name)
        Glide.with(holder.itemView).load(item.simg).into(holder.itemView.findViewById<ImageView>(R.id.iv_cover))
        // A name not listed below leaves the flag unchanged, so a recycled holder keeps the flag
        // from its previous item.
        when (item.type_name) {
            "怀旧经典" -> {
                // Each of the six known category names has its own flag drawable.
                holder.setImageResource(R.id.flag, R.drawable.po2)
            }

            "搞笑趣味" -> {
                holder.setImageResource(R.id.flag, R.drawable.po5)
            }

            "电子音乐" -> {
                holder.setImageResource(R.id.flag, R.drawable.po3)
            }

            "热门流行" -> {
                holder.setImageResource(R.id.flag, R.drawable.po1)
            }

            "潮流音乐" -> {
                holder.setImageResource(R.id.flag, R.drawable.po4)
            }

            "纯音乐" -> {
                holder.setImageResource(R.id.flag, R.drawable.po6)
            }

            else -> {
            }
        }
    }
}
