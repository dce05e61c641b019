/*
 * Shows the user's favourite videos in a two-column grid with pull-to-refresh and load-more,
 * backed by the fragment's view model. The refresh and load-more callbacks store the layout they
 * were given and ask the view model for data. The two observers in initDataObserver then replace
 * or append the adapter's list and stop that layout's animation. Taps on an item either open a
 * preview of all non-type-2 items or remove the favourite. Event-bus events reload the first page,
 * and the ad events first set ProjectConfig.removeAdFeed.
 */
package com.evnelia.dudu.ui.mine.fragment

import android.view.LayoutInflater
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
import com.evnelia.dudu.ui.mine.adapter.FavoriteVideoAdapter
import com.evnelia.dudu.ui.mine.viewmodel.FavoriteVideoMineFragmentViewModel
import com.evnelia.dudu.view.decoration.GridDividerItemDecoration
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.SettingsStore
import org.greenrobot.eventbus.Subscribe
import unnamed.PlayerHelper

class FavoriteVideoFragment : BaseLazyFragment<FavoriteVideoMineFragmentViewModel, FragmentFavoriteVideoBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    //播放器相关
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Created in initView; the ?. calls in the observers do nothing if a result arrives before
     * that.
     */
    private var adapter: FavoriteVideoAdapter? = null
    /**
     * Holds the layout from the latest refresh or load-more callback so the observers can finish
     * its animation; it stays null until the user first pulls, so the load started by lazyLoadData
     * stops no animation.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    override fun getLayoutId(): Int = R.layout.fragment_favorite_video

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        getMViewModel().refreshFirstPage()
    }

    /**
     * 上拉，加载
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Storing it here lets the load-more observer call finishLoadMore on this same layout.
        this.refreshLayout = refreshLayout
        getMViewModel().reloadCurrentPage()
    }

    /**
     * Refresh results replace the whole list, while load-more results are appended to it.
     */
    override fun initDataObserver() {
        getMViewModel().getRefreshResult().observe(this) { videoList ->
            if (videoList.isEmpty()) {
                // A fresh empty view is inflated on every empty refresh result, and it replaces
                // the previous one.
                val emptyView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.common_empty_layout_history_sleep, null)
                // The cast requires the host activity to be an AdBaseActivity; any other host
                // throws ClassCastException.
                if (!SettingsStore.shouldHideAd()) {
                    (requireActivity() as AdBaseActivity<*, *>).adStartFeed(
                        emptyView.findViewById(R.id.ad)
                    )
                }
                adapter?.setEmptyView(emptyView)
            } else {
                // Clears an empty view left by an earlier empty result, so it does not stay over
                // the new rows.
                adapter?.removeEmptyView()
            }
            adapter?.setList(videoList)
            refreshLayout?.finishRefresh()
        }
        getMViewModel().getLoadMoreResult().observe(this) { videoList ->
            adapter?.addData(videoList)
            refreshLayout?.finishLoadMore()
        }

    }

    override fun initView() {
        //获取播放器ViewModel
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)
        getMDataBinding().recyclerView.run {
            val layoutManager = GridLayoutManager(requireContext(), 2)
            this.layoutManager = layoutManager
            //广告条目占满一整行
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Rows of view type 2 span both columns and every other row takes one, so a type 2
                // row always starts and fills its own line.
                override fun getSpanSize(position: Int): Int =
                    if (this@run.adapter?.getItemViewType(position) == 2) 2 else 1
            }
            addItemDecoration(
                GridDividerItemDecoration(
                    spanCount = 2,
                    spaceWidth = DensityUtils.dp2px(9),
                    spaceHeight = DensityUtils.dp2px(10)
                )
            )
            // The adapter receives the view model, so it shares the view model's state with this
            // fragment.
            this@FavoriteVideoFragment.adapter = FavoriteVideoAdapter(getMViewModel())
            this.adapter = this@FavoriteVideoFragment.adapter
        }
        // Load-more is enabled explicitly, and both callbacks are routed to this fragment's
        // onRefresh and onLoadMore.
        getMDataBinding().refreshLayout.setEnableLoadMore(true)
        getMDataBinding().refreshLayout.setOnRefreshListener(this)
        getMDataBinding().refreshLayout.setOnLoadMoreListener(this)
        adapter?.run {
            // Only taps on these two child views reach the listener below.
            addChildClickViewIds(R.id.cl_root, R.id.iv_like)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.cl_root -> {
                        val item = adapter.data[position] as MultiItemBean
                        // Tapping the root of a type 2 row does nothing.
                        if (item.itemType != 2) {
                            val itemList =
                                adapter.data.filter { (it as MultiItemBean).itemType != 2 }
                            // The index is counted in the list with type 2 rows removed. Example:
                            // for data [video, type 2 row, video], tapping position 2 gives
                            // index 1.
                            val index = itemList.indexOf(item)
                            // The preview receives the start index and only the VideoBean
                            // payloads, in adapter order.
                            CallPreviewActivity.start(
                                requireContext(),
                                index,
                                ArrayList(itemList.map {
                                    (it as MultiItemBean).data as VideoBean
                                }))
                        }
                    }

                    R.id.iv_like -> {
                        val item = adapter.data[position] as MultiItemBean
                        val data = item.data as VideoBean
                        // Passing false removes the favourite. The tapped row is removed only in
                        // the completion callback, wherever it stands by then.
                        getMViewModel().collectVideo(
                            requireActivity(),
                            data.id,
                            false
                        ) {
                            remove(item)
                        }
                    }
                }
            }
        }
    }

    override fun lazyLoadData() {
        //加载数据
        getMViewModel().refreshFirstPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteEvent(event: FavoriteEvent) {
        // Only favourite events of type 2 trigger a reload of the first page.
        if (event.type == 2) {
            //刷新数据
            getMViewModel().refreshFirstPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The shared flag is set before the first page is requested again.
        ProjectConfig.removeAdFeed = true
        getMViewModel().refreshFirstPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        getMViewModel().refreshFirstPage()
    }

    override fun regEvent(): Boolean {
        return true
    }
}
