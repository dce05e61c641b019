/*
 * Builds a ringtone category screen with a vertical tab list beside a ViewPager2. lazyLoadData
 * asks the view model for tabs. Each tab list the view model emits rebuilds both the tab adapter
 * and a HomeRingPagerAdapter from that same list, so tab indexes and page indexes line up. A tab
 * click moves the pager to the same index.
 */
package com.evnelia.dudu.ui.home

import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentHomeRingBinding
import com.evnelia.dudu.ui.callvideo.adapter.VerticalRingTabAdapter
import com.evnelia.dudu.ui.home.viewmodel.HomeFragmentViewModel

class HomeRingFragment : AdBaseLazyFragment<HomeFragmentViewModel, FragmentHomeRingBinding>(),
    VerticalRingTabAdapter.OnTabSelectedListener {

    private var tabAdapter: VerticalRingTabAdapter? = null

    override fun getLayoutId() = R.layout.fragment_home_ring

    companion object {
        fun newInstance(): HomeRingFragment = HomeRingFragment()
    }

    override fun initDataObserver() {
        mViewModel.getTabList().observe(this) { tabs ->
            tabAdapter = VerticalRingTabAdapter(tabs, this@HomeRingFragment)
            mDataBinding.tabList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            mDataBinding.tabList.adapter = tabAdapter
            // The old pager adapter is detached before the one built from the new tabs is
            // attached.
            mDataBinding.viewPager.adapter = null
            mDataBinding.viewPager.adapter = HomeRingPagerAdapter(tabs, childFragmentManager, lifecycle)
        }
    }

    override fun initView() {
        //沉浸式配置
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(false).statusBarView(mDataBinding.spacerView).init()
        setupBackClick()
    }

    override fun onTabSelected(index: Int) {
        mDataBinding.viewPager.currentItem = index
    }

    override fun lazyLoadData() {
        mViewModel.loadTabs()
    }

    fun setupBackClick() {
        // The back icon finishes the host activity instead of popping a fragment.
        mDataBinding.backImage.setOnClickListener { requireActivity().finish() }
    }

}
