/*
 * Binds ring-list entries to card rows. An entry whose type is CREATE shows a fixed creation
 * prompt and a bundled icon. Any other entry shows its own title, song count and cover URL. Glide
 * centre-crops each cover and falls back to the app logo on error.
 */
package com.evnelia.dudu.ui.play.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemRingBellBinding
import com.evnelia.dudu.repository.bean.RingBillBean
import com.evnelia.dudu.repository.bean.RingBillTypeEnum

class RingBellAdapter : BaseQuickAdapter<RingBillBean, BaseDataBindingHolder<ItemRingBellBinding>>(
    R.layout.item_ring_bell
) {

    override fun convert(holder: BaseDataBindingHolder<ItemRingBellBinding>, item: RingBillBean) {
        holder.dataBinding?.apply {
            // The CREATE entry ignores the bean's title, count and headUrl entirely.
            if (item.type == RingBillTypeEnum.CREATE) {
                tvTitle.text = "创建铃单"
                tvContent.text = "登录后可创建"
                Glide.with(cover).load(R.drawable.icon_my_ring_bill_create)
                    .error(R.drawable.icon_app_logo)
                    .centerCrop().into(cover)
            } else {
                tvTitle.text = item.title ?: ""
                // A null count shows as "0首" rather than "null首".
                tvContent.text = "${item.count ?: "0"}首"
                // A null headUrl loads the logo resource directly, so a missing URL still leaves
                // an image in place.
                Glide.with(cover).load(item.headUrl ?: R.drawable.icon_app_logo)
                    .error(R.drawable.icon_app_logo)
                    .centerCrop().into(cover)
            }

        }
    }

}
