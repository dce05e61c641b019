/*
 * Hosts HotRandomStaticWallpaperFragment in ll_content. It reuses the activity_home_ring layout
 * and ActivityHomeRingBinding from HomeRingActivity, and it sets up no toolbar and observes no
 * data.
 */
package com.evnelia.dudu.ui.mine.activity

import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityHomeRingBinding
import com.evnelia.dudu.ui.newwallpaper.fragment.HotRandomStaticWallpaperFragment

class HomeWallpaperActivity : AdBaseActivity<BaseViewModel<*>, ActivityHomeRingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_home_ring
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.ll_content, HotRandomStaticWallpaperFragment())
            .commit()
    }
}
