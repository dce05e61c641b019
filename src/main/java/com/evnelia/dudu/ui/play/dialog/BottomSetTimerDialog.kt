/*
 * Shows a sleep-timer picker that drives the shared player's sleep timer. A five-row list feeds
 * SetTimerAdapter, and the confirm button turns the selected row into either cancelling the timer
 * or starting a PAUSE timer of 10, 20, 30 or 60 minutes. A status line follows the view model's
 * LiveData to show the remaining time or that no timer is on. The selected row is stored through
 * MMKVUtil when the dialog is dismissed and restored the next time it opens, under a key that
 * BottomSleepSetTimerDialog also uses.
 */
package com.evnelia.dudu.ui.play.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.FragmentDialogSetTimerBinding
import com.evnelia.dudu.ui.play.adapter.SetTimerAdapter
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import snow.player.SleepTimer
import snow.player.lifecycle.PlayerViewModel
import unnamed.DensityUtils
import unnamed.PlayerHelper
import unnamed.toColor

/**
 * A simple [BottomSheetDialogFragment] subclass.
 */
@SuppressLint("SetTextI18n")
class BottomSetTimerDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it must be set up through
     * PlayerHelper in onCreateView before any timer call or observer uses it.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private lateinit var binding: FragmentDialogSetTimerBinding

    private val timerAdapter by lazy { SetTimerAdapter() }
    /**
     * Has no backing field: each read loads the stored row index, defaulting to 0 (the first row),
     * and each write saves it, so the choice outlives this dialog instance.
     */
    private var position: Int
        get() = MMKVUtil.get(SP_KEY_POSITION, 0)
        set(value) = MMKVUtil.save(SP_KEY_POSITION, value)

    /**
     * Centres the dialog window instead of leaving it at the default placement.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before any observer is attached or any timer call is made, so the view model is
        // ready when it is first used.
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)

        binding = FragmentDialogSetTimerBinding.inflate(LayoutInflater.from(requireContext()))
        with(binding) {
            recyclerView.run {
                // Adds a 1dp divider in a semi-transparent colour between rows.
                addItemDecoration(
                    VerticalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(1))
                        .color("#1a000000".toColor())
                        .build()
                )
                layoutManager = LinearLayoutManager(requireContext())
                adapter = timerAdapter
            }

            btConfirm.setOnClickListener {
                // The index is the row's position in the list passed to setList below, so the row
                // order there and the branches here must stay in step. For example, row 3 gives 30
                // * 60 * 1000 = 1,800,000 ms, paused at timeout. An index with no branch starts
                // nothing, but the dialog still closes.
                when (timerAdapter.selectedPosition) {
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
            btCancel.setOnClickListener {
                dismiss()
            }
        }

        timerAdapter.apply {
            // Row 0 is the off choice, and rows 1 to 4 match the confirm branches.
            setList(arrayOf("关闭","10分钟", "20分钟", "30分钟", "60分钟").asList())
            // A tap only records the row; nothing reaches the player until confirm is pressed.
            setOnItemClickListener { _, _, position ->
                timerAdapter.selectedPosition = position
            }
        }

        // Each true value attaches an observer on the remaining-time text; a false value replaces
        // the status with the timer-off message.
        playerViewModel.getSleepTimerStarted().observe(this) { isStarted ->
            if (isStarted) {
                playerViewModel.getTextSleepTimerTime().observe(this) {
                    binding.tvTimer.text = "${it}后将停止播放"
                }
            } else {
                binding.tvTimer.text = "定时关闭功能未开启"
            }
        }

        // Seeds the adapter with the last stored row after its list is set, so reopening shows the
        // earlier choice.
        timerAdapter.selectedPosition = position


        return binding.root
    }

    /**
     * Runs on every way of closing, including the cancel button and dismiss() after confirm, so
     * whichever row is selected at that moment is stored.
     */
    override fun onDismiss(dialog: DialogInterface) {
        position = timerAdapter.selectedPosition
        super.onDismiss(dialog)
    }

    override fun getTheme() = R.style.DialogFragmentStyle

   companion object {
       /**
        * The same key string appears in BottomSleepSetTimerDialog, so both dialogs read and
        * overwrite one stored index.
        */
       private const val SP_KEY_POSITION = "SetTimerDialog_Position"
   }
}
