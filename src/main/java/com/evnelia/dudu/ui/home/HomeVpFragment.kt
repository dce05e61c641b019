/*
 * Shows one ranking in a list with pull-to-refresh. A first load, whether lazy or by pulling, goes
 * through reloadList, and getMainList replaces the rows and ends the refresh. Load-more goes
 * through loadNextPage, and getExtraList appends its rows and ends the load-more. A tap on a row's
 * root, or the action sheet's play callback, reaches play. play turns every ring row into a
 * playlist for the fragment's PlayerViewModel and opens the player screen. The observers and play
 * all use adapter, which initView creates.
 */
package com.evnelia.dudu.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseLazyFragment
import com.evnelia.dudu.databinding.FragmentHomeVpBinding
import com.evnelia.dudu.ui.home.adapter.HomeVpListAdapter
import com.evnelia.dudu.ui.home.viewmodel.HomeVpFragmentViewModel
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import com.hkfycallshow.personality.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.PlayerHelper
import unnamed.RingtoneMoreHelper

/**
 * One category's ranking ("id" argument): pull to reload, load the next page at the end, a tap
 * plays the list from that ring, "more" opens the ring's action sheet.
 */
class HomeVpFragment : AdBaseLazyFragment<HomeVpFragmentViewModel, FragmentHomeVpBinding>(), OnRefreshLoadMoreListener {

    /**
     * The PlayerViewModel is scoped to this fragment and created on first use, which is in
     * initView.
     */
    private val playerViewModel by lazy { ViewModelProvider(this)[PlayerViewModel::class.java] }

    private lateinit var adapter: HomeVpListAdapter

    override fun getLayoutId() = R.layout.fragment_home_vp

    override fun initView() {
        // A missing "id" argument becomes "", and that is what newInstance stores otherwise.
        mViewModel.setRankType(requireArguments().getString("id") ?: "")
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)
        // The index here is the row's layout position, which counts ad rows. That matches the
        // adapter.data indexes that play expects.
        adapter = HomeVpListAdapter({ ring, index ->
            RingtoneMoreHelper.showMoreDialog(true, requireContext(), mDataBinding.rvContent, childFragmentManager, ring, false) {
                play(index)
            }
        }, mViewModel, true)
        adapter.addChildClickViewIds(R.id.fl_root)
        // position indexes adapter.data, ad rows included.
        adapter.setOnItemChildClickListener { _, _, position -> play(position) }
        mDataBinding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvContent.adapter = adapter
        mDataBinding.swipeRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initDataObserver() {
        mViewModel.getMainList().observe(this) {
            // The empty layout is set only for an empty list; a non-empty list does not remove it
            // here.
            if (it.isEmpty()) adapter.setEmptyView(R.layout.common_empty_layout)
            adapter.setList(it)
            mDataBinding.swipeRefreshLayout.finishRefresh()
        }
        mViewModel.getExtraList().observe(this) {
            adapter.addData(it)
            mDataBinding.swipeRefreshLayout.finishLoadMore()
        }
    }

    override fun lazyLoadData() {
        mViewModel.reloadList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.reloadList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadNextPage()
    }

    /** Plays the list's rings (ad rows left out) from the one at [position]. */
    private fun play(position: Int) {
        val item = adapter.data[position]
        // Ad rows hold no ring, so a tap on one plays nothing.
        if (item.itemType == 2) return
        // The start index is the tapped ring's place among ring rows only. Take rings at 0–5, an
        // ad at 6 and a ring at 7: tapping 7 starts the playlist at 6.
        val rings = adapter.data.filter { it.itemType != 2 }
        val playlist = Playlist.Builder()
        rings.forEach { playlist.append((it.data as RingtoneBean).toMusicItem()) }
        playerViewModel.setPlaylist(playlist.build(), rings.indexOf(item), true)
        // The ring's id goes to the player screen under "ID".
        startActivity(Intent(requireContext(), PlayMusicActivity::class.java).putExtra("ID", (item.data as RingtoneBean).id))
    }

    companion object {
        /**
         * Stores the rank type that initView reads back from "id".
         */
        fun newInstance(id: String) = HomeVpFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }
}
