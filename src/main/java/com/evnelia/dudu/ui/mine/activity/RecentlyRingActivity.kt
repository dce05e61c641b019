/*
 * Shows recently played rings twice: as a horizontal strip of covers and as a vertical list. Both
 * come from the same historyLiveData list in the same order. Either one plays through
 * PlayerHelper.playRings, always using the strip's data, so a position from either adapter picks
 * the same ring. A RefreshHistoryListEvent of type 0 reloads the history.
 */
package com.evnelia.dudu.ui.mine.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.evnelia.dudu.databinding.ActivityRecentlyListenedBinding
import com.evnelia.dudu.event.RefreshHistoryListEvent
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.hometab.adapter.MainRecentlyAdapter
import com.evnelia.dudu.ui.mine.adapter.RecentlyListenedAdapter
import com.evnelia.dudu.ui.mine.viewmodel.RecentlyRingActivityViewModel
import com.hkfycallshow.personality.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayerHelper
import unnamed.RingtoneMoreHelper

/** 最近播放: the rings played, as covers and as a list; either plays from that ring. */
class RecentlyRingActivity : AdBaseActivity<RecentlyRingActivityViewModel, ActivityRecentlyListenedBinding>() {

    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Its data is also the source list for play.
     */
    private val coverAdapter = MainRecentlyAdapter()

    private lateinit var adapter: RecentlyListenedAdapter

    override fun getLayoutId() = R.layout.activity_recently_listened

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun regEvent() = true

    override fun initView() {
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerHelper.initPlayerViewModel(this, playerViewModel)
        mDataBinding.toolbar.tvTitle.text = "最近播放"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // The cover strip scrolls horizontally.
        mDataBinding.rvCover.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.rvCover.adapter = coverAdapter
        // Strip positions index coverAdapter.data directly.
        coverAdapter.setOnItemClickListener { _, _, position -> play(position) }
        adapter = RecentlyListenedAdapter(mViewModel) { ring, position ->
            RingtoneMoreHelper.showMoreDialog(
                true, this, mDataBinding.recyclerView, supportFragmentManager, ring.toRingtoneBean(), false
            ) { play(position) }
        }
        adapter.setOnItemClickListener { _, _, position -> play(position) }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = adapter
        mViewModel.loadHistory()
    }

    override fun initDataObserver() {
        mViewModel.historyLiveData.observe(this) {
            coverAdapter.setList(it)
            if (it.isEmpty()) adapter.setEmptyView(R.layout.common_empty_layout_defalut) else adapter.removeEmptyView()
            // Each ring becomes one type 1 row with no ad rows, so list position i is strip
            // position i.
            adapter.setList(it.map { ring -> MultiItemBean(ring, 1) })
        }
    }

    /**
     * position indexes coverAdapter.data, whichever list was tapped.
     */
    private fun play(position: Int) = PlayerHelper.playRings(this, playerViewModel, coverAdapter.data, position)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHistoryListEvent(event: RefreshHistoryListEvent) {
        // Only type 0 events reload this list; other types are ignored.
        if (event.type == 0) mViewModel.loadHistory()
    }
}
