/*
 * Builds a home tab with a VIP entry, a search entry and six category buttons, and embeds a
 * CallVideoVpFragment in the vp2 container. Each category button opens RingListActivity with a
 * fixed title and id. The host activity loads an ad feed into the binding's ad view. Two EventBus
 * events hide or show that view and set the shared ProjectConfig.removeAdFeed flag to match.
 */
package com.evnelia.dudu.ui.newwallpaper.fragment

import android.content.Intent
import com.cssq.ad.startover.AdInit
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentHomeTabPersonalityBinding
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.event.RemoveAdStartFeed
import com.evnelia.dudu.ui.callvideo.CallVideoVpFragment
import com.evnelia.dudu.ui.home.viewmodel.WallpaperTabFragmentViewModel
import com.evnelia.dudu.ui.mine.activity.RingListActivity
import com.evnelia.dudu.ui.search.SearchActivity
import com.evnelia.dudu.ui.vip.VipActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.hide
import unnamed.show

class PersonalityHomeTabFragment :
    AdBaseLazyFragment<WallpaperTabFragmentViewModel, FragmentHomeTabPersonalityBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_tab_personality
    }

    override fun initDataObserver() {
        (requireActivity() as AdBaseActivity<*, *>).apply {
            adStartFeed(this@PersonalityHomeTabFragment.mDataBinding.ad)
        }
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarView(mDataBinding.statusBar).init()
        // When AdInit.isOpenPay() is false the VIP entry is hidden, but its click listener below
        // is still attached.
        if (!AdInit.isOpenPay()) {
            mDataBinding.llVip.hide()
        }
        mDataBinding.llVip.setOnClickListener {
            startActivity(Intent(requireContext(), VipActivity::class.java))
        }
        mDataBinding.llSearch.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
        // Each category button passes a fixed title and id string to openRingList; the listeners
        // are set in the order one, two, four, five, three, six, and each button still sends its
        // own number, e.g. categoryThree sends "3".
        mDataBinding.categoryOne.setOnClickListener {
            openRingList("国语经典", "1")
        }
        mDataBinding.categoryTwo.setOnClickListener {
            openRingList("激情电音", "2")
        }
        mDataBinding.categoryFour.setOnClickListener {
            openRingList("抖音热门", "4")
        }
        mDataBinding.categoryFive.setOnClickListener {
            openRingList("唯美古风", "5")
        }
        mDataBinding.categoryThree.setOnClickListener {
            openRingList("欧美流行", "3")
        }
        mDataBinding.categorySix.setOnClickListener {
            openRingList("怀旧老歌", "6")
        }
        // Uses replace rather than add, so if initView runs again the child in vp2 is swapped out
        // instead of a second one being stacked on top.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.vp2,
                CallVideoVpFragment.newInstance("314717")
            )
            .commit()
    }

    /**
     * Both extras are put as Strings, so the id must be read back as a String extra, not an Int.
     */
    private fun openRingList(title: String, id: String) {
        val intent = Intent(requireContext(), RingListActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("id", id)
        startActivity(intent)
    }

    override fun lazyLoadData() {
    }

    /**
     * MAIN is required because both handlers touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // ProjectConfig.removeAdFeed is global state, so the hidden state also holds for any other
        // code that reads the flag after this fragment is gone.
        ProjectConfig.removeAdFeed = true
        mDataBinding.ad.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        // Reverses the remove event by clearing the shared flag and showing the ad view again.
        ProjectConfig.removeAdFeed = false
        mDataBinding.ad.show()
    }


    override fun regEvent(): Boolean {
        return true
    }


}
