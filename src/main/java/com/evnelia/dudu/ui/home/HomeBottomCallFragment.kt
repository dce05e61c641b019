/*
 * Shows a grid of ringtone items that the view model pages in, and plays them on tap.
 * Pull-to-refresh and the first lazy display both call reloadList, whose result arrives on the
 * main list and replaces the adapter contents. Load-more calls loadNextPage, whose result arrives
 * on the extra list and is appended. A tap turns every item except type 2 into a playlist, hands
 * it to the player view model and opens the player screen. EventBus events switch the ad-feed
 * flag, and turning ads back on only marks the list stale so that onResume does the reload.
 */
package com.evnelia.dudu.ui.home

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentHomeVpBinding
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.event.RefreshHomeListEvent
import com.evnelia.dudu.event.RemoveAdStartFeed
import com.evnelia.dudu.ui.home.adapter.HomeBottomCallListAdapter
import com.evnelia.dudu.ui.home.viewmodel.HomeBottomCallFragmentViewModel
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import unnamed.PlayerHelper

class HomeBottomCallFragment : BaseLazyFragment<HomeBottomCallFragmentViewModel, FragmentHomeVpBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Created on first use and scoped to this fragment; initView registers it with PlayerHelper
     * before any item can be played.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    private var adapter: HomeBottomCallListAdapter? = null
    /**
     * Holds the layout passed to the last refresh or load-more callback so the observers can stop
     * the matching spinner; before any gesture it is null and the finish calls do nothing.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    /**
     * Set when ads are turned back on and consumed once by onResume.
     */
    private var pendingRefresh = false

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.reloadList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadNextPage()
    }

    override fun initDataObserver() {
        // An empty result shows the shared empty layout, and in either case the whole list is
        // replaced, so a reload keeps no earlier pages.
        mViewModel.getMainList().observe(this) { list ->
            if (list.isEmpty()) {
                adapter?.setEmptyView(R.layout.common_empty_layout)
            } else {
                adapter?.removeEmptyView()
            }
            adapter?.setList(list)
            refreshLayout?.finishRefresh()
        }
        // Next-page items go after what is already shown, and finishing load-more stops the footer
        // spinner.
        mViewModel.getExtraList().observe(this) { list ->
            adapter?.addData(list)
            refreshLayout?.finishLoadMore()
        }
        mViewModel.getBannerVideos().observe(this) { ads ->
            if (ads.isNotEmpty()) {
                val images = mutableListOf<String?>()
                mViewModel.getBannerVideos().value?.forEach { banner ->
                    images.add(banner.coverImgUrl)
                }
                val ringtones = mutableListOf<RingtoneBean>()
                val count = mViewModel.getBannerVideos().value?.size!!
                for (i in 0 until count) {
                    val banner = mViewModel.getBannerVideos().value!![i]
                    ringtones.add(
                        RingtoneBean(banner.id ?: "", banner.videoUrl ?: "", banner.coverImgUrl ?: "", banner.title ?: "", "", "0", "0", "", false, "", i)
                    )
                }
            }
        }
    }

    override fun initView() {
        //页面接受的参数方法
        val categoryId = arguments?.getString("id") ?: ""
        // Passes the category id argument, or an empty string when it is absent, to the view model
        // before any load runs.
        mViewModel.setRankType(categoryId, true)
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)
        // The span count is the count argument, and it is 3 only when the fragment has no
        // arguments bundle at all.
        mDataBinding.rvContent.layoutManager = GridLayoutManager(requireContext(),arguments?.getInt("count") ?: 3)
        adapter = HomeBottomCallListAdapter()
        mDataBinding.rvContent.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            playItemAt(position)
        }
        // 下拉刷新
        mDataBinding.swipeRefreshLayout.setEnableRefresh(true)
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(this)
        // 上拉加载
        mDataBinding.swipeRefreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * Runs on first display, so the first page comes through the same path as a pull-to-refresh.
     */
    override fun lazyLoadData() {
        mViewModel.reloadList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeListEvent(refreshHomeListEvent: RefreshHomeListEvent) {
        // Only type 2 events stop this fragment's refresh spinner; other types are ignored here.
        if(refreshHomeListEvent.type == 2){
            mDataBinding.swipeRefreshLayout.finishRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(removeAdStartFeed: RemoveAdStartFeed){
        // The flag is set before the cached ad views are dropped, so the redraw sees ads as
        // removed.
        ProjectConfig.removeAdFeed = true
        mViewModel.clearViewCache()
        adapter?.notifyDataSetChanged()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(addAdStartFeed: AddAdStartFeed){
        ProjectConfig.removeAdFeed = false
        // The reload is put off until onResume instead of running here.
        pendingRefresh = true
    }

    override fun onResume() {
        super.onResume()
        // Cached ad views are dropped before the reload so the new list builds fresh ones with ads
        // enabled.
        if (pendingRefresh) {
            pendingRefresh = false
            mViewModel.clearViewCache()
            mViewModel.reloadList()
        }
    }

    private fun playItemAt(position: Int) {
        val ringtones = mutableListOf<RingtoneBean>()
        val data = adapter?.data ?: return
        val clickedItem = data[position]
        // Items of type 2 are not playable
        if (clickedItem.itemType == 2) {
            return
        }
        val ringtoneBean = clickedItem.data as RingtoneBean
        val playableItems = data.filter { it.itemType != 2 }
        // The start index counts only playable items; for example, with item types [1, 2, 1, 1],
        // tapping position 3 gives index 2 in the playlist.
        val startIndex = playableItems.indexOf(clickedItem)
        playableItems.forEachIndexed { _, item ->
            if (item.data != null) {
                ringtones.add(item.data as RingtoneBean)
            }
        }
        playRingtoneList(ringtoneBean.id, startIndex, ringtones)
    }

    /**
     * The playlist keeps the order of the given list, and the player is told to start at
     * startIndex.
     */
    private fun playRingtoneList(id: String,startIndex: Int, ringtones: List<RingtoneBean>) {
        val builder = Playlist.Builder()
        ringtones.forEach {
            builder.append(it.toMusicItem())
        }
        val playList = builder.build()
        playerViewModel.setPlaylist(playList, startIndex, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id)
        // The player screen receives the tapped ringtone's id and ring type 0.
        intent.putExtra("RING_TYPE", 0)
        startActivity(intent)
    }

    override fun getLayoutId() = R.layout.fragment_home_vp

    override fun regEvent(): Boolean {
        return true
    }

}
