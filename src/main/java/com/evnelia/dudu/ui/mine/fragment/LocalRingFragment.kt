/*
 * Lists audio files found on the device in a vertical list once storage permission is granted, and
 * plays them on tap. Each song-list update posts its size on EventBus and saves it under the key
 * "local". An empty list or missing permission shows an empty view with an ad feed and a start
 * button. The start button plays a rewarded video, and when it is dismissed the fragment requests
 * permission and loads. A tap builds a player playlist from every loaded song and opens the play
 * screen at the tapped position.
 */
package com.evnelia.dudu.ui.mine.fragment

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.MMKVUtil
import com.didichuxing.doraemonkit.util.PermissionUtils
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentLocalRingBinding
import com.evnelia.dudu.event.LocalMusicCountEvent
import com.evnelia.dudu.ui.mine.adapter.LocalRingAdapter
import com.evnelia.dudu.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import snow.player.lifecycle.PlayerViewModel
import org.greenrobot.eventbus.EventBus
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist
import unnamed.PermissionChecker
import com.cssq.ad.util.clickDelay
import unnamed.gone
import unnamed.PlayerHelper

class LocalRingFragment : BaseLazyFragment<LocalRingFragmentViewModel, FragmentLocalRingBinding>() {

    //播放器相关
    private lateinit var playerViewModel: PlayerViewModel

    override fun getLayoutId(): Int = R.layout.fragment_local_ring

    /**
     * 请求存储权限
     */
    private fun requestStoragePermission() {
        // Songs load only when every requested permission is granted; a partial grant leaves the
        // list unchanged.
        PermissionChecker.requestStorage(this) { all, _, _ ->
            if (all) {
                getMViewModel().loadLocalRings(requireContext())
            }
        }
    }

    /**
     * Created lazily on first use, so initView and the observer share one instance.
     */
    private val adapter: LocalRingAdapter by lazy { LocalRingAdapter() }

    override fun initDataObserver() {
        // Runs on every emission, including empty ones, so the posted count and the saved value
        // also track an empty result.
        getMViewModel().getSongList().observe(this) { songList ->
            EventBus.getDefault().post(
                LocalMusicCountEvent(songList.size)
            )
            MMKVUtil.save("local", songList.size)
            if (songList.isEmpty()) {
                val emptyView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.common_empty_layout, null)
                // The hint text is set on each inflated copy because the layout is shared with
                // other screens.
                emptyView.findViewById<TextView>(R.id.tv_tips).setText("获取本地铃声")

                // The empty-state ad icon is hidden when the project config turns ad icons off.
                if (!ProjectConfig.config.isShowAdIcon) {
                    emptyView.findViewById<View>(R.id.iv_empty_ad).run {
                        this.gone()
                    }
                }

                (requireActivity() as AdBaseActivity<*, *>).adStartFeed(
                    emptyView.findViewById(R.id.ad)
                )
                // clickDelay guards the start button; the rewarded video comes first, and only its
                // dismissal triggers the permission request and then the load.
                emptyView.findViewById<View>(R.id.ll_start).run {
                    clickDelay {
                        (requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD(
                            onDismiss = {
                                //刷新列表数据
                                requestStoragePermission()
                            }
                        )
                    }
                }
                adapter.setEmptyView(emptyView)
            } else {
                // A non-empty result replaces the list with the new songs.
                adapter.setList(songList)
            }
        }
    }

    override fun initView() {
        //获取播放器ViewModel
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)

        getMDataBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LocalRingFragment.adapter
        }

        adapter.setOnItemClickListener { adapter, view, position ->

            val playlistBuilder = Playlist.Builder()
            // The playlist is rebuilt from the current LiveData value on each tap, in the same
            // order the adapter was given, so the tapped position matches the same song; a null
            // value yields an empty playlist.
            getMViewModel().getSongList().value?.forEach {
                playlistBuilder.append(
                    MusicItem.Builder()
                        .setMusicId("")
                        .setTitle(it.song)
                        .setArtist(it.singer)
                        .setAlbum("")
                        .setDuration(it.duration)
                        .autoDuration()
                        .setUri(it.path)
                        .setIconUri("")
                        .build()
                )
            }
            // The playlist is handed over with the tapped position before the play screen is
            // opened.
            playerViewModel.setPlaylist(playlistBuilder.build(), position, true)
            startActivity(Intent(requireContext(), PlayMusicActivity::class.java))
        }
    }

    override fun lazyLoadData() {
        // The storage request runs straight away only if the audio permission is already granted;
        // otherwise no prompt appears until the user taps start.
        if (PermissionUtils.isGranted(PermissionChecker.audioPermission)) {
            requestStoragePermission()
        } else {
            // Builds the same empty state as the observer, with the ad feed and the
            // reward-then-permission start button.
            val emptyView = LayoutInflater.from(requireContext())
                .inflate(R.layout.common_empty_layout, null)
            emptyView.findViewById<TextView>(R.id.tv_tips).setText("获取本地铃声")

            if (!ProjectConfig.config.isShowAdIcon) {
                emptyView.findViewById<View>(R.id.iv_empty_ad).run {
                    this.gone()
                }
            }

            (requireActivity() as AdBaseActivity<*, *>).adStartFeed(
                emptyView.findViewById(R.id.ad)
            )
            emptyView.findViewById<View>(R.id.ll_start).run {
                clickDelay {
                    (requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD(
                        onDismiss = {
                            //刷新列表数据
                            requestStoragePermission()
                        }
                    )
                }
            }
            adapter.setEmptyView(emptyView)
        }
    }
}
