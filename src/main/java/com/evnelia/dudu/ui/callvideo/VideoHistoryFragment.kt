/*
 * Shows the user's video history as a two-column grid in which ad rows span the full width, and
 * opens a full-screen preview when a video is tapped. A refresh, either from the user or from
 * autoRefresh on b, reaches onRefresh, which keeps the layout it was given and asks the view model
 * to reload. The view model's historyList LiveData then feeds MultiItemListObserver, which fills
 * the adapter and closes the refresh using that stored layout. EventBus events start further
 * reloads, and the ad events set ProjectConfig.removeAdFeed before the view model reloads, so the
 * next list is built with the new ad setting.
 */
package com.evnelia.dudu.ui.callvideo

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentCallVideoVpBinding
import com.evnelia.dudu.db.table.VideoHistoryEntity
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.event.RefreshHistoryListEvent
import com.evnelia.dudu.event.RefreshHomeListEvent
import com.evnelia.dudu.event.RemoveAdStartFeed
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.history.adapter.HistoryCallVideoAdapter
import com.evnelia.dudu.ui.history.viewmodel.VideoHistoryFragmentViewModel
import com.evnelia.dudu.ui.wallpaper.adapter.GridSpaceItemDecoration
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PlayerHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe

/**
 * 历史记录 - 视频
 */
class VideoHistoryFragment :
    AdBaseLazyFragment<VideoHistoryFragmentViewModel, FragmentCallVideoVpBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Scoped to this fragment by ViewModelProvider(this), and created on its first access in
     * initVar, where it is passed to PlayerHelper.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }
    private var adapter: HistoryCallVideoAdapter? = null
    /**
     * Stays null until onRefresh runs at least once, so a list delivered before then is shown
     * without any finishRefresh call; the setter is private so only onRefresh replaces it.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    override fun getLayoutId() = R.layout.fragment_call_video_vp
    override fun regEvent() = true

    override fun initVar() {
        super.initVar()
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)
    }

    override fun initView() {
        // A missing arguments bundle or a missing "id" key gives an empty category id.
        val id = arguments?.getString("id") ?: ""
        mViewModel.setCategoryId(id)
        val recyclerView = mDataBinding.c
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtils.dp2px(6, requireContext()),
                false
            )
        )
        // With two spans, a video item takes one span, so two share a row; an item of view type 2
        // takes both spans.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // ad items fill the whole row
                return if (recyclerView.adapter?.getItemViewType(position) == 2) 2 else 1
            }
        }
        adapter = HistoryCallVideoAdapter(this, mViewModel)
        recyclerView.adapter = adapter
        mDataBinding.b.setEnableLoadMore(false)
        mDataBinding.b.setOnRefreshListener(this)
        // The preview screen must not receive ad rows, so only items whose itemType is not 2 are
        // kept and converted to VideoBean. For example, with data [video A, video B, ad, video C],
        // a tap at position 3 yields a list of three videos and a newPosition of 2.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data as List<MultiItemBean>
            val item = data[position]
            val list = mutableListOf<MultiItemBean>()
            for (i in data) {
                if (i.itemType != 2) {
                    list.add(i)
                }
            }
            // indexOf looks the tapped item up in the filtered list, which gives its index once
            // the ad rows before it are skipped.
            val newPosition = list.indexOf(item)
            val listData = mutableListOf<VideoBean>()
            for (bean in list) {
                // Every non-ad item must carry a VideoHistoryEntity in data; any other type makes
                // this cast throw.
                val entity = bean.data as VideoHistoryEntity
                entity.let {
                    listData.add(VideoBean(
                        id = it.videoId,
                        title = it.title,
                        coverImgUrl = it.coverImgUrl,
                        videoUrl = it.videoUrl,
                        listencount = it.listencount,
                        collectCount = it.collectCount,
                        isCollect = it.isCollect
                    ))
                }
            }
            CallPreviewActivity.start(
                requireContext(),
                newPosition,
                ArrayList(listData)
            )
        }
    }

    override fun lazyLoadData() {
        mDataBinding.b.autoRefresh()
    }

    /**
     * Stores the layout so the observer can call finishRefresh on it once the view model delivers
     * the new list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore()
    }
    override fun initDataObserver() {
        // One observer object is tied to this fragment as LifecycleOwner, so updates arrive only
        // while the fragment is active.
        val callback = MultiItemListObserver()
        mViewModel.historyList().observe(this) { callback(it) }
    }
    private inner class MultiItemListObserver : (List<MultiItemBean>) -> Unit {
        override fun invoke(value: List<MultiItemBean>) {
            updateList(value)
        }
        /**
         * An empty list shows the shared empty layout and also clears the adapter, while a
         * non-empty list removes any empty view left from an earlier empty result before the new
         * items are set.
         */
        private fun updateList(list: List<MultiItemBean>) {
            if (list.isEmpty()) {
                adapter?.setEmptyView(R.layout.common_empty_layout)
            } else {
                adapter?.removeEmptyView()
            }
            adapter?.setList(list)
            refreshLayout?.finishRefresh()
        }
    }
    // 刷新首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeListEvent(event: RefreshHomeListEvent) {
        // Only type 1 refresh requests apply here; other types are ignored.
        if (event.type == 1) {
            mDataBinding.b.autoRefresh()
        }
    }
    // 隐藏广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // Sets the global flag first so that the reload which follows builds the list without ad
        // feeds; no refresh animation is started.
        ProjectConfig.removeAdFeed = true
        mViewModel.refresh()
    }
    // 刷新历史记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHistoryListEvent(event: RefreshHistoryListEvent) {
        // Only type 2 history refresh requests trigger a reload.
        if (event.type == 2) {
            mDataBinding.b.autoRefresh()
        }
    }
    // 显示广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        // Clears the global flag so the reload built next includes ad feeds again.
        ProjectConfig.removeAdFeed = false
        mViewModel.refresh()
    }
}
