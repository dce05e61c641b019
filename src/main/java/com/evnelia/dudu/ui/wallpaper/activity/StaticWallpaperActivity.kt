/*
 * Hosts a wallpaper list screen. It shows the "title" intent extra in the toolbar and makes the
 * back icon act like the back action. Its content frame holds a
 * HotRecommendStaticWallpaperFragment built from the "id" intent extra.
 */
package com.evnelia.dudu.ui.wallpaper.activity

import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityWallpaperBinding
import com.evnelia.dudu.ui.newwallpaper.fragment.HotRecommendStaticWallpaperFragment

class StaticWallpaperActivity : AdBaseActivity<BaseViewModel<*>, ActivityWallpaperBinding>() {
    
    override fun getLayoutId(): Int = R.layout.activity_wallpaper

    override fun initDataObserver() {

    }
    
    override fun initView() {
        //初始化标题
        mDataBinding.toolbar.tvTitle.text = intent.getStringExtra("title")
        //点击返回按钮
        mDataBinding.toolbar.ivBack.setOnClickListener { this.onBackPressed() }
        // A missing "id" extra becomes an empty string, so the fragment factory always gets a
        // non-null value. replace swaps out any fragment already sitting in fl_content.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_content,
                HotRecommendStaticWallpaperFragment.newInstance(intent.getStringExtra("id") ?: "")
            )
            .commit()
    }

    /**
     * Hands the toolbar's status-bar view to the base class, which does the status-bar handling.
     */
    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

}
