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
        // replace, unlike add, leaves one MineFragment in the container when a recreated screen
        // runs this again over the restored one.
        supportFragmentManager.beginTransaction()
            .replace(mDataBinding.container.id,MineFragment())
            .commit()
    }
}
