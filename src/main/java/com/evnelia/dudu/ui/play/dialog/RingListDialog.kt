/*
 * Lists the songs of the current playlist in a bottom sheet and plays the tapped position. Each
 * change of the playing item rebuilds the whole list from the player client's playlist and marks
 * the entry whose index equals the play position.
 */
package com.evnelia.dudu.ui.play.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentDialogRingListBinding
import com.evnelia.dudu.ui.play.adapter.RingListAdapter
import com.evnelia.dudu.ui.play.adapter.RingListModel
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayerHelper

/**
 * The songs of the playing list, the playing one marked. A tap plays that song.
 */
class RingListDialog : BottomSheetDialogFragment() {

    private val playerViewModel by lazy {
        // Scoped to this dialog rather than the activity, so it is initialised in onCreateView
        // through PlayerHelper before any observer or click uses it.
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private val ringListAdapter by lazy { RingListAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)
        val binding = FragmentDialogRingListBinding.inflate(inflater)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ringListAdapter
        ringListAdapter.setOnItemClickListener { _, _, position ->
            playerViewModel.playPause(position)
        }
        playerViewModel.getPlayingMusicItem().observe(this) {
            val client = playerViewModel.getPlayerClient()
            ringListAdapter.setList(client.getPlaylist().mapIndexed { index, item ->
                RingListModel(item, index == client.getPlayPosition())
            })
        }
        return binding.root
    }

    override fun getTheme() = R.style.DialogFragmentStyle
}
