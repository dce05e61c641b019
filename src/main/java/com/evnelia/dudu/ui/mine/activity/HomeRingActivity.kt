/*
 * Shows HomeRingFragment on its own screen by putting a new instance into ll_content of
 * activity_home_ring. The activity observes no data itself.
 */
package com.evnelia.dudu.ui.mine.activity

import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityHomeRingBinding
import com.evnelia.dudu.ui.home.HomeRingFragment

class HomeRingActivity : AdBaseActivity<BaseViewModel<*>, ActivityHomeRingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_home_ring
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.ll_content, HomeRingFragment.newInstance())
            .commit()
    }
}
