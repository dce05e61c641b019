package com.evnelia.dudu.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.evnelia.dudu.databinding.ActivityDownloadRingBinding
import com.evnelia.dudu.db.table.RingDownloadEntity
import com.evnelia.dudu.ui.mine.adapter.DownRingAdapter
import com.evnelia.dudu.ui.mine.viewmodel.DownloadRingActivityViewModel
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import com.hkfycallshow.personality.R
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerHelper
import unnamed.RingtoneMoreHelper

/** 我的下载: the rings downloaded; a row plays from its saved file. */
class DownloadRingActivity : AdBaseActivity<DownloadRingActivityViewModel, ActivityDownloadRingBinding>() {

    private lateinit var playerViewModel: PlayerViewModel

    private lateinit var adapter: DownRingAdapter

    override fun getLayoutId() = R.layout.activity_download_ring

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerHelper.initPlayerViewModel(this, playerViewModel)
        mDataBinding.toolbar.tvTitle.text = "我的下载"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        adapter = DownRingAdapter(mViewModel) { ring, position ->
            RingtoneMoreHelper.showMoreDialog(
                true, this, mDataBinding.recyclerView, supportFragmentManager, ring.toRingtoneBean(), false
            ) { play(position) }
        }
        adapter.setOnItemClickListener { _, _, position -> play(position) }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = adapter
        mViewModel.loadDownloads()
    }

    override fun initDataObserver() {
        mViewModel.downloads.observe(this) {
            if (it.isEmpty()) adapter.setEmptyView(R.layout.common_empty_layout_defalut) else adapter.removeEmptyView()
            adapter.setList(it)
        }
    }

    private fun play(position: Int) {
        val rings = adapter.data.mapNotNull { it.data as? RingDownloadEntity }
        val ring = adapter.data[position].data as? RingDownloadEntity ?: return
        val playlist = Playlist.Builder()
        rings.forEach { playlist.append(it.toRingtoneBean().toMusicItem()) }
        playerViewModel.setPlaylist(playlist.build(), rings.indexOf(ring), true)
        startActivity(Intent(this, PlayMusicActivity::class.java).putExtra("ID", ring.musicId))
    }
}
