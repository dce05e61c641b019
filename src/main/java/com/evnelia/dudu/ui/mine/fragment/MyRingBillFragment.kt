/*
 * Lists the user's song sheets from ringBillLiveData. They are reloaded in every onResume, and a
 * tap opens SongSheetActivity with that sheet's id, title, cover and description.
 */
package com.evnelia.dudu.ui.mine.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.BaseLazyFragment
import com.evnelia.dudu.databinding.FragmentRingBillBinding
import com.evnelia.dudu.ui.mine.activity.SongSheetActivity
import com.evnelia.dudu.ui.mine.adapter.BellListAdapter
import com.evnelia.dudu.ui.mine.viewmodel.MyRingBillFragmentViewModel
import com.hkfycallshow.personality.R

/**
 * 我的歌单: the user's song sheets; a sheet opens its rings.
 */
class MyRingBillFragment : BaseLazyFragment<MyRingBillFragmentViewModel, FragmentRingBillBinding>() {

    /**
     * The adapter is created with the fragment, so it exists before initView and the observer use
     * it.
     */
    private val adapter = BellListAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_ring_bill

    override fun initView() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].run {
                // Null sheet fields are passed on as "".
                SongSheetActivity.startActivity(requireContext(), id ?: "", title ?: "", headUrl ?: "", desc ?: "")
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.ringBillLiveData.observe(this) {
            // The empty view is added or removed on each load, so it follows the current list.
            if (it.isEmpty()) adapter.setEmptyView(R.layout.common_empty_layout_defalut) else adapter.removeEmptyView()
            adapter.setList(it)
        }
    }

    /** The sheets are read again on every return, as a sheet may have been edited or deleted. */
    override fun onResume() {
        super.onResume()
        mViewModel.loadRingBills()
    }
}
