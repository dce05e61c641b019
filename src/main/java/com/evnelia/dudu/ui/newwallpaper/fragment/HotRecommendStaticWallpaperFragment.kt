/*
 * Lists static wallpapers of one category in a two-column grid with pull-to-refresh and load-more,
 * and shares two companion extensions that the trends fragment also uses. initView gives the view
 * model the category id, and the first refresh runs on lazy load. The refresh and load-more
 * callbacks ask the view model for pages, which arrive through refreshLiveData and moreLiveData. A
 * tap opens a preview of every wallpaper in the list, skipping rows that hold something else.
 */
package com.evnelia.dudu.ui.newwallpaper.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.cssq.base.base.BaseLazyFragment
import com.evnelia.dudu.databinding.FragmentHotRecommendStaticWallpaperBinding
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.newwallpaper.adapter.HotRecommendStaticWallpaperAdapter
import com.evnelia.dudu.ui.newwallpaper.model.HotRecommendStaticWallpaperFragmentViewModel
import com.evnelia.dudu.ui.wallpaper.adapter.GridSpaceItemDecoration
import com.evnelia.dudu.ui.wallpaper.model.BaseWallpaperModel
import com.hkfycallshow.personality.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.DensityUtils
import unnamed.ImageItem
import unnamed.WallpaperNavigator

/**
 * The static wallpapers of the category "id", page by page, two to a row; a tap previews them.
 */
class HotRecommendStaticWallpaperFragment :
    BaseLazyFragment<HotRecommendStaticWallpaperFragmentViewModel, FragmentHotRecommendStaticWallpaperBinding>(),
    OnRefreshLoadMoreListener {

    private val adapter by lazy { HotRecommendStaticWallpaperAdapter(mViewModel) }

    override fun getLayoutId() = R.layout.fragment_hot_recommend_static_wallpaper

    override fun initView() {
        mViewModel.setClassId(requireArguments().getString("id", ""))
        mDataBinding.recyclerView.showWallpapers(adapter)
        adapter.setOnItemClickListener { _, _, position ->
            val wallpapers = adapter.data.mapNotNull { it.data as? BaseWallpaperModel }
            val index = wallpapers.indexOf(adapter.data[position].data)
            // A negative index means the tapped row is not a wallpaper, so nothing opens.
            if (index >= 0) {
                WallpaperNavigator.openPreview(
                    requireActivity(),
                    wallpapers.map { ImageItem(it.id.toInt(), 2, it.url) },
                    position = index,
                    wallpaperType = 2,
                    isLive = false
                )
            }
        }
        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun initDataObserver() {
        mDataBinding.showPages(this, mViewModel.refreshLiveData, mViewModel.moreLiveData, adapter)
    }

    override fun lazyLoadData() {
        // autoRefresh shows the refresh header and triggers onRefresh, which starts the first page
        // load.
        mDataBinding.smartRefresh.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = mViewModel.refresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) = mViewModel.loadNextPage()

    companion object {
        /** Two wallpapers to a row, ad rows (type 2) across the whole row. */
        fun RecyclerView.showWallpapers(adapter: BaseMultiItemQuickAdapter<MultiItemBean, *>) {
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With an ad row at position 4, getSpanSize returns 2 for it and 1 for
                    // positions 5 and 6, which then share the next row.
                    override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) == 2) 2 else 1
                }
            }
            // The spacing is 6 dp converted to pixels for this view's context.
            addItemDecoration(GridSpaceItemDecoration(DensityUtils.dp2px(6, context), false))
            this.adapter = adapter
        }

        /** Page 1 replaces the list (or shows the empty view), later pages are appended. */
        fun FragmentHotRecommendStaticWallpaperBinding.showPages(
            owner: LifecycleOwner,
            refresh: LiveData<List<MultiItemBean>>,
            more: LiveData<List<MultiItemBean>>,
            adapter: BaseMultiItemQuickAdapter<MultiItemBean, *>
        ) {
            refresh.observe(owner) {
                // The empty view is toggled on every refresh result, so a non-empty page hides it
                // again.
                nullDataView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                adapter.setList(it)
                // finishRefresh and finishLoadMore stop the SmartRefreshLayout indicators started
                // by autoRefresh or by the user's gesture.
                smartRefresh.finishRefresh()
            }
            more.observe(owner) {
                adapter.addData(it)
                smartRefresh.finishLoadMore()
            }
        }

        // The category id travels in the arguments under "id", which initView reads back with an
        // empty default.
        fun newInstance(id: String) = HotRecommendStaticWallpaperFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }
}
