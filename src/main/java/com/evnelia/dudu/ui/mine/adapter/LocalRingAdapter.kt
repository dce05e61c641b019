/*
 * Binds each local Song to an item_local_ring row via data binding, showing name, singer and
 * duration in seconds, and tags the row view with its layout position.
 */
package com.evnelia.dudu.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ItemLocalRingBinding
import com.evnelia.dudu.repository.bean.Song

class LocalRingAdapter :
    BaseQuickAdapter<Song, BaseDataBindingHolder<ItemLocalRingBinding>>(R.layout.item_local_ring) {
    override fun convert(holder: BaseDataBindingHolder<ItemLocalRingBinding>, item: Song) {
        //给item设置tag
        holder.itemView.tag = holder.layoutPosition
        val dataBinding = holder.dataBinding
        dataBinding?.let {
            it.tvSongName.text = item.song
            it.tvSinger.text = item.singer.toString()
            // Integer division drops the remainder, so a duration of 65432 shows as "65秒".
            it.tvDuration.text = "${item.duration / 1000}秒"
        }

    }

}
