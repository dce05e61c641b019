/*
 * Binds search rows by their type. A video row gets its cover through Glide, cropped to fill,
 * along with its title. Any other row gets a feed ad loaded into fl_ad by AdHelper, keyed by its
 * layout position and sharing the view model's viewCache.
 */
package com.evnelia.dudu.ui.search.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.search.viewmodel.SearchVideoFragmentViewModel
import com.hkfycallshow.personality.R
import unnamed.AdHelper

/** The search results: type 1 a video, type 2 a feed ad. */
class SearchVideoAdapter(private val viewModel: SearchVideoFragmentViewModel) :
    BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {

    init {
        // These numbers must match the itemType of each MultiItemBean, and 2 is the value
        // SearchActivity widens to both columns.
        addItemType(1, R.layout.item_search_video)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        when (val video = item.data) {
            is VideoBean -> {
                Glide.with(context).load(video.coverImgUrl).centerCrop().error(R.drawable.ic_image_loding)
                    .into(holder.getView<ImageView>(com.cssq.ad.R.id.iv))
                holder.setText(com.cssq.ad.R.id.tv_title, video.title)
            }
            else -> AdHelper.loadAd(context, holder.getView<FrameLayout>(R.id.fl_ad), holder.layoutPosition.toString(), viewModel.viewCache)
        }
    }
}
