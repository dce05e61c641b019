/*
 * Binds VIP plan items into list rows, showing the title, the price and a struck-through original
 * price. The row whose layoutPosition equals selectedPosition gets a gold stroke and gold title
 * text. Changing selectedPosition by itself restyles nothing; a row only changes when convert runs
 * for it again.
 */
package com.evnelia.dudu.ui.vip.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemVipBinding
import com.evnelia.dudu.repository.bean.VipComboModel

import unnamed.strikeThrough
import unnamed.toColor

class VipAdapter : BaseQuickAdapter<VipComboModel,BaseDataBindingHolder<ItemVipBinding>>(R.layout.item_vip) {

    /**
     * 选中的位置
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseDataBindingHolder<ItemVipBinding>, item: VipComboModel) {
        holder.dataBinding?.run {
            tvTitle.text = item.title ?: ""
            // Every ".00" is removed, so "19.00" shows as "19"; a null price shows "/" followed by
            // the title instead.
            tvPrice.text = item.price?.replace(".00", "") ?: ("/${item.title ?: ""}")
            tvOriginalPrice.text = "${item.fake_price?.replace(".00", "")} /${item.title ?: ""}"
            tvOriginalPrice.strikeThrough()

            if (selectedPosition == holder.layoutPosition){
                container.shapeBuilder?.setShapeStrokeColor("#FFCA65".toColor())?.into(container)
                tvTitle.setTextColor("#FFCA65".toColor())
                tvOriginalPrice.shapeBuilder?.setShapeSolidColor("#FFCA65".toColor())?.into(tvOriginalPrice)
                tvOriginalPrice.setTextColor("#A72D00".toColor())
            }else{
                // Both branches set all four styles because row views are reused; leaving one out
                // would let a reused row keep the other state's colors. Stroke color 0 is
                // transparent.
                container.shapeBuilder?.setShapeStrokeColor(0)?.into(container)
                tvTitle.setTextColor("#ffffff".toColor())
                tvOriginalPrice.shapeBuilder?.setShapeSolidColor("#2C2924".toColor())?.into(tvOriginalPrice)
                tvOriginalPrice.setTextColor("#999999".toColor())
            }
        }
    }
}
