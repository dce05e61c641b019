/*
 * Shows one category's videos page by page. initView hands the id from the arguments to the view
 * model. videos replaces the adapter list and ends the refresh on b, while moreVideos appends and
 * ends the load-more. The lazy load and onRefresh both call refresh, and onLoadMore calls
 * loadNextPage.
 */
package com.evnelia.dudu.ui.callvideo

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.cssq.base.base.AdBaseLazyFragment
import com.evnelia.dudu.databinding.FragmentCallVideoVpBinding
import com.evnelia.dudu.ui.callvideo.adapter.CallVideoAdapter
import com.evnelia.dudu.ui.callvideo.viewmodel.CallVideoVpFragmentViewModel
import com.hkfycallshow.personality.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 视频 - a category's videos in a grid of two; a tap opens the preview at that video.
 */
class CallVideoVpFragment : AdBaseLazyFragment<CallVideoVpFragmentViewModel, FragmentCallVideoVpBinding>(),
    OnRefreshLoadMoreListener {
    private lateinit var adapter: CallVideoAdapter

    override fun getLayoutId() = R.layout.fragment_call_video_vp

    override fun initView() {
        // A missing argument gives an empty classId, which is still sent with the request.
        mViewModel.classId = arguments?.getString("id") ?: ""
        adapter = CallVideoAdapter(0, mViewModel)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Ad cells (type 2) fill both columns; each video takes one.
            override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) == 2) 2 else 1
        }
        mDataBinding.c.layoutManager = layoutManager
        mDataBinding.c.adapter = adapter
        mDataBinding.b.setOnRefreshLoadMoreListener(this)
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].videoBean == null) return@setOnItemClickListener
            // The preview gets only the videos, so the tapped position has to be recounted without
            // the ad cells.
            val videos = adapter.data.mapNotNull { it.videoBean }
            // With an ad after 6 videos, a tap at position 8 counts 7 videos before it, which is
            // the tapped video's index in the videos-only list.
            CallPreviewActivity.start(requireContext(), adapter.data.take(position).count { it.videoBean != null }, ArrayList(videos))
        }
    }

    override fun initDataObserver() {
        // A failed first page arrives as an empty list, which clears the grid and still ends the
        // refresh.
        mViewModel.videos.observe(this) {
            adapter.setList(it)
            mDataBinding.b.finishRefresh()
        }
        mViewModel.moreVideos.observe(this) {
            adapter.addData(it)
            mDataBinding.b.finishLoadMore()
        }
    }

    override fun lazyLoadData() {
        mViewModel.refresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadNextPage()
    }

    companion object {
        fun newInstance(id: String) = CallVideoVpFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }
}
