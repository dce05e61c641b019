/*
 * Shows a fixed menu of static wallpaper categories together with a feed-ad container. Each tile's
 * click handler opens StaticWallpaperActivity through openWallpaperList, passing a fixed category
 * code and its display title as intent extras. The ad is loaded into the container from
 * initDataObserver, and two EventBus handlers on the main thread hide or show that container while
 * writing the matching value to ProjectConfig.removeAdFeed.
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
import com.evnelia.dudu.databinding.FragmentClassifyStaticBinding
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.event.RemoveAdStartFeed
import com.evnelia.dudu.ui.wallpaper.activity.StaticWallpaperActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ViewUtils

class StaticWallpaperClassifyFragment : AdBaseFragment<BaseViewModel<*>,FragmentClassifyStaticBinding>() {

    companion object {
        /**
         * The arguments Bundle is empty; the fragment reads no arguments.
         */
        fun newInstance(): StaticWallpaperClassifyFragment {
            return StaticWallpaperClassifyFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * The hosting activity must be an AdBaseActivity, or this cast throws; the feed ad is rendered
     * into the ad container.
     */
    override fun initDataObserver() {
        (requireActivity() as AdBaseActivity<*,*>).adStartFeed(mDataBinding.ad)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify_static
    }

    /**
     * Each category tile gets its own handler; the clicked view is passed along but never read.
     */
    override fun initView() {
        mDataBinding.run {
            itemAnime.setOnClickListener { onAnimeClick(it) }
            itemCute.setOnClickListener { onCuteClick(it) }
            itemBeauty.setOnClickListener { onBeautyClick(it) }
            itemGame.setOnClickListener { onGameClick(it) }
            itemLandscape.setOnClickListener { onLandscapeClick(it) }
            itemCelebrity.setOnClickListener { onCelebrityClick(it) }
            itemTrend.setOnClickListener { onTrendClick(it) }
            itemAncientStyle.setOnClickListener { onAncientStyleClick(it) }
            itemSportsCar.setOnClickListener { onSportsCarClick(it) }
            itemPet.setOnClickListener { onPetClick(it) }
            itemLogo.setOnClickListener { onLogoClick(it) }
            itemUnmainstream.setOnClickListener { onUnmainstreamClick(it) }
        }
    }

    /**
     * Every handler below follows the same pattern: a fixed string category code and a display
     * title handed to openWallpaperList.
     */
    private fun onAnimeClick(view: View) {
        openWallpaperList("4","动漫")
    }

    private fun onCuteClick(view: View) {
        openWallpaperList("16","可爱")
    }

    private fun onBeautyClick(view: View) {
        openWallpaperList("8","美女")
    }

    private fun onGameClick(view: View) {
        openWallpaperList("10","游戏")
    }

    private fun onLandscapeClick(view: View) {
        openWallpaperList("5","风景")
    }

    private fun onCelebrityClick(view: View) {
        openWallpaperList("3","明星")
    }

    private fun onTrendClick(view: View) {
        openWallpaperList("2","潮图")
    }

    private fun onAncientStyleClick(view: View) {
        openWallpaperList("18","古风")
    }

    private fun onSportsCarClick(view: View) {
        openWallpaperList("6","汽车体育")
    }

    private fun onPetClick(view: View) {
        openWallpaperList("7","宠物")
    }

    private fun onLogoClick(view: View) {
        openWallpaperList("19","logo")
    }

    private fun onUnmainstreamClick(view: View) {
        openWallpaperList("20","非主流")
    }

    /**
     * The extras are keyed "id" and "title"; because this is public, callers can open categories
     * that have no tile.
     */
    fun openWallpaperList(id: String, title: String) {
        startActivity(Intent(requireContext(), StaticWallpaperActivity::class.java)
            .putExtra("id",id)
            .putExtra("title", title))
    }

    /**
     * Sets the shared flag to true and hides this fragment's ad container.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        ViewUtils.hide(mDataBinding.ad)
    }

    /**
     * Reverses the remove event by clearing the shared flag and showing the container again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        ViewUtils.show(mDataBinding.ad)
    }

    /**
     * Returning true opts this fragment into event registration in its base class, which the two
     * subscribe handlers above depend on.
     */
    override fun regEvent(): Boolean = true
}
