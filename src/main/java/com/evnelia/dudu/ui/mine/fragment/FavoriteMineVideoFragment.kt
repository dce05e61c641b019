/*
 * Shows the user's favourited videos in a two-column grid with pull-to-refresh and load-more,
 * mixing in full-width ad rows. Refresh and load-more only ask the view model for data and keep
 * the RefreshLayout. The LiveData observers then replace or append the adapter list and finish the
 * matching animation. Tapping a cell opens the call preview over the video rows only, and tapping
 * the like icon unfavourites the video and drops its row. Event bus messages about favourites or
 * ad feeds trigger a fresh first page.
 */
package com.evnelia.dudu.ui.mine.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentFavoriteVideoBinding
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.event.FavoriteEvent
import com.evnelia.dudu.event.RemoveAdStartFeed
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.callvideo.CallPreviewActivity
import com.evnelia.dudu.ui.mine.adapter.FavoriteVideoMineAdapter
import com.evnelia.dudu.ui.mine.viewmodel.FavoriteVideoMineFragmentViewModel
import com.evnelia.dudu.view.decoration.GridDividerItemDecoration
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.SettingsStore
import org.greenrobot.eventbus.Subscribe

class FavoriteMineVideoFragment : BaseLazyFragment<FavoriteVideoMineFragmentViewModel, FragmentFavoriteVideoBinding>(),OnRefreshListener,OnLoadMoreListener{

    private lateinit var playerViewModel: PlayerViewModel
    private var adapter : FavoriteVideoMineAdapter? = null
    private var refreshLayout : RefreshLayout? = null

    override fun getLayoutId(): Int {
        return  R.layout.fragment_favorite_video
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Kept so the observers can end the animation once data arrives; it is still null for the
        // first load from lazyLoadData, so that finishRefresh call is skipped.
        this.refreshLayout = refreshLayout
        mViewModel.refreshFirstPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.reloadCurrentPage()
    }

    override fun initDataObserver() {
        mViewModel.getRefreshResult().observe(this,Observer {
            // An empty first page installs an empty view, with a feed ad placed in its ad
            // container unless ads are hidden; a non-empty page takes the empty view away.
            if (it.isEmpty()) {
                val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.common_empty_layout_history_sleep, null)
                if (!SettingsStore.isAdHidden()) {
                    (requireActivity() as AdBaseActivity<*, *>).adStartFeed(emptyView.findViewById<ViewGroup>(R.id.ad))
                }
                adapter?.setEmptyView(emptyView)
            } else {
                adapter?.removeEmptyView()
            }
            // setList replaces everything, so a refresh discards rows added by earlier load-more
            // pages.
            adapter?.setList(it)
            refreshLayout?.finishRefresh()
        })
        mViewModel.getLoadMoreResult().observe(this,Observer {
            // Load-more results are appended after the current rows rather than replacing them.
            adapter?.addData(it)
            refreshLayout?.finishLoadMore()
        })
    }

    override fun initView() {
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        PlayerHelper.initPlayerViewModel(requireContext(),playerViewModel)
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(),2).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // ad items take the whole row
                    return if(mDataBinding.recyclerView.adapter?.getItemViewType(position) == 2) 2 else 1
                }

            }
        }
        mDataBinding.recyclerView.addItemDecoration(GridDividerItemDecoration(2, DensityUtils.dp2px(9),DensityUtils.dp2px(10)))
        adapter = FavoriteVideoMineAdapter()
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)
        // Both ids must be registered here or the child click listener below never fires for them.
        adapter?.addChildClickViewIds(R.id.cl_root,R.id.iv_like)

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.cl_root -> {
                    val data = adapter.data as MutableList<MultiItemBean>
                    val item = data[position]
                    if (item.itemType != 2) {
                        // ad items are left out of the preview list
                        val videoRows = data.filter { it.itemType != 2 }
                        // Example: for [v0, v1, ad, v2] a tap at position 3 gives index 2 in the
                        // three-video list passed to the preview.
                        val index = videoRows.indexOf(item)
                        val videos = videoRows.map { it.data as VideoBean }.toList()
                        CallPreviewActivity.start(requireContext(), index, ArrayList(videos))
                    }
                }
                R.id.iv_like->{
                    val data = adapter.data as MutableList<MultiItemBean>
                    val row = data[position]
                    val item = row.data as VideoBean
                    mViewModel.collectVideo(requireActivity(),item.id, false ) {
                        // The tapped row is dropped locally once the callback runs, wherever it
                        // stands by then; a list refreshed meanwhile no longer holds it.
                        this.adapter?.remove(row)
                    }
                }
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.refreshFirstPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteEvent(event: FavoriteEvent) {
        // Only favourite events of type 2 reload this list; other types are ignored.
        if (event.type == 2){
            mViewModel.refreshFirstPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The two ad-feed handlers differ only in the flag value; each writes it before asking for
        // the first page again.
        ProjectConfig.removeAdFeed = true
        mViewModel.refreshFirstPage()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        mViewModel.refreshFirstPage()
    }
}
