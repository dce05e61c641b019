/*
 * Binds a list of wishes mixed with ad rows, type 1 using the wish layout and type 2 the common ad
 * layout. A wish row shows title, date and tag, and its stage flag picks both the stage background
 * and whether the title is struck through. Ad rows are cleared for ad-free members or else loaded
 * through AdHelper using the row position and the cache from the view model's getAdViewCache.
 */
package com.evnelia.dudu.ui.newwallpaper.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.home.viewmodel.WallpaperTabFragmentViewModel
import com.evnelia.dudu.ui.wallpaper.model.WishBean
import unnamed.AdHelper
import unnamed.EditTextUtils
import unnamed.ViewUtils

class WishAdapter(private val ad: AdBaseActivity<*, *>, private val viewModel: WallpaperTabFragmentViewModel) :
    BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_wish)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        // Each holder is marked not recyclable, so its views, including any loaded ad container,
        // are not put back into the pool for reuse by another row.
        holder.setIsRecyclable(false)
        when (holder.itemViewType) {
            1 -> {
                // Throws ClassCastException if a type 1 item carries data other than WishBean.
                val wishInfo = item.data as WishBean
                // The tag gets a leading #, so a tag of work shows as #work; a true stage draws
                // wish_no, a false one wish_yes.
                holder.setText(R.id.title, wishInfo.title)
                    .setText(R.id.date, wishInfo.date)
                    .setText(R.id.tag, "#" + wishInfo.tag)
                    .setBackgroundResource(R.id.stage, if(wishInfo.stage) R.drawable.wish_no else R.drawable.wish_yes)

                val title = holder.getView<TextView>(R.id.title)
                if(wishInfo.stage){
                    EditTextUtils.setStrikeThrough(title)
                }else{
                    EditTextUtils.clearStrikeThrough(title)
                }

            }

            2 -> {

                //是否是会员免广告，是则不显示
                val fl = holder.getView<FrameLayout>(R.id.fl_ad)
                val position = holder.layoutPosition
                if (ProjectConfig.config.isMemberADFree()) {
                    fl.removeAllViews()
                    ViewUtils.release(fl)
                } else {
                    AdHelper.loadAd(context, fl, position.toString(),
                        viewModel.getAdViewCache()
                    )
                }
            }

            else -> {}
        }

    }

}
