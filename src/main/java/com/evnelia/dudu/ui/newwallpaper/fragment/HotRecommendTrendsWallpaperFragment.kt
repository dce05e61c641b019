/*
 * Lists video wallpapers of one category with the same grid, paging and empty view as the static
 * fragment, borrowing its showWallpapers and showPages extensions and its layout binding. initView
 * passes the category id from the arguments to the view model, and the first refresh starts on
 * lazy load. A tap on a TrendsWallpaper row opens it through WallpaperNavigator.openVideo with its
 * name and url.
 */
package com.evnelia.dudu.ui.newwallpaper.fragment

import android.os.Bundle
import com.cssq.base.base.BaseLazyFragment
import com.evnelia.dudu.databinding.FragmentHotRecommendStaticWallpaperBinding
import com.evnelia.dudu.ui.newwallpaper.adapter.HotRecommendTrendsWallpaperAdapter
import com.evnelia.dudu.ui.newwallpaper.fragment.HotRecommendStaticWallpaperFragment.Companion.showPages
import com.evnelia.dudu.ui.newwallpaper.fragment.HotRecommendStaticWallpaperFragment.Companion.showWallpapers
import com.evnelia.dudu.ui.newwallpaper.model.HotRecommendTrendsWallpaperFragmentViewModel
import com.hkfycallshow.personality.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.TrendsWallpaper
import unnamed.WallpaperNavigator

/**
 * The video wallpapers of the category "id", page by page; a tap plays one.
 */
class HotRecommendTrendsWallpaperFragment :
    BaseLazyFragment<HotRecommendTrendsWallpaperFragmentViewModel, FragmentHotRecommendStaticWallpaperBinding>(),
    OnRefreshLoadMoreListener {

    private val adapter by lazy { HotRecommendTrendsWallpaperAdapter(mViewModel) }

    override fun getLayoutId() = R.layout.fragment_hot_recommend_static_wallpaper

    override fun initView() {
        mViewModel.setClassId(requireArguments().getString("id", ""))
        mDataBinding.recyclerView.showWallpapers(adapter)
        adapter.setOnItemClickListener { _, _, position ->
            val wallpaper = adapter.data[position].data as? TrendsWallpaper ?: return@setOnItemClickListener
            WallpaperNavigator.openVideo(requireActivity(), wallpaper.name, wallpaper.url)
        }
        // This fragment is the listener, so pulls call onRefresh and onLoadMore, which forward to
        // the view model's refresh and loadNextPage.
        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun initDataObserver() {
        mDataBinding.showPages(this, mViewModel.refreshLiveData, mViewModel.moreLiveData, adapter)
    }

    override fun lazyLoadData() {
        mDataBinding.smartRefresh.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = mViewModel.refresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) = mViewModel.loadNextPage()

    companion object {
        fun newInstance(id: String) = HotRecommendTrendsWallpaperFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }
}
