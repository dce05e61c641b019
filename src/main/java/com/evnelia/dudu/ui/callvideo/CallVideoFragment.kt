/*
 * Shows wallpaper cards stacked in a ViewPager2 that moves only by button, and lets the user set
 * the current card as wallpaper after a reward video. Batches from the view model's
 * wallpaperRandomList are appended to the wallpapers list. The adapter, the page callback and the
 * handler classes in this package all read that list. Reaching the last card shows an
 * interstitial, and closing it calls getTabWallpaper again, so the stack keeps growing.
 * lazyLoadData makes the first request.
 */
package com.evnelia.dudu.ui.callvideo

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.cssq.ad.util.clickDelay
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentCallVideoBinding
import com.evnelia.dudu.ui.callvideo.viewmodel.CallVideoFragmentViewModel
import com.evnelia.dudu.ui.mine.activity.HomeWallpaperActivity
import com.evnelia.dudu.ui.newwallpaper.model.WallpaperRandomItem
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayerHelper
import unnamed.SettingsStore
import unnamed.ViewUtils

class CallVideoFragment : AdBaseLazyFragment<CallVideoFragmentViewModel, FragmentCallVideoBinding>() {

    internal class WallpaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val playerViewModel: PlayerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    private var currentPage = 0
    /**
     * The list only grows by appending. The adapter's positions and item count come straight from
     * it, so any removal or reorder must also be reported to the adapter.
     */
    private val wallpapers = mutableListOf<WallpaperRandomItem>()

    // Access for the callback classes in this package
    companion object {
        // Returns the live list rather than a copy, so callers see later appends.
        fun getWallpapers(fragment: CallVideoFragment): List<WallpaperRandomItem> = fragment.wallpapers

        fun getFragmentViewModel(fragment: CallVideoFragment): CallVideoFragmentViewModel = fragment.mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_call_video
    }

    override fun initDataObserver() {
        mViewModel.wallpaperRandomList.observe(this) { model ->
            wallpapers.addAll(model.list)

            // This equals the index of the first new item: with 10 cards held and 5 arriving, size
            // is 15 and 15 - 1 - 4 = 10.
            val startPosition = wallpapers.size - 1 - (model.list.size - 1)
            mDataBinding.viewPager.adapter?.notifyItemRangeInserted(startPosition, model.list.size)
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBar(mDataBinding.stateTop)
            .init()

        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)
        initRewardButtons()

        if (ProjectConfig.config.isBlackAd) {
            ViewUtils.hide(mDataBinding.firstShapeText)
        }
        mDataBinding.imageView.setOnClickListener {
            startActivity(Intent(requireContext(), HomeWallpaperActivity::class.java))
        }

        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Fires when the last card is selected. Position 0 is excluded so a one-card list
                // does not trigger it. Closing the ad loads the next batch.
                if (position != 0 && position == wallpapers.size - 1) {
                    (requireActivity() as AdBaseActivity<*, *>).adStartInterstitial(
                        closeAction = OnInterstitialClosed(this@CallVideoFragment)
                    )
                }
            }
        })

        mDataBinding.viewPager.adapter = object : RecyclerView.Adapter<WallpaperHolder>() {
            override fun onBindViewHolder(holder: WallpaperHolder, position: Int) {
                Glide.with(requireContext()).load(wallpapers[position].url)
                    .into(holder.itemView.findViewById<ImageView>(R.id.item_wallpaper_video))
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperHolder {
                // Inflating without a parent drops the root's layout params, so they are set here,
                // because ViewPager2 requires pages that fill the pager.
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_wallpaper, null)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return WallpaperHolder(view)
            }

            override fun getItemCount(): Int {
                return wallpapers.size
            }
        }

        // Swiping is off, so pages change only through secondShapeText. Keeping two pages off
        // screen keeps the cards behind the current one laid out for the stack.
        mDataBinding.viewPager.isUserInputEnabled = false
        mDataBinding.viewPager.offscreenPageLimit = 2
        mDataBinding.viewPager.setPageTransformer { page: View, position: Float ->
            applyPageTransform(100.0f, 200.0f, page, position)
        }
    }

    // Pages after the current one are shifted back and scaled down into a stack
    private fun applyPageTransform(offset: Float, margin: Float, page: View, position: Float) {
        // Current and earlier pages sit flat at full size. A later page at position p cancels its
        // slide, keeps offset*p to the right, shrinks by margin*p pixels and sinks p below. With
        // width 1000 and p = 1: translationX = -1000 + 100 = -900, scale = 800 / 1000 = 0.8,
        // translationZ = -1.
        if (position <= 0f) {
            page.translationX = 0.8f
            page.scaleX = 1f
            page.scaleY = 1f
            page.translationZ = 0f
        } else {
            val width = page.width
            page.translationX = -width * position + offset * position
            val scale = (width - margin * position) / width
            page.scaleX = scale
            page.scaleY = scale
            page.translationZ = -position
        }
    }

    override fun lazyLoadData() {
        mViewModel.getTabWallpaper()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume rather than once, so each return to this screen uses the current
        // value.
        if (SettingsStore.shouldHideButtons()) {
            ViewUtils.hide(mDataBinding.firstShapeText)
            ViewUtils.hide(mDataBinding.secondShapeText)
        }
    }

    fun initRewardButtons() {
        val binding = mDataBinding

        // The reward callback opens the type dialog. Which card gets set is decided later, when a
        // type is picked.
        binding.firstShapeText.clickDelay {
            // With no card shown there is nothing to set.
            if (wallpapers.isEmpty()) return@clickDelay
            (requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD(
                onReward = ShowPermissionDialogAction(this, binding)
            )
        }

        binding.secondShapeText.setOnClickListener {
            // ViewPager2 clamps the target to the last index, so pressing on the last card keeps
            // it in place while currentPage holds the out of range value.
            currentPage = binding.viewPager.currentItem + 1
            binding.viewPager.setCurrentItem(currentPage, true)
        }
    }
}
