/*
 * Runs a keyword search over videos: search() trims the typed text and, unless it is blank, hands
 * it to SearchVideoFragmentViewModel and calls refresh, while load-more asks for loadNextPage.
 * Results come back on two LiveData streams: searchResults replaces the whole list, and
 * moreResults appends a page and closes the load-more footer. The grid has two columns, with ad
 * rows stretched across both. A tap on a video opens CallPreviewActivity over the videos alone.
 */
package com.evnelia.dudu.ui.search

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.databinding.ActivitySearchBinding
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.callvideo.CallPreviewActivity
import com.evnelia.dudu.ui.search.adapter.SearchVideoAdapter
import com.evnelia.dudu.ui.search.viewmodel.SearchVideoFragmentViewModel
import com.hkfycallshow.personality.R

/**
 * 搜索: videos whose title holds the keyword, 20 at a time; a tap opens the preview at that video.
 */
class SearchActivity : AdBaseActivity<SearchVideoFragmentViewModel, ActivitySearchBinding>() {
    /**
     * Built in initView; the span lookup and the click listener both read it.
     */
    private lateinit var adapter: SearchVideoAdapter

    override fun getLayoutId() = R.layout.activity_search

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvSearch.setOnClickListener { search() }
        mDataBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        adapter = SearchVideoAdapter(mViewModel)
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Type 2 is the ad row of SearchVideoAdapter, so it takes both columns while each
            // video takes one.
            override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) == 2) 2 else 1
        }
        mDataBinding.rvResult.layoutManager = layoutManager
        mDataBinding.rvResult.adapter = adapter
        // Only load-more is on; a new search comes from the search button or the keyboard's search
        // key.
        mDataBinding.refreshLayout.setEnableRefresh(false)
        mDataBinding.refreshLayout.setOnLoadMoreListener { mViewModel.loadNextPage() }
        // Taps on ad rows do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].data !is VideoBean) return@setOnItemClickListener
            val videos = adapter.data.mapNotNull { it.data as? VideoBean }
            // The index counts only the videos above the tap, because the list passed holds videos
            // only: rows video, ad, video tapped at position 2 give index 1 in a list of 2.
            CallPreviewActivity.start(this, adapter.data.take(position).count { it.data is VideoBean }, ArrayList(videos))
        }
    }

    private fun search() {
        val keywords = mDataBinding.etSearch.text.toString().trim()
        // Blank or space-only input gives a toast and sends no request.
        if (keywords.isEmpty()) {
            ToastUtil.showShort("请输入搜索内容")
            return
        }
        mViewModel.updateKeywords(keywords)
        mViewModel.refresh()
    }

    override fun initDataObserver() {
        mViewModel.searchResults.observe(this) {
            // The empty view is set only when a search finds nothing; setList still clears the old
            // results.
            if (it.isEmpty()) adapter.setEmptyView(R.layout.common_empty_layout)
            adapter.setList(it)
        }
        mViewModel.moreResults.observe(this) {
            adapter.addData(it)
            mDataBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun statusBarView(): View = mDataBinding.vStatusBar

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
