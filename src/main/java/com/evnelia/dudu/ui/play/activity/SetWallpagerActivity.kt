/*
 * Previews the first VideoBean of the data extra in a looping video view and lets the user set it
 * as the live wallpaper through VideoWallpaperDialog and VideoWallpaperService.setVideoWallpaper.
 * The view pauses in onPause, resumes in onResume and is released in onDestroy. A confirmed system
 * preview is reported in onActivityResult.
 */
package com.evnelia.dudu.ui.play.activity

import android.content.Intent
import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.databinding.ActivitySetWallpagerBinding
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.newwallpaper.VideoWallpaperService
import com.evnelia.dudu.ui.newwallpaper.dialog.VideoWallpaperDialog
import com.hkfycallshow.personality.R

/**
 * 设置动态壁纸: previews the first video of "data" and sets it as the live wallpaper.
 */
class SetWallpagerActivity : AdBaseActivity<BaseViewModel<*>, ActivitySetWallpagerBinding>() {

    private var selectedVideo: VideoBean? = null

    override fun getLayoutId() = R.layout.activity_set_wallpager

    override fun initView() {
        // A missing or empty list leaves selectedVideo null. The preview then gets a null url, and
        // the set button returns without acting.
        selectedVideo = intent.getParcelableArrayListExtra<VideoBean>("data")?.firstOrNull()
        mDataBinding.toolbar.tvTitle.text = "设置动态壁纸"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.videoView.setUrl(selectedVideo?.videoUrl)
        mDataBinding.videoView.setLooping(true)
        mDataBinding.videoView.start()
        mDataBinding.tvSet.setOnClickListener {
            // Copying selectedVideo into a local val gives the dialog callback a non-null video,
            // even though selectedVideo is a var.
            val video = selectedVideo ?: return@setOnClickListener
            val dialog = VideoWallpaperDialog(this)
            dialog.setOnGranted { voice -> VideoWallpaperService.setVideoWallpaper(this, video.videoUrl, voice) }
            dialog.show(supportFragmentManager, "video_wallpaper")
        }
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun onPause() {
        super.onPause()
        mDataBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.videoView.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (VideoWallpaperService.REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            showToast("设置动态壁纸成功")
        }
    }
}
