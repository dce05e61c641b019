/*
 * Shows a video in VideoBrowseFragment from the url extra. After the user picks sound or silence
 * in VideoWallpaperDialog, it hands the same url to VideoWallpaperService.setVideoWallpaper. The
 * system preview's result comes back to onActivityResult, which toasts only when the request code
 * matches and the user confirmed.
 */
package com.evnelia.dudu.ui.newwallpaper.activity

import android.content.Intent
import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.databinding.ActivityVideoBrowseBinding
import com.evnelia.dudu.ui.newwallpaper.VideoWallpaperService
import com.evnelia.dudu.ui.newwallpaper.dialog.VideoWallpaperDialog
import com.evnelia.dudu.ui.newwallpaper.fragment.VideoBrowseFragment
import com.hkfycallshow.personality.R

/**
 * 视频壁纸: plays the video of "url" and sets it as the live wallpaper, with sound or without.
 */
class VideoBrowseActivity : AdBaseActivity<BaseViewModel<*>, ActivityVideoBrowseBinding>() {

    override fun getLayoutId() = R.layout.activity_video_browse

    override fun initView() {
        // A missing url extra becomes an empty string, which is passed on to both the fragment and
        // the wallpaper setter.
        val url = intent.getStringExtra("url") ?: ""
        mDataBinding.toolbar.tvTitle.text = intent.getStringExtra("title")
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, VideoBrowseFragment.newInstance(url))
            .commit()
        mDataBinding.tvSet.setOnClickListener {
            val dialog = VideoWallpaperDialog(this)
            dialog.setOnGranted { voice -> VideoWallpaperService.setVideoWallpaper(this, url, voice) }
            dialog.show(supportFragmentManager, "video_wallpaper")
        }
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (VideoWallpaperService.REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            showToast("设置动态壁纸成功")
        }
    }
}
