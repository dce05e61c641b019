package com.evnelia.dudu.ui.wallpaper.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.LogUtil
import com.didichuxing.doraemonkit.util.ScreenUtils
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentWallpaperBinding
import unnamed.AppVariantUtils
import unnamed.DensityUtils
import unnamed.ImageItem
import unnamed.NetworkChecker
import unnamed.WallpaperItem
import unnamed.WallpaperNavigator

/**
 * Grid of wallpaper items. The adapter is built once, from lazyLoadData on first load or from
 * initView when the view is recreated after data was already loaded.
 */
class BaseWallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperBinding>() {
    companion object

    private var wallpapers: MutableList<WallpaperItem> = arrayListOf()
    private var spanCount: Int= 2
    private var wallpaperType: Int= -1
    private var isVideoType: Boolean= false
    private var isAdapterReady: Boolean= false
    private var isSingleSelect: Boolean= false
    private var isDataLoaded: Boolean= false
    private var isTypeFlagged: Boolean= false

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper

    override fun initView() {
        // The first build comes from lazyLoadData. This only rebuilds the grid for a view created
        // after that load.
        if (isDataLoaded){
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        if (!isAdapterReady){
            // 设置 LayoutManager
            mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)

            val adapter = BaseWallpaperAdapter(wallpapers, spanCount, isVideoType, mActivity = requireActivity())
            mDataBinding.recyclerView.adapter = adapter
            // The empty state is decided once, from the list as it is when the adapter is built.
            updateEmptyState(wallpapers.isEmpty())

            // The click handler is attached to the adapter instance just created, so it must be
            // set after the adapter is installed.
            adapter.setOnItemClickListener { adapter, view, i ->
                onItemClick(adapter, view, i)
            }
        }
        // Set even when the adapter was not rebuilt, so a later initView knows data exists.
        isDataLoaded = true
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks refused by WallpaperNavigator.isClickAllowed are dropped entirely.
        if (!WallpaperNavigator.isClickAllowed()) return

        // Only video type 3 opens the video player. When isTypeFlagged is set, a click in this
        // branch does nothing.
        if (isVideoType && (wallpaperType == 3)) {
            LogUtil.e("点击了" + isVideoType )
            val bannerAdWapper: MutableList<ImageItem> = java.util.ArrayList()
            if (!isTypeFlagged){
                for (wapper in wallpapers) {
                    // An id that is empty or not numeric falls back to 0 instead of aborting the
                    // click.
                    var wpId: Int = 0
                    if (!TextUtils.isEmpty(wapper.id)) {
                        try {
                            wpId = wapper.id.toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    bannerAdWapper.add(ImageItem(wpId, wallpaperType, wapper.imageUrl))
                }
                // Items with no video URL open nothing.
                if (wallpapers[position].videoUrl.isNotEmpty()) {
                    WallpaperNavigator.openVideo(requireActivity(),wallpapers[position].name, wallpapers[position].videoUrl)
                }
            }
        } else {
            // Image previews are always sent with type 1. The list's own wallpaperType goes in a
            // separate argument.
            val wapperType = 1

            val currentWallpaper = wallpapers[position]
            var wpId = 0
            // 处理 wpId 的转换
            if (!TextUtils.isEmpty(currentWallpaper.id)) {
                try {
                    wpId = currentWallpaper.id.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Single-select sends only the tapped item. Otherwise every item is sent, with the
            // tapped position as the start.
            if (isSingleSelect) {
                // 处理单选逻辑
                WallpaperNavigator.openPreview(
                    requireActivity(),
                    arrayListOf(
                        ImageItem(
                            wpId,
                            wapperType,
                            currentWallpaper.imageUrl
                        )
                    ), true, wallpaperType = wallpaperType, isLive = false
                )
            } else {
                // Built in the same order as wallpapers, so position still points at the tapped
                // item.
                val bannerAdWapper: MutableList<ImageItem> = java.util.ArrayList()
                // 处理多选逻辑
                for (wapper in wallpapers) {
                    bannerAdWapper.add(
                        ImageItem(
                            wapper.id.toIntOrNull() ?: 0,
                            wapperType,
                            wapper.imageUrl
                        )
                    )
                }
                WallpaperNavigator.openPreview(
                    requireActivity(),
                    bannerAdWapper,
                    position = position,
                    wallpaperType = wallpaperType,
                    isLive = false
                )
            }
        }
    }

    /**
     * Visibility is only written when it changes. The icon and message follow the network state at
     * the moment of the call.
     */
    private fun updateEmptyState(isEmpty: Boolean){
        if (isEmpty){
            if (mDataBinding.nullDataLayout.visibility != View.VISIBLE) {
                mDataBinding.nullDataLayout.visibility = View.VISIBLE
            }
            if (NetworkChecker.isAvailable(requireContext())){
                mDataBinding.nullDataLayout.findViewById<ImageView>(R.id.null_data_image)?.setImageResource(R.drawable.ic_null_data)
                mDataBinding.nullDataLayout.findViewById<TextView>(R.id.tv_null_data)?.text =
                    view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.context?.getText(R.string.null_data_txt)
            }else{
                mDataBinding.nullDataLayout.findViewById<TextView>(R.id.tv_null_data)?.text =
                    view?.findViewById<View>(R.id.fragment_toolbar_null_data)?.context?.getText(R.string.null_data_network)
                mDataBinding.nullDataLayout.findViewById<ImageView>(R.id.null_data_image)?.setImageResource(R.drawable.icon_error_network)
            }
        }else{
            if (mDataBinding.nullDataLayout.visibility != View.GONE) {
                mDataBinding.nullDataLayout.visibility = View.GONE
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun lazyLoadData() {
        setupRecyclerView()
    }

    /**
     * isCenterCrop and isCropped force a cropped cell, isAutoHeight = false fixes the height, and
     * showAds turns some positions into feed ads.
     */
    class BaseWallpaperAdapter(
        list: MutableList<WallpaperItem>,
        private val columnCount: Int,
        private val isCenterCrop: Boolean,
        private val isAutoHeight: Boolean = true,
        private val showAds: Boolean = false,
        private val mActivity: FragmentActivity,
    ) : BaseQuickAdapter<WallpaperItem, BaseViewHolder>(R.layout.item_base_wallpaper_new,list){
        override fun convert(holder: BaseViewHolder, item: WallpaperItem) {
            // 每 8 项中的第 4 项位置放一个信息流广告
            if (showAds && data.indexOf(item) != 0 && (data.indexOf(item) % 8 == 3)) {
                if (data[data.indexOf(item) - 3].itemType == "ad") {
                    return
                }
                // The item is marked as an ad. context must be an AdBaseActivity, otherwise the
                // cast throws ClassCastException.
                item.itemType = "ad"
                val adBaseActivity = context as AdBaseActivity<*, *>
                adBaseActivity.adStartFeed(holder.itemView as ViewGroup)
            } else {
                val imgWp = holder.itemView.findViewById<ImageView>(R.id.iv_video_cover)
                // 获取父元素的 LayoutParams
                val layoutParams = imgWp.layoutParams
                // Integer maths, for example a 1080×2340 screen with 3 columns gives 350×458 px.
                layoutParams.width = (ScreenUtils.getScreenWidth() / columnCount) - 10
                layoutParams.height = (ScreenUtils.getScreenHeight() / (columnCount + 2)) - 10
                imgWp.layoutParams = layoutParams
                // The flag is only ever shown, never hidden here. That relies on one view type per
                // position, so a holder is not rebound to another item.
                if (item.isFlagged) {
                    holder.setVisible(R.id.iv_flag, true)
                }
                // The name stays hidden unless a size is present.
                holder.setGone(com.cssq.ad.R.id.tv_name, true)
                if (item.size.isNotEmpty()) {
                    holder.setVisible(com.cssq.ad.R.id.tv_size, true)
                    holder.setText(
                        com.cssq.ad.R.id.tv_size,
                        if (AppVariantUtils.showSizeInBrackets(context)) "(${item.size})" else item.size
                    )  // 更新 TextView 中的文本
                    holder.setVisible(com.cssq.ad.R.id.tv_name, true)
                    holder.setText(com.cssq.ad.R.id.tv_name, item.name)  // 更新 TextView 中的文本
                }

                // The sizing blocks run in order and the later ones override the earlier ones. A
                // local resource, handled last, wins.
                if (isCenterCrop) {
                    imgWp.scaleType = ImageView.ScaleType.CENTER_CROP
                    val layoutParams = imgWp.layoutParams
                    layoutParams.height = (ScreenUtils.getScreenHeight() / (columnCount + 2)) - 10
                    layoutParams.width = (ScreenUtils.getScreenWidth() / columnCount) - 10
                    imgWp.layoutParams = layoutParams
                }
                if (item.isCropped){
                    imgWp.scaleType = ImageView.ScaleType.CENTER_CROP
                    val layoutParams = imgWp.layoutParams
                    layoutParams.height = (ScreenUtils.getScreenHeight() / (columnCount + 2)) - 10
                    layoutParams.width = (ScreenUtils.getScreenWidth() / columnCount) - 10
                    imgWp.layoutParams = layoutParams
                }         // 获取当前控件的 LayoutParams
                // 220 is raw pixels, not dp. A square cover instead uses the cell width, for
                // example 350 px.
                if (!isAutoHeight) {
                    imgWp.scaleType = ImageView.ScaleType.CENTER_CROP
                    val layoutParams = imgWp.layoutParams
                    layoutParams.width = (ScreenUtils.getScreenWidth() / columnCount) - 10
                    //项壁纸高度适配
                    if (AppVariantUtils.useSquareCover(context)){
                        layoutParams.height = (ScreenUtils.getScreenWidth() / columnCount) - 10
                    }else{
                        layoutParams.height = 220
                    }
                    imgWp.layoutParams = layoutParams
                }

                // 只有当URL不为空时才加载图片
                if (item.imageUrl.isNotEmpty()) {
                    Glide.with(imgWp)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .transform(RoundedCorners(10))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .centerCrop()  // 保持图片宽高比并填充整个视图
                                .error(R.drawable.ic_image_loding) // 错误占位图
                                .placeholder(R.drawable.ic_image_loding) // 加载图
                        )
                        .load(item.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())  // 加载过程中图片渐变过渡显示
                        .into(imgWp)
                }

                // Local images switch to FIT_XY with a ratio-based height. For example, 1080 px
                // with 2 columns gives (540−10)/1.655 = 320 px high and 520 px wide.
                if (item.localImageRes != -1) {
                    // 获取当前控件的 LayoutParams
                    val layoutParams = imgWp.layoutParams
                    imgWp.scaleType = ImageView.ScaleType.FIT_XY
                    imgWp.adjustViewBounds = true
                    //项壁纸高度适配
                    if (AppVariantUtils.useFixedBannerHeight(context)){
                        // 142 dp is converted to pixels for the current density.
                        layoutParams.height = DensityUtils.dip2px(142f)
                    }else{
                        layoutParams.height = ((ScreenUtils.getScreenWidth() / columnCount - 10) / 1.655).toInt()
                    }
                    layoutParams.width = (ScreenUtils.getScreenWidth() / columnCount) - 20
                    imgWp.layoutParams = layoutParams
                    Glide.with(imgWp)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .transform(RoundedCorners(25))
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .error(R.drawable.ic_image_loding)
                                .placeholder(R.drawable.ic_image_loding)
                        )
                        .load(item.localImageRes)
                        .into(imgWp)
                }
            }
        }

        /**
         * Each position gets its own view type, so holders are never shared between positions.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

    }
}
