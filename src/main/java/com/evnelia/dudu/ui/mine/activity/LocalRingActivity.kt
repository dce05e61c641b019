/*
 * Local ringtone screen. A toolbar with a back button and a fixed title sits above fl_content, and
 * initView puts a LocalRingFragment there to show the content. The activity observes no data, and
 * initListener currently wires nothing.
 */
package com.evnelia.dudu.ui.mine.activity

import android.view.View

import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityRingAndCrbtBinding
import com.evnelia.dudu.ui.mine.fragment.LocalRingFragment

/**
 * @功能:本地铃声管理页面
 */
class LocalRingActivity : AdBaseActivity<BaseViewModel<*>, ActivityRingAndCrbtBinding>() {



    override fun getLayoutId(): Int {
        return R.layout.activity_ring_and_crbt
    }

    override fun statusBarView(): View {
        // The status bar spacer comes from the included toolbar, not from the root layout.
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.toolbar.tvTitle.text = "本地铃声"
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content,LocalRingFragment())
            .commit()

        initListener()
    }

    private fun initListener() {
        mDataBinding.apply {

        }
    }

}
