/*
 * Shows the app name and the installed versionName under a titled toolbar.
 */
package com.evnelia.dudu.ui.mine.activity

import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.databinding.ActivityAboutBinding
import com.hkfycallshow.personality.R

/** 关于: the app's name and version. */
class AboutActivity : AdBaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {

    override fun getLayoutId() = R.layout.activity_about

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "关于我们"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvName.text = getString(R.string.app_name)
        // versionName is read from the package manager for this app's own package.
        mDataBinding.tvVersion.text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun initDataObserver() {
    }
}
