/*
 * Binds a PlayerViewModel to the mini player bar. initVar initialises it through PlayerHelper,
 * initView wires the buttons, and initDataObserver follows the playing item and playback state.
 * Play, next, download and the bar tap all act on whatever item is playing at that moment.
 * Download and opening the player screen do nothing while no item is playing.
 */
package com.evnelia.dudu.ui.play.fragment

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.cssq.ad.util.clickDelay
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentBottomBarBinding
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import com.evnelia.dudu.util.DownloadHelper
import snow.player.PlaybackState
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayerHelper
import unnamed.ViewUtils

/**
 * The mini player under a ring list: the playing song's cover, title and singer, play/pause, next
 * and download. A tap on the bar opens the player screen.
 */
class BottomBarFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentBottomBarBinding>() {

    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bottom_bar
    }

    override fun initVar() {
        super.initVar()
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)
    }

    override fun initView() {
        mDataBinding.apply {
            ViewUtils.initAdView(ivDownloadAd)
            btPlay.setOnClickListener { playerViewModel.playPause() }
            btNext.setOnClickListener { playerViewModel.skipToNext() }
            flDownload.clickDelay {
                playerViewModel.getPlayingMusicItem().value?.let {
                    // The cast requires the host activity to be an AdBaseActivity; any other host
                    // throws ClassCastException here.
                    DownloadHelper.download(requireActivity() as AdBaseActivity<*, *>, it)
                }
            }
            rootFrameLayout.setOnClickListener {
                playerViewModel.getPlayingMusicItem().value?.let {
                    // The player screen receives the playing item's musicId under the "ID" extra.
                    startActivity(Intent(requireContext(), PlayMusicActivity::class.java).putExtra("ID", it.musicId))
                }
            }
        }
    }

    override fun initDataObserver() {
        playerViewModel.getPlayingMusicItem().observe(this) { item ->
            mDataBinding.apply {
                // A null item loads an empty string, and the app logo shows while the image loads
                // and when the load fails.
                Glide.with(ivCover).load(item?.iconUri ?: "")
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(ivCover)
                tvMusic.text = item?.title ?: ""
                tvSinger.text = item?.artist ?: ""
            }
        }
        playerViewModel.getPlaybackState().observe(this) {
            // Only PLAYING shows the pause icon; every other state, such as paused or stopped,
            // shows the play icon.
            mDataBinding.btPlay.setImageResource(if (it == PlaybackState.PLAYING) R.drawable.icon_pause else R.drawable.icon_play)
        }
    }
}
