/*
 * Hosts the top-level pages in a ViewPager2 under a row of tab labels. Both come from pages, so
 * tab i always shows page i. selectTab moves the pager without animation and recolours the labels.
 * It is called at start, on tab clicks and on CurrentPositionEvent, which another screen posts to
 * switch pages.
 */
package com.evnelia.dudu.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.databinding.ActivityMainBinding
import com.evnelia.dudu.event.CurrentPositionEvent
import com.evnelia.dudu.ui.TabCallVideoFragment
import com.evnelia.dudu.ui.callvideo.CallVideoFragment
import com.evnelia.dudu.ui.home.HomeBottomCallFragment
import com.evnelia.dudu.ui.hometab.HomeTabFragment
import com.evnelia.dudu.ui.mine.fragment.MineFragment
import com.evnelia.dudu.ui.newwallpaper.fragment.PersonalityHomeTabFragment
import com.evnelia.dudu.ui.newwallpaper.fragment.WallpaperTabFragment
import com.evnelia.dudu.ui.wallpaper.fragment.WallpaperFragment
import com.hkfycallshow.personality.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页: the tab bar over the app's top-level pages.
 */
class MainActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    /** Each page's tab title and the fragment it shows, in tab order. */
    private val pages: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.tab_home to { PersonalityHomeTabFragment() },
        R.string.tab_call_video to { TabCallVideoFragment() },
        R.string.tab_ring to { HomeTabFragment() },
        R.string.tab_ring_rank to { HomeBottomCallFragment().apply { arguments = Bundle().apply { putString("id", ""); putInt("count", 3) } } },
        R.string.wallpaper to { WallpaperFragment.newInstance() },
        R.string.wallpaper_cards to { CallVideoFragment() },
        R.string.wish_list to { WallpaperTabFragment() },
        R.string.tab_mine to { MineFragment() },
    )

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        // Swiping is off, so the page changes only through selectTab.
        mDataBinding.vpMain.isUserInputEnabled = false
        // One page on each side of the current one is kept.
        mDataBinding.vpMain.offscreenPageLimit = 1
        mDataBinding.vpMain.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            // The factory builds a new fragment each time the adapter asks for one.
            override fun createFragment(position: Int): Fragment = pages[position].second()
        }
        // Labels are added in the same order as pages, so a child's index equals its page index.
        pages.forEachIndexed { index, page ->
            val tab = TextView(this)
            tab.text = getString(page.first)
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener { selectTab(index) }
            // Width 0 with weight 1 splits the row equally, so each of the eight labels gets an
            // eighth.
            mDataBinding.llTab.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // The first page and label are selected at start.
        selectTab(0)
    }

    override fun initDataObserver() {
    }

    override fun regEvent() = true

    /** Another screen asks for a page, by its tab position. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentPositionEvent(event: CurrentPositionEvent) = selectTab(event.position)

    private fun selectTab(index: Int) {
        // An index past the last page is ignored, so an event with a bad position leaves the
        // current page as it is.
        if (index >= pages.size) return
        // false switches pages without smooth scrolling.
        mDataBinding.vpMain.setCurrentItem(index, false)
        // The selected label gets one colour and every other label another.
        for (i in 0 until mDataBinding.llTab.childCount) {
            (mDataBinding.llTab.getChildAt(i) as TextView).setTextColor(if (i == index) Color.parseColor("#FE784F") else Color.parseColor("#666666"))
        }
    }
}
