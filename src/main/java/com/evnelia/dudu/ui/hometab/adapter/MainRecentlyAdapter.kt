/*
 * Shows ring history entries as cover-only tiles. Each row binds just the entity's iconUri into
 * the iv_cover image, with no placeholder or error image.
 */
package com.evnelia.dudu.ui.hometab.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hkfycallshow.personality.R
import com.evnelia.dudu.db.table.RingHistoryEntity

class MainRecentlyAdapter: BaseQuickAdapter<RingHistoryEntity, BaseViewHolder>(R.layout.item_recently_main) {
    override fun convert(holder: BaseViewHolder, item: RingHistoryEntity) {
        // The ImageView is looked up on every bind, not cached in the holder.
        Glide.with(holder.itemView)
            .load(item.iconUri)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_cover))
    }
}
