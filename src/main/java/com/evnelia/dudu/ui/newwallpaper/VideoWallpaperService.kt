/*
 * Runs a live wallpaper that loops a video from a local file path, and offers a helper that
 * downloads the video, saves its path and sound choice in MMKV, and opens the system preview for
 * this service. The engine reads those two MMKV keys each time its surface is created, so
 * setVideoWallpaper saves them before the preview starts. The engine's player lives from surface
 * creation to surface destruction and pauses while the wallpaper is hidden.
 */
package com.evnelia.dudu.ui.newwallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil
import unnamed.WallpaperDownloader

/**
 * The app's live wallpaper: loops the video last chosen, with its sound on or off.
 */
class VideoWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Volume is 1 when sound was chosen and 0 otherwise. The default of false gives a
            // silent video when no choice was saved.
            val volume = if (MMKVUtil.get(KEY_VOICE, false)) 1f else 0f
            // Any exception while building or preparing the player, such as an unreadable path,
            // leaves player null. The visibility and destroy callbacks then skip it through their
            // null checks.
            player = runCatching {
                MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(MMKVUtil.get(KEY_PATH, ""))
                    isLooping = true
                    setVolume(volume, volume)
                    prepare()
                    start()
                }
            }.getOrNull()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) player?.start() else player?.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The player is released before the surface goes so it stops drawing to it. Setting it
            // to null keeps the visibility callback from touching a released player.
            player?.release()
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }

    companion object {
        const val REQUEST_CODE = 1102
        const val KEY_PATH = "video_wallpaper_path"
        const val KEY_VOICE = "video_wallpaper_voice"

        /**
         * Downloads the video, keeps it for the engine and opens the system's live wallpaper
         * preview of this service; the activity hears back under REQUEST_CODE.
         */
        fun setVideoWallpaper(activity: Activity, url: String, voice: Boolean) {
            LoadingUtils.showLoadingDialog(activity, "设置中")
            WallpaperDownloader.download(url) { file ->
                LoadingUtils.closeDialog()
                // A null file means the download failed. The loading dialog is closed before this
                // check, so both outcomes dismiss it.
                if (file == null) {
                    ToastUtil.showShort("视频下载失败，请重试")
                    return@download
                }
                MMKVUtil.save(KEY_PATH, file.absolutePath)
                MMKVUtil.save(KEY_VOICE, voice)
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(activity, VideoWallpaperService::class.java)
                )
                activity.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }
}
