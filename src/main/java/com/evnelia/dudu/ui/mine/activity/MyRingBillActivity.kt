/*
 * Playlist screen. The toolbar's back button and fixed title are set in initView, and then a
 * MyRingBillFragment is placed into fl_content to show the content. No data is observed here, and
 * initListener has nothing to register yet.
 */
package com.evnelia.dudu.ui.mine.activity

import android.view.View

import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityMyRingBillBinding
import com.evnelia.dudu.ui.mine.fragment.MyRingBillFragment

/**
 * @desc : 我的歌单
 */
class MyRingBillActivity : AdBaseActivity<BaseViewModel<*>, ActivityMyRingBillBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_my_ring_bill
    }

    override fun statusBarView(): View {
        // The status bar spacer comes from the included toolbar binding.
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.toolbar.tvTitle.text = "歌单"
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content,MyRingBillFragment())
            .commit()

        initListener()
    }

    private fun initListener() {
        mDataBinding.apply {

        }
    }

}
