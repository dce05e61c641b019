/*
 * Lists downloaded rings. initView sets up the player, the adapter and the load, and the observer
 * fills the list. A row tap, or the play callback of a row's action sheet, hands the whole list
 * and that position to PlayerHelper.playRings.
 */
package com.evnelia.dudu.ui.mine.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.evnelia.dudu.databinding.ActivityDownloadRingBinding
import com.evnelia.dudu.db.table.RingDownloadEntity
import com.evnelia.dudu.ui.mine.adapter.DownRingAdapter
import com.evnelia.dudu.ui.mine.viewmodel.DownloadRingActivityViewModel
import com.hkfycallshow.personality.R
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayerHelper
import unnamed.RingtoneMoreHelper

/** 我的下载: the rings downloaded; a row plays from its saved file. */
class DownloadRingActivity : AdBaseActivity<DownloadRingActivityViewModel, ActivityDownloadRingBinding>() {

    private lateinit var playerViewModel: PlayerViewModel

    private lateinit var adapter: DownRingAdapter

    override fun getLayoutId() = R.layout.activity_download_ring

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        // The PlayerViewModel is scoped to this activity and set up before any row can be played.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerHelper.initPlayerViewModel(this, playerViewModel)
        mDataBinding.toolbar.tvTitle.text = "我的下载"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // The action sheet takes a RingtoneBean, so the downloaded row is converted for it.
        adapter = DownRingAdapter(mViewModel) { ring, position ->
            RingtoneMoreHelper.showMoreDialog(
                true, this, mDataBinding.recyclerView, supportFragmentManager, ring.toRingtoneBean(), false
            ) { play(position) }
        }
        adapter.setOnItemClickListener { _, _, position -> play(position) }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = adapter
        // The result arrives through downloads in initDataObserver.
        mViewModel.loadDownloads()
    }

    override fun initDataObserver() {
        mViewModel.downloads.observe(this) {
            // The empty view is added for an empty list and removed otherwise, so a later
            // non-empty load clears it.
            if (it.isEmpty()) adapter.setEmptyView(R.layout.common_empty_layout_defalut) else adapter.removeEmptyView()
            adapter.setList(it)
        }
    }

    /**
     * Every row from loadDownloads is type 1 wrapping a RingDownloadEntity, so the cast holds for
     * that list. position indexes the same list.
     */
    private fun play(position: Int) =
        PlayerHelper.playRings(this, playerViewModel, adapter.data.map { it.data as RingDownloadEntity }, position)
}
