/*
 * Shows a two-column, pull-to-refresh grid of static wallpapers backed by
 * HotRandomStaticWallpaperFragmentViewModel. The refresh and load-more callbacks store the
 * RefreshLayout and ask the view model for data. The firstPageData and morePageData observers then
 * replace or append the adapter's list and stop the matching spinner. The first load waits for
 * lazyLoadData, which goes through the same refresh path. EventBus events can refresh the list,
 * rebind it at once after setting ProjectConfig.removeAdFeed to true, or mark it for a reload on
 * the next onResume after setting that flag to false.
 */
package com.evnelia.dudu.ui.newwallpaper.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentHotRecommendStaticWallpaperBinding
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.event.RefreshHomeListEvent
import com.evnelia.dudu.event.RemoveAdStartFeed
import com.evnelia.dudu.ui.newwallpaper.adapter.HotRandomStaticWallpaperAdapter
import com.evnelia.dudu.ui.newwallpaper.model.HotRandomStaticWallpaperFragmentViewModel
import com.evnelia.dudu.ui.wallpaper.adapter.GridSpaceItemDecoration
import com.evnelia.dudu.ui.wallpaper.model.BaseWallpaperModel
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtils
import unnamed.ImageItem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import unnamed.WallpaperNavigator

class HotRandomStaticWallpaperFragment :
    BaseLazyFragment<HotRandomStaticWallpaperFragmentViewModel, FragmentHotRecommendStaticWallpaperBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    var adapter: HotRandomStaticWallpaperAdapter? = null
        private set
    /**
     * Held so the observers can stop the spinner; it stays null until the first onRefresh or
     * onLoadMore, and until then the observers' finish calls do nothing.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    /**
     * Set by AddAdStartFeed and cleared in onResume, so several such events before one resume
     * cause a single reload.
     */
    private var pendingRefresh = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_hot_recommend_static_wallpaper
    }

    override fun initDataObserver() {
        mViewModel.firstPageData.observe(this) {
            // An empty first page shows the empty-state view; setList replaces the whole list
            // rather than appending to it.
            mDataBinding.nullDataView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter?.setList(it)
            refreshLayout?.finishRefresh()
        }

        mViewModel.morePageData.observe(this) {
            adapter?.addData(it)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {
        //沉浸式状态栏
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBar(mDataBinding.overlayView).init()
        mDataBinding.recyclerView.run {
            val spanCount = 2
            layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
                // 类型为 2 的条目占满整行
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With spanCount 2 and row types [other, other, 2, other], positions 0 and
                        // 1 share a row, position 2 fills a row alone and position 3 starts the
                        // next one. The adapter is read from the RecyclerView on each call.
                        return if (this@run.adapter?.getItemViewType(position) == 2) spanCount else 1
                    }
                }
            }
            addItemDecoration(
                GridSpaceItemDecoration(
                    DensityUtils.dp2px(6, requireContext()), false
                )
            )
            adapter = HotRandomStaticWallpaperAdapter(mViewModel)
            // The same instance is kept in the fragment field so the observers and the click
            // handler can reach it.
            this@HotRandomStaticWallpaperFragment.adapter =
                adapter as HotRandomStaticWallpaperAdapter
            this@HotRandomStaticWallpaperFragment.adapter?.let { adapter ->
                adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                    onItemClick(baseQuickAdapter, view, position)
                }
            }
        }
        mDataBinding.smartRefresh.run {
            setOnRefreshListener(this@HotRandomStaticWallpaperFragment)
            setOnLoadMoreListener(this@HotRandomStaticWallpaperFragment)
        }

    }

    /**
     * position counts every adapter row, but the preview list leaves out type-2 rows, so the index
     * is worked out again; e.g. for rows [A, type-2, B, C], tapping C at position 3 gives [A, B,
     * C] and indexOf 2.
     */
    private fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        adapter?.data?.let {
            val data = it[position]
            val newDataModels = it.filter {
                return@filter it.itemType != 2
            }
            val indexOf = newDataModels.indexOf(data)
            val previewItems = mutableListOf<ImageItem>()
            newDataModels.forEachIndexed { _, multiItemBean ->
                if (multiItemBean.data != null) {
                    // A row with data must hold a BaseWallpaperModel, or this cast throws
                    // ClassCastException.
                    val model = multiItemBean.data as BaseWallpaperModel
                    previewItems.add(
                        ImageItem(
                            model.id.toInt(), 2, model.url
                        )
                    )
                }
            }
            WallpaperNavigator.openPreview(
                requireActivity(),
                previewItems,
                position = indexOf,
                wallpaperType = 2,
                isLive = false
            )
        }
    }

    override fun lazyLoadData() {
        // autoRefresh invokes onRefresh, so the first load follows the same path as a pull-down.
        mDataBinding.smartRefresh.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.clearViewCache()
        mViewModel.reload()
        this.refreshLayout = refreshLayout
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The layout is stored before the next page is requested, so the morePageData observer can
        // finish the load.
        this.refreshLayout = refreshLayout
        mViewModel.loadNextPage()
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeListEvent(event: RefreshHomeListEvent) {
        // Events of any other type leave this list alone.
        if (event.type == 3) {
            mDataBinding.smartRefresh.autoRefresh()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // Takes effect at once: cached views are dropped and every row is bound again.
        ProjectConfig.removeAdFeed = true
        mViewModel.clearViewCache()
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            mViewModel.clearViewCache()
            mViewModel.reload()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        // Unlike removal, nothing reloads now; onResume does it through pendingRefresh.
        pendingRefresh = true
    }
}
