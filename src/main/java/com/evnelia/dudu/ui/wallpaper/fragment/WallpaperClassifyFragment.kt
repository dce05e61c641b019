/*
 * Shows six dynamic-wallpaper category buttons, and each one opens DynamicWallpaperActivity with a
 * category id and a title passed as Intent extras. It also asks the hosting activity to place a
 * feed ad into its ad container. EventBus events then hide or show that container and record the
 * choice in the shared ProjectConfig.removeAdFeed flag. The host must be an AdBaseActivity,
 * because initDataObserver casts to it and would throw a ClassCastException otherwise.
 */
package com.evnelia.dudu.ui.wallpaper.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.AdBaseFragment
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentClassifyBinding
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.event.RemoveAdStartFeed
import com.evnelia.dudu.ui.wallpaper.activity.DynamicWallpaperActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.hide
import unnamed.show

/**
 * 首页-壁纸-动态壁纸-分类
 */
class WallpaperClassifyFragment : AdBaseFragment<BaseViewModel<*>, FragmentClassifyBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_classify

    override fun regEvent(): Boolean {
        return true
    }


    companion object {

        /**
         * Attaches an empty Bundle, so no arguments are read later.
         */
        fun newInstance(): WallpaperClassifyFragment {

            val args = Bundle()

            val fragment = WallpaperClassifyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        mDataBinding.animeBtn.setOnClickListener { onAnimeClick(it) }
        mDataBinding.scenicBtn.setOnClickListener { onScenicClick(it) }
        mDataBinding.videoBtn.setOnClickListener { onVideoClick(it) }
        mDataBinding.starBtn.setOnClickListener { onStarClick(it) }
        mDataBinding.petBtn.setOnClickListener { onPetClick(it) }
        mDataBinding.carSportBtn.setOnClickListener { onCarSportClick(it) }
    }

    /**
     * The ad is placed by the host activity, not the fragment, and the ad view is what the two
     * event handlers later hide or show.
     */
    override fun initDataObserver() {
        (this.requireActivity() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.ad)
    }

    /**
     * MAIN is required because both handlers touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The flag is set before hiding so that other code reading ProjectConfig.removeAdFeed sees
        // the same state as this view.
        ProjectConfig.removeAdFeed = true
        mDataBinding.ad.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        mDataBinding.ad.show()
    }

    /**
     * 动漫点击
     * */
    private fun onAnimeClick(view: View) {
        openWallpaperList("4", "动漫")
    }

    /**
     * 风景点击
     * */
    private fun onScenicClick(view: View) {
        openWallpaperList("5", "风景")
    }

    /**
     * 影视点击
     * */
    private fun onVideoClick(view: View) {
        openWallpaperList("7", "影视")
    }

    /**
     * 明星点击
     * */
    private fun onStarClick(view: View) {
        openWallpaperList("3", "明星")
    }

    /**
     * 宠物点击
     * */
    private fun onPetClick(view: View) {
        openWallpaperList("6", "宠物")
    }

    /**
     * 汽车体育点击
     * */
    private fun onCarSportClick(view: View) {
        openWallpaperList("2", "汽车体育")
    }

    /**
     * For example, the anime button passes id "4" and title "动漫" unchanged, and the "id" and
     * "title" keys must match wherever these extras are read.
     */
    fun openWallpaperList(id: String, title: String) {
        startActivity(
            Intent(requireContext(), DynamicWallpaperActivity::class.java)
                .putExtra("id", id)
                .putExtra("title", title)
        )
    }

}
