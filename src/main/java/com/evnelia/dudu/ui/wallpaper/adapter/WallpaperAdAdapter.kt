/*
 * Feeds a RecyclerView wallpaper thumbnails with feed-ad slots mixed in. setItems keeps every
 * Wallpaper received in listData. On each call it rebuilds the whole listAdData row list from
 * listData, inserting an AdPlaceholder at fixed row positions. Thumbnails load through Glide, and
 * clicks reach the listener with the item's index in listData. Ad rows hand their container to the
 * owning fragment.
 */
package com.evnelia.dudu.ui.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.cssq.ad.util.clickDelay
import com.cssq.base.base.BaseLazyFragment
import com.hkfycallshow.personality.R
import unnamed.OnWallpaperClickListener
import unnamed.Wallpaper

class WallpaperAdAdapter(
    private val fragment: BaseLazyFragment<*,*> // 引用 Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_AD = 1
        private const val VIEW_TYPE_CONTENT = 2
    }
    // 数据源
    private val listData = ArrayList<Wallpaper>() // 内容数据
    /**
     * Rebuilt from listData on every setItems call, with AdPlaceholder entries mixed in; adapter
     * positions index into it.
     */
    private val listAdData = ArrayList<Any>()         // 显示数据（包含广告占位符）

    private var itemClickListener: OnWallpaperClickListener? = null

    /**
     * isRefresh true drops earlier items first; false keeps them and adds list after them. Either
     * way all rows are rebuilt, so an empty list with isRefresh true empties the screen.
     */
    fun setItems(list: ArrayList<Wallpaper>, isRefresh:Boolean) {
        if (isRefresh){
            listData.clear()
        }
        listData.addAll(list)
        listAdData.clear()
        var contentCount = 2 // 第一个广告出现在第2个位置
        for (position in 0 until listData.size) {
            // position indexes listData, so it stays the same across load-more calls.
            val item = listData[position]
            if (listAdData.size == contentCount) { // 广告之后隔4个内容再插入下一个广告
                listAdData.add(AdPlaceholder())
                // The next placeholder is due once four more content rows follow this one. Trace:
                // W0 and W1 fill rows 0-1, size 2 matches, so Ad goes in at row 2 and the target
                // becomes 3+4 = 7. W2 to W5 fill rows 3-6, then Ad goes in at row 7 and the target
                // becomes 12.
                contentCount = listAdData.size+4
            }
            item.position = position
            listAdData.add(item)
        }

        // Redraws every row, since the whole row list was rebuilt.
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: OnWallpaperClickListener?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = listAdData.size

    override fun getItemViewType(position: Int): Int {
        return when (listAdData[position]) {
            is AdPlaceholder -> VIEW_TYPE_AD
            else -> VIEW_TYPE_CONTENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows call adStartFeed on each bind, including when a recycled ad row scrolls back
        // into view.
        when (holder) {
            is ContentViewHolder -> {
                when(val item = listAdData[position]){
                    is Wallpaper -> {
                        Glide.with(holder.thumbnail)
                            .applyDefaultRequestOptions(
                                RequestOptions()
                                    .centerCrop()
                                    .centerInside()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .error(R.drawable.ic_image_loding)
                                    .placeholder(R.drawable.ic_image_loding)
                            )
                            .load(item.imageUrl)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.thumbnail)
                        // item.position is the index in listData, so ad rows do not shift it; for
                        // example, W2 at row 3 reports 2.
                        holder.itemView.clickDelay {
                            itemClickListener?.onItemClick(holder.itemView, item,item.position)
                        }
                    }
                    else -> {
                        // Content entries that are not Wallpaper get the empty-data image and a
                        // cleared click handler, so a recycled view does not keep an earlier
                        // item's click.
                        holder.thumbnail.setImageResource(R.drawable.ic_null_data)
                        holder.itemView.setOnClickListener(null)
                    }
                }
            }

            is AdViewHolder -> {
                //加载广告
                fragment.adStartFeed(holder.adContainer)
            }
        }
    }

    /**
     * Any view type other than VIEW_TYPE_AD gets the content layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_AD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wallpaper_ad_layout, parent, false)
                AdViewHolder(view)
            }
            else -> { // VIEW_TYPE_CONTENT
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wallpaper_video_layout, parent, false)
                ContentViewHolder(view)
            }
        }
    }


    // 内容 ViewHolder
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.item_wallpaper_video)

    }

    // 广告 ViewHolder
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adContainer: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }

    // 广告占位符
    private inner class AdPlaceholder
}
