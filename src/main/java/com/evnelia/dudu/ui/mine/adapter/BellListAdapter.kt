/*
 * Binds each RingBillBean to an item_bell_list row through data binding, writing a combined title
 * line and loading the head image with Glide; the app logo serves as placeholder, as error image
 * and as the source when headUrl is null.
 */
package com.evnelia.dudu.ui.mine.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemBellListBinding
import com.evnelia.dudu.repository.bean.RingBillBean

class BellListAdapter :
    BaseQuickAdapter<RingBillBean, BaseDataBindingHolder<ItemBellListBinding>>(R.layout.item_bell_list) {
    override fun convert(holder: BaseDataBindingHolder<ItemBellListBinding>, item: RingBillBean) {
        val dataBinding = holder.dataBinding ?: return
        // A null title becomes empty, so a bean with title null and count 12 reads " | 12首".
        dataBinding.tvTitle.text = "${item.title ?: ""} | ${item.count}首"

        val requestOptions = RequestOptions()
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)

        Glide.with(dataBinding.ivHead)
            .load(item.headUrl ?: R.drawable.icon_app_logo)
            .apply(requestOptions)
            .into(dataBinding.ivHead)
    }


}
