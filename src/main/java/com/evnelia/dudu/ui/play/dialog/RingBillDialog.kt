/*
 * Shows the user's ring bills in a bottom sheet, using the PlayMusicViewModel shared with the host
 * activity so the ring being played is known. The list is observed and loaded each time the view
 * is created. A tap adds the ring to the tapped bill and dismisses the sheet only after the server
 * accepts.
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
import com.evnelia.dudu.databinding.FragmentDialogRingBillBinding
import com.evnelia.dudu.ui.play.adapter.RingBellAdapter
import com.evnelia.dudu.ui.play.viewmodel.PlayMusicViewModel

/**
 * Adds the playing ring to one of the user's ring bills, or to a new one.
 */
class RingBillDialog : BottomSheetDialogFragment() {

    private val playMusicViewModel by lazy {
        // The view model is scoped to requireActivity rather than this dialog, so it is the same
        // instance that holds currentMusic for the player screen.
        ViewModelProvider(requireActivity())[PlayMusicViewModel::class.java]
    }

    private val ringBellAdapter by lazy { RingBellAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogRingBillBinding.inflate(inflater)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ringBellAdapter
        ringBellAdapter.setOnItemClickListener { _, _, position ->
            playMusicViewModel.addToRingBill(ringBellAdapter.data[position]) { dismiss() }
        }
        playMusicViewModel.ringBillLiveData.observe(this) { ringBellAdapter.setList(it) }
        playMusicViewModel.loadRingBills()
        return binding.root
    }

    override fun getTheme() = R.style.DialogFragmentStyle
}
