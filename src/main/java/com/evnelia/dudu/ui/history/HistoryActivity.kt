/*
 * Titles the toolbar, wires its back icon to onBackPressed, and places a new VideoHistoryFragment
 * in fl_container to show the list.
 */
package com.evnelia.dudu.ui.history

import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.databinding.ActivityHistoryBinding
import com.evnelia.dudu.ui.callvideo.VideoHistoryFragment
import com.hkfycallshow.personality.R

/** 历史记录: the videos played. */
class HistoryActivity : AdBaseActivity<BaseViewModel<*>, ActivityHistoryBinding>() {

    override fun getLayoutId() = R.layout.activity_history

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "历史记录"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // replace, not add, so fl_container holds at most one fragment if initView runs again.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, VideoHistoryFragment()).commit()
    }

    override fun initDataObserver() {
    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
}
