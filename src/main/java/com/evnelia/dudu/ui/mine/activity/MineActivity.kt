package com.evnelia.dudu.ui.mine.activity

import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityMineBinding
import com.evnelia.dudu.ui.mine.fragment.MineFragment

class MineActivity : AdBaseActivity<BaseViewModel<*>, ActivityMineBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_mine
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        // add, unlike replace, puts another MineFragment into the container if this runs again.
        supportFragmentManager.beginTransaction()
            .add(mDataBinding.container.id,MineFragment())
            .commit()
    }
}
