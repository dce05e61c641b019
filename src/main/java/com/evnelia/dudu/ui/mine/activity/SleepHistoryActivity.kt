/*
 * Lists stored sleep records from SleepHistoryStore in a RecyclerView through SleepAdapter, with a
 * toolbar action that clears them. When there are no records, an empty layout is inflated, its ad
 * slot is filled by adStartFeed, and the layout becomes the adapter's empty view.
 */
package com.evnelia.dudu.ui.mine.activity

import android.view.LayoutInflater
import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivitySleepHistoryBinding
import com.evnelia.dudu.ui.play.adapter.SleepAdapter
import unnamed.ColorUtils
import unnamed.SleepHistoryStore
import unnamed.show

class SleepHistoryActivity : AdBaseActivity<BaseViewModel<*>, ActivitySleepHistoryBinding>() {

    /**
     * Lazy, so it is built on first use with this activity cast to AdBaseActivity.
     */
    private val sleepAdapter by lazy {
        SleepAdapter(requireActivity() as AdBaseActivity<*, *>)
    }


    override fun initDataObserver() {

        // The history is read once here and is not reloaded on resume.
        val history = SleepHistoryStore.instance.getHistory()
        if (history.isNotEmpty()) {
            sleepAdapter.setList(history)
        } else {
            val emptyView =
                LayoutInflater.from(this).inflate(R.layout.common_empty_layout_history_sleep, null)
            adStartFeed(emptyView.findViewById(R.id.ad))
            sleepAdapter.setEmptyView(emptyView)
        }


    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "睡眠记录"
        mDataBinding.toolbar.tvRight.apply {
            show()
            text = "清空"
            setTextColor(ColorUtils.parseColor("#FE784F"))
            setOnClickListener {
                // The store is cleared before the adapter's list, and notifyDataSetChanged redraws
                // the now-empty list.
                SleepHistoryStore.instance.clear()
                sleepAdapter.data.clear()
                sleepAdapter.notifyDataSetChanged()

                // A fresh empty view with its own ad feed is built on every tap, even if the list
                // was already empty.
                val emptyView =
                    LayoutInflater.from(this@SleepHistoryActivity)
                        .inflate(R.layout.common_empty_layout_history_sleep, null)
                adStartFeed(emptyView.findViewById(R.id.ad))
                sleepAdapter.setEmptyView(emptyView)


            }
        }
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }


        // The adapter is attached here, so records set in initDataObserver show through this
        // RecyclerView.
        mDataBinding.rvSleepHistory.adapter = sleepAdapter
    }

    override fun statusBarView(): View? {

        return mDataBinding.toolbar.vStatusBar
    }

    override fun getLayoutId() = R.layout.activity_sleep_history

}
