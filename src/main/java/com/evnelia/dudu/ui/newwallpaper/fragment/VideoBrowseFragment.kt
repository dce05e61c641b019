/*
 * Plays one video URL, passed in through newInstance arguments, in a looping MediaPlayer drawn on
 * a SurfaceView. initView reads the URL and registers the fragment as the surface callback.
 * onResume then either restarts the paused player or calls playVideoFromUrl, whose coroutine waits
 * until surfaceCreated has set surfaceReady before creating the player. onPause pauses and records
 * whether to resume, while surfaceDestroyed and onDestroy release the player. player, surfaceReady
 * and playJob are shared between these lifecycle and surface callbacks.
 */
package com.evnelia.dudu.ui.newwallpaper.fragment

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceHolder
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.LogUtil
import com.cssq.base.util.RomUtil
import com.cssq.base.util.ToastUtil
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentVideoBrowseBinding
import unnamed.NetworkChecker
import unnamed.WallpaperDownloader
import unnamed.LoadingDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 浏览视频
 */
class VideoBrowseFragment : BaseLazyFragment<BaseViewModel<*>, FragmentVideoBrowseBinding>(),
        SurfaceHolder.Callback {

    private var player: MediaPlayer? = null//视频播放器
    /**
     * Set in onPause only when the player was actually playing; onResume clears it and restarts
     * the existing player instead of building a new one.
     */
    private var resumePlayback = false

    //设置loading等待
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. The playback coroutine polls it before
     * attaching a display.
     */
    private var surfaceReady = false
    /**
     * The playback coroutine; a new one replaces it, and it ends with the fragment.
     */
    private var playJob: Job? = null
    /**
     * Filled from the INDEX_PATH argument in initView; it stays empty without arguments, and then
     * playVideoFromUrl shows a toast and returns.
     */
    private var videoUrl: String = ""


    override fun getLayoutId() = R.layout.fragment_video_browse

    override fun initDataObserver() {
    }


    companion object {
        /**
         * 获取当前类的新实例
         */
        fun newInstance(url: String) = VideoBrowseFragment().apply {
            arguments = Bundle().apply {
                // Same key that initView reads back.
                putString("INDEX_PATH", url)
            }
        }
    }

    /**
     * Stop, reset and release each sit in their own try block, so an IllegalStateException from
     * one step, such as stop in the wrong player state, does not skip the release that frees the
     * native player.
     */
    private fun releasePlayer() {
        try {
            if (player?.isPlaying == true) {
                player?.stop()
            }
        } catch (ex: Exception) {
        }

        try {
            player?.reset()
        } catch (ex: Exception) {
        }

        try {
            player?.release()
        } catch (ex: Exception) {
        }

    }

    @SuppressLint("MissingPermission")
    private fun playVideoFromUrl(url: String) {
        // Both guards return before the loading dialog is shown, so no dialog is left open when
        // there is no network or no URL.
        if (!NetworkChecker.isAvailable(requireContext())) {
            ToastUtil.showLong("暂无网络")
            return
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showLong("壁纸URL为空")
            return
        }
        WallpaperDownloader.download(url)
        loadingDialog?.show()
        LogUtil.d("lyl:下载地址:$url")
        // Cancelling the earlier job first means only the latest call goes on to create and start
        // a player.
        playJob?.cancel()
        playJob = lifecycleScope.launch {
            releasePlayer()
            // wait until the surface exists before attaching the player
            while (!surfaceReady) {
                // Polls once a second: if the surface appears 2.5 s after launch, the player is
                // created after the third check, about 3 s in; the loop otherwise ends only by
                // cancellation of playJob or of lifecycleScope.
                delay(1000)
                LogUtil.d("lyl:launch:while")
            }
            // MediaPlayer.create prepares synchronously and returns null on failure; each player?.
            // call after it is then skipped, but the loading dialog is still dismissed.
            player =
                    MediaPlayer.create(requireContext(), Uri.parse(url))
            player?.setDisplay(mDataBinding.surfaceView.holder)
            player?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            player?.isLooping = true
            player?.start()
            player?.setVolume(1f, 1f)
            loadingDialog?.dismiss()
        }

        LogUtil.d("lyl:ssss")

    }

    override fun initView() {
        arguments?.let {
            videoUrl = it.getString("INDEX_PATH", "")
        }
        loadingDialog = LoadingDialog(requireContext())

        // From here on, surfaceCreated and surfaceDestroyed set surfaceReady, and surfaceDestroyed
        // also releases the player.
        mDataBinding.surfaceView.holder.addCallback(this)

    }

    override fun lazyLoadData() {
    }

    override fun onDestroy() {
        // Releases even if surfaceDestroyed already did; releasePlayer's try blocks absorb errors
        // from a repeated call.
        releasePlayer()
        super.onDestroy()
    }

    private var paused: Boolean = true

    override fun onPause() {
        super.onPause()
        paused = true
        try {
            // A player that was not playing leaves resumePlayback false, so onResume builds a new
            // player from the URL instead of restarting it.
            if (player?.isPlaying == true) {
                player?.pause()
                resumePlayback = true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onResume() {
        paused = false
        super.onResume()
        LogUtil.e("onResume")
        if (!paused) {
            try {
                // Restarts the existing player only when onPause paused it and the ROM is not
                // EMUI; otherwise, as on the first resume, playVideoFromUrl builds a new one, and
                // if start throws the catch rebuilds from the URL too.
                if (resumePlayback && !RomUtil.isEmui()) {
                    resumePlayback = false
                    player?.start()
                } else {
                    playVideoFromUrl(videoUrl)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                playVideoFromUrl(videoUrl)
            }
        }
    }


    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        LogUtil.d("lyl:surfaceCreated")
        surfaceReady = true
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clearing the flag makes a later playVideoFromUrl wait for the next surfaceCreated; the
        // player is released because its display surface is gone.
        surfaceReady = false
        releasePlayer()
    }
}
