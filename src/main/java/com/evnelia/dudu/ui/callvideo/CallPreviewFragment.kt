/*
 * Reuses the parent's video pager but fills it from arguments. newInstance packs the index, the
 * list and the label flag into a Bundle. initView reads the flag before the parent builds its
 * views, and lazyLoadData fills the adapter and jumps to the index with no animation.
 */
package com.evnelia.dudu.ui.callvideo

import android.os.Bundle
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.repository.bean.VideoMultiItem
import com.evnelia.dudu.ui.TabCallVideoFragment
import unnamed.hide

/**
 * The video pager over a list handed in, opened at index: the feed's pages and actions without
 * its search bar and paging.
 */
class CallPreviewFragment : TabCallVideoFragment() {

    override fun initView() {
        // Set before super.initView runs, so any use of it there sees the passed value.
        showVideoLabel = requireArguments().getBoolean("show_video_label", true)
        super.initView()
        mDataBinding.searchLayout.hide()
    }

    /**
     * Left empty, which replaces the parent's observers, since the list comes from the arguments.
     */
    override fun initDataObserver() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun lazyLoadData() {
        val list = requireArguments().getSerializable("data") as ArrayList<VideoBean>
        tikTokAdapter.setList(list.map { VideoMultiItem(it, 1) })
        mDataBinding.viewPager.setCurrentItem(requireArguments().getInt("index"), false)
    }

    companion object {
        fun newInstance(index: Int, list: ArrayList<VideoBean>, showVideoLabel: Boolean) = CallPreviewFragment().apply {
            arguments = Bundle().apply {
                putInt("index", index)
                putSerializable("data", list)
                putBoolean("show_video_label", showVideoLabel)
            }
        }
    }
}
