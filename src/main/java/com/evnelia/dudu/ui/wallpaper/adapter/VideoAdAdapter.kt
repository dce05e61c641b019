/*
 * Feeds a RecyclerView a mixed list of wallpaper thumbnails and feed-ad slots. setItems turns each
 * incoming Wallpaper batch into rows in listAdData, adding an AdPlaceholder before a content item
 * whenever a running counter is a multiple of 4. A refresh rebuilds the rows and a load-more
 * appends to them. getItemViewType tells the two row kinds apart by type and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder either loads the thumbnail with Glide and wires a
 * click to the listener, or asks the owning fragment to fill the ad container.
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

/**
 * The fragment is kept only so ad rows can call adStartFeed on it when they bind.
 */
class VideoAdAdapter(
    private val fragment: BaseLazyFragment<*,*> // 引用 Fragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_AD = 1
        private const val VIEW_TYPE_CONTENT = 2
    }
    // 数据源
    private val listAdData = ArrayList<Any>()         // 显示数据（包含广告占位符）

    private var itemClickListener: OnWallpaperClickListener? = null

    /**
     * With isLoadMore false the rows are rebuilt from list: the first ad lands after two items and
     * then after every fourth, as in W0 W1 Ad W2 W3 W4 W5 Ad W6. With true the batch is appended,
     * continuing that rhythm. An empty load-more batch returns before any notify.
     */
    fun setItems(list: ArrayList<Wallpaper>,isLoadMore:Boolean) {
        if (isLoadMore){
            if (list.size==0)return
            // 加载更多：找到当前最后一个广告的位置
            var lastAdIndex = -3
            listAdData.forEachIndexed { index, data ->
                if (data is AdPlaceholder) {
                    lastAdIndex = index
                }
            }

            // Resumes the count from the items after the last placeholder, or, with none, from 2
            // more than the rows, as a refresh counts. Example: rows W0 W1 Ad W2 W3 W4 W5 give
            // 7 - 2 - 1 = 4, so the new items go Ad N0 N1 N2 N3 Ad N4.
            var contentCountForLoop = listAdData.size - lastAdIndex - 1
            for (position in 0 until list.size) {
                // position is the index within this batch only, so the Wallpaper.position written
                // below restarts at 0 on every load-more.
                val item = list[position]
                if (contentCountForLoop % 4 == 0) {
                    listAdData.add(AdPlaceholder())
                }
                contentCountForLoop++
                item.position = position
                listAdData.add(item)
            }
        }else{
            listAdData.clear()
            var contentCount = 2 // 第一个广告出现在第2个位置
            for (position in 0 until list.size) {
                val item = list[position]
                if (contentCount % 4 == 0) { // 每4个内容插入一个广告
                    listAdData.add(AdPlaceholder())
                }
                contentCount++
                item.position = position
                listAdData.add(item)
            }
        }

        // Redraws every row, even when a load-more only appended a batch.
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: OnWallpaperClickListener?) {
        itemClickListener = listener
    }
    /**
     * Returns the backing list itself rather than a copy, so it includes placeholder entries and
     * reflects later setItems calls.
     */
    fun getData() = listAdData

    override fun getItemCount(): Int = listAdData.size

    /**
     * Placeholders map to VIEW_TYPE_AD and every other entry maps to VIEW_TYPE_CONTENT;
     * onCreateViewHolder turns these into the ad or the thumbnail layout.
     */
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
                        // Glide.with(view) ties the request to that view's host lifecycle. The
                        // same drawable serves as the loading placeholder and as the error image.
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
                        // position here is the adapter row index, which counts ad rows, not
                        // Wallpaper.position; for example, W2 in W0 W1 Ad W2 reports 3.
                        holder.itemView.clickDelay {
                            itemClickListener?.onItemClick(holder.itemView, item,position)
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
