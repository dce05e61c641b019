/*
 * Empty placeholder screen that inflates fragment_demo and leaves the observer, view setup and
 * lazy load hooks without any work.
 */
package com.evnelia.dudu.ui

import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentDemoBinding

class DemoFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentDemoBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_demo
    }

    override fun initDataObserver() {
    }

    override fun initView() {
    }

    override fun lazyLoadData() {
    }

}
