/*
 * Fills a bottom-sheet list of MoreSheetBean actions, each showing an icon and name. A small ad
 * marker is shown beside some actions depending on project configuration: it appears only when ad
 * icons are enabled and the action is UPLOAD or RING and has not yet been unlocked by a reward ad
 * for the given musicId. Every other case hides the marker.
 */
package com.evnelia.dudu.ui.mine.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemMoreSheetBinding
import com.evnelia.dudu.repository.bean.BottomTypeEnum
import com.evnelia.dudu.repository.bean.MoreSheetBean
import unnamed.ViewUtils

/**
 * musicId identifies the track whose reward-unlock state decides the ad markers.
 */
class MoreSheetAdapter(private val musicId: String) :
    BaseQuickAdapter<MoreSheetBean, BaseDataBindingHolder<ItemMoreSheetBinding>>(
        R.layout.item_more_sheet
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemMoreSheetBinding>, item: MoreSheetBean) {
        holder.dataBinding?.let {
            //显示图片
            Glide.with(it.ivIcon)
                .load(item.icon)
                .centerCrop()
                .into(it.ivIcon)
            it.tvName.text = item.name

            // When ad icons are disabled the marker is hidden for every action.
            if (ProjectConfig.getConfig().isShowAdIcon) {
                when (item.type) {
                    BottomTypeEnum.UPLOAD -> {
                        //查询是否需要激励,true是已解锁
                        if (ProjectConfig.getConfig().isADRewordFree(musicId, true)) {
                            // ivAd is forced non-null, so the item layout must contain it or
                            // binding throws.
                            ViewUtils.gone(it.ivAd!!)
                        } else {
                            //给ImageView添加图标点
                            ViewUtils.visible(it.ivAd!!)
                        }
                    }

                    BottomTypeEnum.RING -> {
                        //查询设置铃声是否需要激励,true是已解锁
                        if (ProjectConfig.getConfig().isADRewordFree(musicId, false)) {
                            ViewUtils.gone(it.ivAd!!)
                        } else {
                            //给ImageView添加图标点
                            ViewUtils.visible(it.ivAd!!)
                        }
                    }

                    else -> ViewUtils.gone(it.ivAd!!)

                }
            } else {
                // Hiding here as well keeps a reused row from showing a marker left over from an
                // earlier bind.
                ViewUtils.gone(it.ivAd!!)
            }

        }

    }

}
