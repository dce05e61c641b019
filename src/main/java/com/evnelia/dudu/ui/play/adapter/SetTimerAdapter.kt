package com.evnelia.dudu.ui.play.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemSetTimerBinding

@SuppressLint("NotifyDataSetChanged")
class SetTimerAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSetTimerBinding>>(
    R.layout.item_set_timer
) {

    /**
     * The first option starts out selected. A full refresh is used because both the old and the
     * new selected row must be redrawn.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemSetTimerBinding>, item: String) {
        holder.dataBinding?.apply {
            tvText.text = item
            // Only the row whose position equals selectedPosition gets the selected icon. An
            // out-of-range value leaves every row unselected.
            if (selectedPosition == holder.layoutPosition) {
                ivSelect.setImageResource(R.drawable.icon_item_select)
            } else {
                ivSelect.setImageResource(R.drawable.icon_item_unselect)
            }
        }
    }

}
