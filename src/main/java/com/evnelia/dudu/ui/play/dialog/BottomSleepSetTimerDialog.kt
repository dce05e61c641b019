/*
 * Offers a one-tap sleep-timer picker: tapping a row applies it to the player at once and closes
 * the sheet. It has no confirm step. The row index chosen through SetTimerAdapter maps to
 * cancelling the timer or starting a PAUSE timer of 10, 20, 30 or 60 minutes. The selected row is
 * stored through MMKVUtil on dismissal and restored on the next open, sharing its key with
 * BottomSetTimerDialog.
 */
package com.evnelia.dudu.ui.play.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentDialogSetSleepTimerBinding
import com.evnelia.dudu.ui.play.adapter.SetTimerAdapter
import snow.player.SleepTimer
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayerHelper

@SuppressLint("SetTextI18n")
class BottomSleepSetTimerDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment and set up through PlayerHelper at the start of onCreateView, before
     * the row handler can call it.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private lateinit var binding: FragmentDialogSetSleepTimerBinding

    private val timerAdapter by lazy { SetTimerAdapter() }

    /**
     * Has no backing field: each read loads the stored row index (default 0) and each write saves
     * it.
     */
    private var position: Int
        get() = MMKVUtil.get(SP_KEY_POSITION, 0)
        set(value) = MMKVUtil.save(SP_KEY_POSITION, value)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only delegates, so the window keeps the bottom-sheet default placement.
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)
        binding = FragmentDialogSetSleepTimerBinding.inflate(LayoutInflater.from(requireContext()))
        with(binding) {
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = timerAdapter
            }
            // Closes without touching the timer, though onDismiss still stores the current
            // selection.
            btCancel.setOnClickListener {
                dismiss()
            }
        }


        timerAdapter.apply {
            // Row order must match the when branches below: row 0 cancels, and rows 1 to 4 are 10,
            // 20, 30 and 60 minutes.
            setList(arrayOf("不定时","10分钟", "20分钟", "30分钟", "60分钟").asList())
            // Records the row and then applies it right away. For example, row 1 starts 10 * 60 *
            // 1000 = 600,000 ms with PAUSE, shows a toast, then dismisses. An unmatched index only
            // records and closes.
            setOnItemClickListener { _, _, position ->
                timerAdapter.selectedPosition = position
                when (position) {
                    0 -> {
                        playerViewModel.cancelSleepTimer()

                        ToastUtil.showShort("设置成功，已经关闭定时")
                    }

                    1 -> {
                        playerViewModel.startSleepTimer(10 * 60 * 1000L, SleepTimer.TimeoutAction.PAUSE)
                        ToastUtil.showShort("设置成功，将于10分钟后自动关闭")
                    }

                    2 -> {
                        playerViewModel.startSleepTimer(20 * 60 * 1000L, SleepTimer.TimeoutAction.PAUSE)

                        ToastUtil.showShort("设置成功，将于20分钟后自动关闭")
                    }

                    3 -> {
                        playerViewModel.startSleepTimer(30 * 60 * 1000L, SleepTimer.TimeoutAction.PAUSE)

                        ToastUtil.showShort("设置成功，将于30分钟后自动关闭")
                    }

                    4 -> {
                        playerViewModel.startSleepTimer(60 * 60 * 1000L, SleepTimer.TimeoutAction.PAUSE)

                        ToastUtil.showShort("设置成功，将于60分钟后自动关闭")
                    }

                }
                dismiss()
            }
        }

        // Restores the last stored row after the list is set, so the earlier choice shows on
        // reopening.
        timerAdapter.selectedPosition = position

        return binding.root
    }

    /**
     * Runs on both the tap path and the cancel path, storing the selected row.
     */
    override fun onDismiss(dialog: DialogInterface) {
        position = timerAdapter.selectedPosition
        super.onDismiss(dialog)
    }

    override fun getTheme() = R.style.DialogFragmentStyle

   companion object {
       /**
        * Same key string as in BottomSetTimerDialog, so a choice in either dialog becomes the
        * starting row of the other.
        */
       private const val SP_KEY_POSITION = "SetTimerDialog_Position"
   }
}
