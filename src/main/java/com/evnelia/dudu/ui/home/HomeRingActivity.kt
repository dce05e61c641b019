/*
 * Shows the title extra in its toolbar, closes on the back icon, and fills its content container
 * with a HomeVpFragment for the id extra, using an empty string when that extra is absent.
 */
package com.evnelia.dudu.ui.home

import android.view.View
import com.cssq.ad.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.databinding.ActivityRingHomeBinding

class HomeRingActivity : AdBaseActivity<BaseViewModel<*>, ActivityRingHomeBinding>() {

    override fun initView() {
        val title = intent.getStringExtra("title")
        mDataBinding.toolbar.tvTitle.text = title
        mDataBinding.toolbar.ivBack.setOnClickListener(View.OnClickListener {
            this.onBackPressed()
        })
        supportFragmentManager.beginTransaction().replace(R.id.content, HomeVpFragment.newInstance(intent.getStringExtra("id")?: ""))
            .commit()
    }

    override fun initDataObserver() {

    }

    override fun getLayoutId(): Int {
        return com.hkfycallshow.personality.R.layout.activity_ring_home
    }

    /**
     * The toolbar's status bar spacer is handed to the base activity.
     */
    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

}
