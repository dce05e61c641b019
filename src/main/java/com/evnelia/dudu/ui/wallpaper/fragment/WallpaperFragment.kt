/*
 * Hosts a two-page ViewPager2 under two tab labels: page 0 holds StaticWallpaperClassifyFragment
 * and page 1 holds WallpaperClassifyFragment. The tab styles stay in step from two directions.
 * Tapping a label restyles both labels and scrolls the pager, while the page-change callback
 * restyles them when the user swipes. Styling rebuilds each ShapeTextView background from a solid
 * color and a stroke color.
 */
package com.evnelia.dudu.ui.wallpaper.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.shape.ShapeTextView
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentBaseToolbarViewPagerBinding
import unnamed.ColorUtils

/**
 * 桌面壁纸 Fragment
 */
class WallpaperFragment : BaseLazyFragment<BaseViewModel<*>, FragmentBaseToolbarViewPagerBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_base_toolbar_view_pager

    companion object {
        fun newInstance(): WallpaperFragment {
            val args = Bundle()
            val fragment = WallpaperFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // Sizes the stateTop view to the status bar so the toolbar content sits below it.
        ImmersionBar.with(this).statusBarView(mDataBinding.stateTop).init()
        setupViewPager()
        mDataBinding.tv1.setOnClickListener { onTv1Click(it) }
        mDataBinding.tv2.setOnClickListener { onTv2Click(it) }
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {

    }

    private fun setupViewPager() {
        val viewPager2Adapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = viewPager2Adapter
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only two pages exist, so any position other than 0 is treated as tv2's page.
                if (position == 0) {
                    applySelectedStyle(mDataBinding.tv1)
                    applyUnselectedStyle(mDataBinding.tv2)
                } else {
                    applySelectedStyle(mDataBinding.tv2)
                    applyUnselectedStyle(mDataBinding.tv1)
                }
            }
        })
    }

    private fun onTv1Click(view: View) {
        applySelectedStyle(view as ShapeTextView)
        applyUnselectedStyle(mDataBinding.tv2)
        // setCurrentItem also triggers onPageSelected, which applies the same two styles again, so
        // the click handler and the callback always agree.
        mDataBinding.viewPager.setCurrentItem(0, true)
    }

    private fun onTv2Click(view: View) {
        applySelectedStyle(view as ShapeTextView)
        applyUnselectedStyle(mDataBinding.tv1)
        mDataBinding.viewPager.setCurrentItem(1, true)
    }

    /**
     * Bound to this fragment, so the pages' lifecycle follows the parent fragment rather than the
     * activity.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@WallpaperFragment) {

        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Each call builds a fresh instance, because the adapter may recreate pages after they are
         * destroyed.
         */
        override fun createFragment(position: Int): Fragment = if (position == 0) {
            StaticWallpaperClassifyFragment.newInstance()
        } else {
            WallpaperClassifyFragment.newInstance()
        }
    }

    /**
     * 未选中样式
     * */
    fun applyUnselectedStyle(sb: ShapeTextView) {
        // If shapeBuilder is null, the safe-call chain leaves the view unchanged. "#0FFFFFFF" is
        // ARGB white with alpha 0x0F (15 of 255, about 6%).
        sb.shapeBuilder
            ?.setShapeSolidColor(ColorUtils.parseColor("#0FFFFFFF"))
            ?.setShapeStrokeColor(ColorUtils.parseColor("#0FFFFFFF"))
            ?.into(sb)
    }

    /**
     * 选中样式
     * */
    fun applySelectedStyle(sb: ShapeTextView) {
        // Both colors are six-digit hex values and therefore fully opaque, with the stroke drawn
        // in a different shade from the fill.
        sb.shapeBuilder
            ?.setShapeSolidColor(ColorUtils.parseColor("#4A2997"))
            ?.setShapeStrokeColor(ColorUtils.parseColor("#2D2786"))
            ?.into(sb)
    }

}
