/*
 * Shows the user's wishes in a two-column grid with a feed ad slot above it, and lets the user add
 * wishes or mark one as staged. initView sets up the add button, the grid and the adapter.
 * lazyLoadData then asks the view model for the list and fills the header ad slot.
 * initDataObserver shows the list, or an empty layout with its own ad slot when the list is empty.
 * Two event handlers set the shared ProjectConfig.removeAdFeed flag and show or hide the header ad
 * at once.
 */
package com.evnelia.dudu.ui.newwallpaper.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentWallpagerTabBinding
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.event.RemoveAdStartFeed
import com.evnelia.dudu.ui.home.viewmodel.WallpaperTabFragmentViewModel
import com.evnelia.dudu.ui.newwallpaper.adapter.WishAdapter
import com.evnelia.dudu.ui.wallpaper.model.WishBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DialogHelper
import unnamed.SettingsStore
import unnamed.ViewUtils
import unnamed.WishRepository

class WallpaperTabFragment :
    AdBaseLazyFragment<WallpaperTabFragmentViewModel, FragmentWallpagerTabBinding>() {


    /**
     * Built on first use, so it is first touched in initView when the activity is attached; the
     * cast throws if the host activity is not an AdBaseActivity.
     */
    private val adapter: WishAdapter by lazy {
        WishAdapter(
            requireActivity() as AdBaseActivity<*, *>, mViewModel
        )
    }

    override fun regEvent() = true

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBar(mDataBinding.titleBar).init()


        mDataBinding.addWish.setOnClickListener {
            // The dialog's callback reloads the list, and the result reaches the adapter through
            // the observer set in initDataObserver.
            DialogHelper.showWishDialog(requireActivity()) {
                mViewModel.loadWishList()
            }
        }
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        mDataBinding.recyclerView.layoutManager = gridLayoutManager

        adapter.addChildClickViewIds(R.id.stage)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.stage) {
                val bean = adapter.data[position]
                val data = bean.data as WishBean
                // Only a wish that is not yet staged is changed, so tapping a staged one does
                // nothing; e.g. tapping A in [A, B, C] gives [B, C, A].
                if (!data.stage) {
                    data.stage = true
                    // Move the staged wish to the end of the list
                    adapter.data.removeAt(position)
                    adapter.data.add(bean)
                    adapter.notifyDataSetChanged()
                    // Only entries with itemType 1 are saved, and each one's data is cast to
                    // WishBean, so other entry types are left out of the stored list.
                    WishRepository.instance.saveWishList(adapter.data.filter { it.itemType == 1 }
                        .map { it.data as WishBean })

                }
            }
        }
        mDataBinding.recyclerView.adapter = adapter
    }

    override fun lazyLoadData() {
        mViewModel.loadWishList()
        (requireActivity() as AdBaseActivity<*, *>).apply {
            adStartFeed(this@WallpaperTabFragment.mDataBinding.ad)
        }
    }


    override fun initDataObserver() {
        mViewModel.getWishList().observe(this@WallpaperTabFragment, Observer {
            // A non-empty list shows the header ad only when neither the removal flag nor the
            // ad-free setting is set.
            if (it.isNotEmpty()) {
                adapter.setList(it)
                if (!ProjectConfig.removeAdFeed && !SettingsStore.instance.isAdFree()) ViewUtils.show(mDataBinding.ad)
            } else {
                // The empty layout has its own ad container, which is filled only for users who
                // are not ad-free, while the header slot is hidden.
                val emptyView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.common_empty_layout_wish, null)
                if (!SettingsStore.instance.isAdFree()) {
                    (requireActivity() as AdBaseActivity<*, *>).apply {
                        adStartFeed(emptyView.findViewById<ViewGroup>(R.id.ad))
                    }
                }
                adapter.setEmptyView(emptyView)
                ViewUtils.hide(mDataBinding.ad)
            }
        })
    }

    /**
     * 移除Feed流广告
     *
     * @param event RemoveAdStartFeed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The flag is shared, so later list updates in initDataObserver also keep the header ad
        // hidden.
        ProjectConfig.removeAdFeed = true
        ViewUtils.hide(mDataBinding.ad)
    }

    /**
     * 恢复Feed流广告
     *
     * @param event AddAdStartFeed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        ViewUtils.show(mDataBinding.ad)
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallpager_tab


}
