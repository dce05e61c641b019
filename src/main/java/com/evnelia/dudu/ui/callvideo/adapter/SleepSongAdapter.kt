/*
 * Binds sleep song rows with a name, a duration in minutes, a cover image and a play icon.
 */
package com.evnelia.dudu.ui.callvideo.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.ui.wallpaper.model.SleepSong

class SleepSongAdapter:BaseQuickAdapter<SleepSong, BaseViewHolder>(R.layout.item_songs) {
    override fun convert(holder: BaseViewHolder, item: SleepSong) {
        holder.setText(com.cssq.ad.R.id.name, item.name)
        // For example, a duration of 30 is shown as "30分钟".
        holder.setText(R.id.duration, item.duration.toString()+"分钟")
        Glide.with(holder.itemView).load(item.img_url).into(holder.getView<ImageView>(R.id.iv_cover))
        // play2 is used while playStage is true, and play1 otherwise.
        holder.setImageResource(com.cssq.base.R.id.iv_play,if (item.playStage)R.drawable.play2 else R.drawable.play1)
    }
}
