/*
 * Shows a ranked list of ringtones under three recommendation slots and turns taps into playback.
 * initView sets the rank type from the "id" extra, builds the list adapter and starts the first
 * load, and initDataObserver fills the slots and the list from the view model's LiveData.
 * Pull-to-refresh and load-more go through the view model, and the RefreshLayout those callbacks
 * receive is kept so the observers can stop its spinner when data arrives. Each playback path
 * builds a RingtoneBean list, gives it to the shared PlayerViewModel as a playlist and opens
 * PlayMusicActivity.
 */
package com.evnelia.dudu.ui.mine.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityRingListBinding
import com.evnelia.dudu.repository.bean.RingRecommendItemBean
import com.evnelia.dudu.ui.home.adapter.HomeVpListAdapter
import com.evnelia.dudu.ui.home.viewmodel.HomeVpFragmentViewModel
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import com.evnelia.dudu.ui.play.fragment.BottomBarFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.lifecycle.PlayerViewModel
import unnamed.CollectionUtils
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import snow.player.playlist.Playlist
import unnamed.PlayerHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.RingtoneMoreHelper
import snow.player.audio.MusicItem
import unnamed.setPlayCount

class RingListActivity : AdBaseActivity<HomeVpFragmentViewModel, ActivityRingListBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Created on first use; initView passes it to PlayerHelper.initPlayerViewModel before any tap
     * can start playback.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private var adapter: HomeVpListAdapter? = null
    private var refreshLayout: RefreshLayout? = null
    /**
     * Filled only when exactly three recommendations arrive, in slot order, so index 0, 1 and 2
     * match layoutRecommend1, 2 and 3.
     */
    val recommendList = mutableListOf<RingRecommendItemBean>()

    /**
     * Each recommendation slot plays from its own index in recommendList.
     */
    private fun onClickTabZero(view: View) = playRecommended(0)
    private fun onClickTabOne(view: View) = playRecommended(1)
    private fun onClickTabTwo(view: View) = playRecommended(2)

    private fun onClickBack(view: View) {
        this@RingListActivity.onBackPressed()
    }

    /**
     * The item's data is cast to RingtoneBean before the view id is checked, so the cast applies
     * to both branches. The more tap passes a copy of the bean with the last two fields set to
     * false and "", and an empty callback; the root tap plays from that position.
     */
    private fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter?.data?.get(i)
        val ringtoneBean = (item?.data) as RingtoneBean
        when (view.id) {
            com.cssq.ad.R.id.iv_more -> {
                RingtoneMoreHelper.showMoreDialog(
                    isFromList = true,
                    context = requireContext(),
                    collectIv = mDataBinding.recyclerView,
                    supportFragmentManager = supportFragmentManager,
                    ringItemBean = RingtoneBean(
                        id = ringtoneBean.id,
                        url = ringtoneBean.url,
                        iconUrl = ringtoneBean.iconUrl,
                        musicName = ringtoneBean.musicName,
                        singer = ringtoneBean.singer,
                        duration = ringtoneBean.duration,
                        playCount = ringtoneBean.playCount,
                        desc = ringtoneBean.desc,
                        false,
                        ""
                    ),
                    false
                ) {}
            }

            R.id.fl_root -> {
                playFromPosition(i)
            }
        }
    }

    /**
     * Items are appended in list order, so selectedIndex must be a position in this same list, not
     * an adapter position.
     */
    private fun startPlayback(
        musicId: String?,
        selectedIndex: Int,
        list: List<RingtoneBean>
    ) {
        val builder = Playlist.Builder()
        list.forEach {
            // A non-numeric or empty duration becomes 0, and so does the play count.
            builder.append(
                MusicItem.Builder().setMusicId(it.id).setTitle(it.musicName).setArtist(it.singer).setAlbum(it.desc)
                    .setDuration(it.duration.toIntOrNull() ?: 0).autoDuration()
                    .setPlayCount(it.playCount.toIntOrNull() ?: 0).setUri(it.url)
                    .setIconUri(it.iconUrl)
                    .build()
            )
        }

        playerViewModel.setPlaylist(builder.build(), selectedIndex, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string under the "ID" key.
        intent.putExtra("ID", musicId ?: "")
        startActivity(intent)
    }

    /**
     * i is an adapter position that counts every item, type 2 included, so it is mapped to a
     * position among playable items. For example, with item types [1, 2, 1, 1] and a tap on i = 2,
     * playableItems holds three items and selectedIndex is 1. A tap on a type-2 item does nothing.
     */
    private fun playFromPosition(i: Int) {
        val list = mutableListOf<RingtoneBean>()
        adapter?.data?.apply {
            val item = get(i)
            if (item.itemType != 2) {
                val ringtoneBean = item.data as RingtoneBean
                // items of type 2 are not ringtones and are left out of the playlist
                val playableItems = this.filter { it.itemType != 2 }
                val selectedIndex = playableItems.indexOf(item)
                playableItems.forEach {
                    it.data?.let { data -> list.add(data as RingtoneBean) }
                }
                startPlayback(ringtoneBean.id, selectedIndex, list)
            }
        }
    }

    /**
     * The playlist puts the three recommendations first and the playable list items after them, so
     * slot i is also playlist index i. For example, slot 2 with ten playable list items gives a
     * 13-item playlist that starts at index 2 and then runs on into the ranked list.
     */
    private fun playRecommended(i: Int) {
        // A slot plays nothing until its recommendation has arrived.
        if (i >= recommendList.size) return
        val list = mutableListOf<RingtoneBean>()
        //加入推荐的
        recommendList.forEach {
            list.add(
                RingtoneBean(
                    id = it.id ?: "",
                    url = it.audiourl ?: "",
                    iconUrl = it.imgurl ?: "",
                    musicName = it.title ?: "",
                    singer = it.singer ?: "",
                    duration = it.duration ?: "",
                    playCount = it.listencount ?: "",
                    desc = it.aword ?: "",
                    false,
                    ""
                )
            )
        }
        //加入列表数据
        adapter?.data?.apply {
            this.filter { it.itemType != 2 }.forEach {
                it.data?.let { data -> list.add(data as RingtoneBean) }
            }
            //播放
            startPlayback(list[i].id, i, list)
        }
    }

    private fun initListener() {
        mDataBinding.layoutRecommend1.setOnClickListener { onClickTabZero(it) }
        mDataBinding.layoutRecommend2.setOnClickListener { onClickTabOne(it) }
        mDataBinding.layoutRecommend3.setOnClickListener { onClickTabTwo(it) }
    }

    /**
     * Null until the first refresh or load-more gesture, so the first load started by initView
     * ends without touching the layout.
     */
    fun getRefreshLayout(): RefreshLayout? {
        return refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新当前页
        this.refreshLayout = refreshLayout
        // The result comes back through getMainList, whose observer replaces the list and finishes
        // the refresh.
        mViewModel.reloadList()

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // The next page comes back through getExtraList, whose observer appends it and finishes
        // the load-more.
        mViewModel.loadNextPage()
    }

    override fun initDataObserver() {
        mViewModel.getRecommendList().observe(this) {
            // Any other size leaves both the earlier recommendations and the slot views as they
            // were.
            if (it.size == 3) {
                recommendList.clear()
                recommendList.addAll(it)

                val ringRecommendItemBean = it[0]
                mDataBinding.tvSinger1.text = ringRecommendItemBean.singer
                mDataBinding.tvTitle1.text = ringRecommendItemBean.title
                Glide.with(this).load(ringRecommendItemBean.imgurl).into(mDataBinding.ivRecommend1)
                val ringRecommendItemBean1 = it[1]
                mDataBinding.tvSinger2.text = ringRecommendItemBean1.singer
                mDataBinding.tvTitle2.text = ringRecommendItemBean1.title
                Glide.with(this).load(ringRecommendItemBean1.imgurl).into(mDataBinding.ivRecommend2)
                val ringRecommendItemBean2 = it[2]
                mDataBinding.tvSinger3.text = ringRecommendItemBean2.singer
                mDataBinding.tvTitle3.text = ringRecommendItemBean2.title
                Glide.with(this).load(ringRecommendItemBean2.imgurl).into(mDataBinding.ivRecommend3)
            }
        }

        mViewModel.getMainList().observe(this) {
            // The empty view is toggled before setList so that an empty result shows the common
            // empty layout instead of a blank list.
            if (it.isEmpty()) {
                adapter?.setEmptyView(R.layout.common_empty_layout)
            } else {
                adapter?.removeEmptyView()
            }
            // arrangeItems gets 3 when the member is ad-free or the ad feed is removed, and 4
            // otherwise.
            adapter?.setList(
                CollectionUtils.arrangeItems(
                    it,
                    if (ProjectConfig.config.isMemberADFree || ProjectConfig.removeAdFeed) 3 else 4
                )
            )
            getRefreshLayout()?.finishRefresh()
        }
        mViewModel.getExtraList().observe(this) {
            // Appended pages do not change the empty view, which only the main-list observer
            // toggles.
            adapter?.addData(it)
            getRefreshLayout()?.finishLoadMore()
        }
    }

    /**
     * setRankType runs before the reloadList call at the end, so the first load uses the rank from
     * the intent, and the adapter exists before any observer writes to it.
     */
    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = intent.getStringExtra("title")
        val id = intent.getStringExtra("id") ?: ""
        mViewModel.setRankType(id)

        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)

        mDataBinding.toolbar.ivBack.setOnClickListener { onClickBack(it) }
        mDataBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp2px(10))
                    .color(Color.TRANSPARENT)
                    .build()
            )

            // The more dialog opened from the adapter gets a callback that plays from the item's
            // index, unlike the one opened from onItemChildClick.
            adapter = HomeVpListAdapter({ ringtoneBean, index ->
                RingtoneMoreHelper.showMoreDialog(
                    isFromList = true,
                    context = requireContext(),
                    collectIv = mDataBinding.recyclerView,
                    supportFragmentManager = supportFragmentManager,
                    ringItemBean = ringtoneBean,
                    false
                ) {
                    playFromPosition(index)
                }
            }, mViewModel, false)

            it.adapter = adapter
            // Only these two child ids reach onItemChildClick. Taps on other child views are not
            // routed to it.
            adapter?.addChildClickViewIds(com.cssq.ad.R.id.iv_more, R.id.fl_root)
            adapter?.setOnItemChildClickListener { quickAdapter, view, i ->
                onItemChildClick(quickAdapter, view, i)
            }
        }
        // The activity itself is both refresh and load-more listener, so both gestures go to
        // onRefresh and onLoadMore.
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this@RingListActivity)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this@RingListActivity)

        initListener()

        // replace swaps out any fragment already in the bottom_bar container, so only one
        // BottomBarFragment is kept there.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.bottom_bar, BottomBarFragment())
            .commit()

        mViewModel.reloadList()
    }

    /**
     * The base activity uses this view as the status-bar area inside the toolbar.
     */
    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ring_list
    }
}
