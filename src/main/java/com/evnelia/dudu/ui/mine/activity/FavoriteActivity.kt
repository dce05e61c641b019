/*
 * Shows the user's liked rings and videos as two ViewPager2 pages, switched only by tapping the
 * tvRing and tvVideo tabs because swiping is off. initView builds the fragment list that the inner
 * adapter serves. A page-change callback restyles both tabs whenever a page is selected, so tab
 * clicks only set currentItem and the styling follows.
 */
package com.evnelia.dudu.ui.mine.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.shape.ShapeTextView
import com.cssq.base.base.AdBaseActivity
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityFavoriteBinding
import com.evnelia.dudu.ui.mine.fragment.FavoriteRingFragment
import com.evnelia.dudu.ui.mine.fragment.FavoriteVideoFragment
import com.evnelia.dudu.ui.mine.viewmodel.FavoriteActivityViewModel
import unnamed.ColorUtils

class FavoriteActivity : AdBaseActivity<FavoriteActivityViewModel, ActivityFavoriteBinding>() {
    /**
     * initView fixes the order, with index 0 for rings and 1 for videos, matching the tab handlers
     * and onPageSelected.
     */
    val fragments = mutableListOf<Fragment>()
    private lateinit var adapter: ViewPager2Adapter

    override fun initDataObserver() {
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "我的喜欢"
        mDataBinding.toolbar.ivBack.setOnClickListener(this::onBackClick)
        fragments.add(FavoriteRingFragment())
        fragments.add(FavoriteVideoFragment())
        adapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = adapter
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only two pages exist, so any position other than 0 means the video page.
                if (position == 0) {
                    applySelectedStyle(mDataBinding.tvRing)
                    applyUnselectedStyle(mDataBinding.tvVideo)
                } else {
                    applySelectedStyle(mDataBinding.tvVideo)
                    applyUnselectedStyle(mDataBinding.tvRing)
                }
            }
        })
        // With swiping off, pages change only through the tab click handlers.
        mDataBinding.viewPager.isUserInputEnabled = false
        mDataBinding.tvRing.setOnClickListener(this::onRingTabClick)
        mDataBinding.tvVideo.setOnClickListener(this::onVideoTabClick)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onRingTabClick(view: View) {
        mDataBinding.viewPager.currentItem = 0
    }

    private fun onVideoTabClick(view: View) {
        mDataBinding.viewPager.currentItem = 1
    }

    override fun statusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_favorite
    }

    override fun statusBarIsDark(): Boolean {
        return true
    }

    inner class ViewPager2Adapter : FragmentStateAdapter(this@FavoriteActivity) {
        override fun createFragment(position: Int): Fragment {
            // This returns the instance stored in fragments rather than building one, so each
            // position always maps to the same object.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }


    fun applyUnselectedStyle(tab: ShapeTextView) {
        // The safe calls make this do nothing when shapeBuilder is null, and fill and stroke share
        // one colour here.
        tab.shapeBuilder?.setShapeSolidColor(ColorUtils.parseColor("#0FFFFFFF"))
            ?.setShapeStrokeColor(ColorUtils.parseColor("#0FFFFFFF"))
            ?.into(tab)
    }

    fun applySelectedStyle(tab: ShapeTextView) {
        // Fill and stroke differ, giving the active tab a visible border.
        tab.shapeBuilder?.setShapeSolidColor(ColorUtils.parseColor("#4A2997"))
            ?.setShapeStrokeColor(ColorUtils.parseColor("#2D2786"))
            ?.into(tab)
    }
}
