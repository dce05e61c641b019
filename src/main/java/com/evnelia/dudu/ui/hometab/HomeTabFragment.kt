/*
 * Shows the home tab's ring categories in a three-column grid and sends taps on to other screens.
 * Loading is lazy: lazyLoadData asks the view model for the tab data, and the ringsRank observer
 * set up in initDataObserver pushes each result into mAdapter. The grid reads that same list for
 * span sizes and for the extras it puts on click intents. Two event handlers set the shared
 * ProjectConfig.removeAdFeed flag.
 */
package com.evnelia.dudu.ui.hometab

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentHomeTabCallBinding
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.event.RemoveAdStartFeed
import com.evnelia.dudu.ui.callvideo.adapter.HomeTabAdapter
import com.evnelia.dudu.ui.callvideo.viewmodel.CallVideoFragmentViewModel
import com.evnelia.dudu.ui.home.HomeRingActivity
import com.evnelia.dudu.ui.mine.activity.LocalRingActivity
import com.evnelia.dudu.ui.search.SearchActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabFragment : AdBaseLazyFragment<CallVideoFragmentViewModel, FragmentHomeTabCallBinding>() {

    /**
     * Created on first use, so it must not be read before the fragment is attached. The cast
     * throws ClassCastException unless the host activity is an AdBaseActivity.
     */
    private val mAdapter by lazy { HomeTabAdapter(requireActivity() as AdBaseActivity<*, *>) }

    override fun getLayoutId() = R.layout.fragment_home_tab_call

    override fun regEvent() = true

    override fun initVar() {
        super.initVar()

        // Offsets the view with id top so it sits below the status bar.
        ImmersionBar.with(this).titleBar(com.cssq.ad.R.id.top).init()

        mDataBinding.run {
            tabList.run {
                layoutManager = GridLayoutManager(requireContext(), 3).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Items without a type span the full row
                            val type = mAdapter.data[position].type
                            // With data [header with null type, a, b, c, d], the header fills a
                            // row alone, a, b and c share the next row, and d starts a third row.
                            return if (type.isNullOrEmpty()) 3 else 1
                        }
                    }
                }

                // Opens the category screen for the tapped item. The id extra is the item's type,
                // so a full-width item with a null type sends a null id.
                mAdapter.setOnItemClickListener { _, _, position ->
                    val intent = Intent(requireContext(), HomeRingActivity::class.java)
                    intent.putExtra("title", mAdapter.data[position].type_name)
                    intent.putExtra("id", mAdapter.data[position].type)
                    startActivity(intent)
                }

                setAdapter(mAdapter)
            }
        }
    }

    override fun initView() {

        initClickListener()
    }

    private fun initClickListener() {
        mDataBinding.run {
            searchLayout.setOnClickListener { SearchActivity.start(requireContext()) }
            // This HomeRingActivity is the one in the mine.activity package, not the imported one
            // used for grid item taps.
            tvRingCategory.setOnClickListener { startActivity(Intent(requireContext(), com.evnelia.dudu.ui.mine.activity.HomeRingActivity::class.java)) }
            tvLocalRing.setOnClickListener { startActivity(Intent(requireContext(), LocalRingActivity::class.java)) }
        }
    }

    override fun initDataObserver() {
        mViewModel.ringsRank.observe(this) {
            // Each emission replaces the whole list rather than appending to it.
            mAdapter.setList(it)
        }
    }

    override fun lazyLoadData() {

        // Returns nothing; the result reaches the grid through the ringsRank observer.
        mViewModel.getRingTab()
    }

    /**
     * EventBus picks a handler by the parameter's event type, so this one gets RemoveAdStartFeed
     * and the next gets AddAdStartFeed. MAIN mode keeps both flag writes on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
    }
}
