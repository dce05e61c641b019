/*
 * Lists the days from WeekItem.thisWeek in a horizontal row and lets the user pick one. The item
 * click handler alone updates the selection, currentVideo, the cover and which views show, and
 * initView calls it once for the day already selected. When the chosen day has a video, the set
 * button runs a rewarded video ad and then opens showCallDialog. That dialog downloads the video
 * and saves it as the call show with sound on or off. When the day has no video, both buttons post
 * CurrentPositionEvent(1) and close the screen.
 */
package com.evnelia.dudu.ui.mine.activity

import android.app.Dialog
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityWeekBinding
import com.evnelia.dudu.databinding.SetIncomeCallVideoBottomSheetDialogBinding
import com.evnelia.dudu.event.CurrentPositionEvent
import com.evnelia.dudu.repository.bean.CallShowBean
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.mine.adapter.WeekAdapter
import com.evnelia.dudu.util.DownLoadManager
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import unnamed.ColorUtils
import unnamed.DialogHelper
import unnamed.SdCardManager
import unnamed.WeekItem
import unnamed.gone
import unnamed.visible

class WeekActivity : AdBaseActivity<BaseViewModel<*>, ActivityWeekBinding>() {

    /**
     * Created on first use, in initView, which also gives it its list and click listener.
     */
    private val weekAdapter by lazy {
        WeekAdapter()
    }
    private var position: Int = -1

    /**
     * Video of the selected day, set by the item click handler and read by the dialog's confirm
     * button; null while the selected day has none.
     */
    private var currentVideo: VideoBean? = null

    override fun getLayoutId(): Int = R.layout.activity_week

    override fun initView() {
        position = intent.getIntExtra("position", -1)
        mDataBinding.apply {
            toolbar.tvTitle.gone()
            toolbar.ivRight.setImageResource(R.drawable.right_row)

            toolbar.ivRight.setOnClickListener {
                finish()
            }

            // Hidden here when the config turns the ad icon off; the click handler decides its
            // visibility again for each selected day.
            if (!ProjectConfig.config.isShowAdIcon) {
                ivAd.gone()
            }

            tvChange.setOnClickListener {
                EventBus.getDefault().post(CurrentPositionEvent(1))
                finish()
            }

            // Horizontal, not reversed, so the days run left to right.
            rvPic.layoutManager = LinearLayoutManager(this@WeekActivity, LinearLayoutManager.HORIZONTAL, false)

            weekAdapter.setOnItemClickListener { adapter, view, position ->
                for (item in weekAdapter.data) {
                    // Only the tapped item becomes current. currentVideo takes its video,
                    // which may be null.
                    item.isSelected = weekAdapter.data.indexOf(item) == position
                    if (item.isSelected) {
                        currentVideo = item.video
                    }
                }
                weekAdapter.notifyDataSetChanged()
                // The cover load runs even for a day without a video; the URL is null then, and
                // the else branch hides the cover view.
                Glide.with(rvPic).load(weekAdapter.data[position].video?.coverImgUrl).into(ivCover)
                if (weekAdapter.data[position].video != null) {
                    ivCover.visible()
                    ivEmpty.gone()
                    tvChange.visible()
                    tvTips.visible()
                    if (!ProjectConfig.config.isShowAdIcon) {
                        ivAd.gone()
                    } else {
                        ivAd.visible()
                    }
                    tvTips.setText("一键应用")
                    // The listener is replaced on each selection, so clSet always acts on the
                    // latest selected day.
                    clSet.setOnClickListener {
                        // The dialog opens only from onReward, so it appears only if the reward
                        // callback fires.
                        startRewardVideoAD(
                            onReward = { showCallDialog() }
                        )
                    }
                } else {
                    ivEmpty.visible()
                    ivCover.gone()
                    tvChange.gone()
                    tvTips.setText("去设置当日来电秀")

                    ivAd.gone()

                    clSet.setOnClickListener {
                        EventBus.getDefault().post(CurrentPositionEvent(1))
                        finish()
                    }
                }
            }
            rvPic.adapter = weekAdapter
            weekAdapter.setList(WeekItem.thisWeek())
            // The day selected from the start (today) shows its state as a tap on it does.
            weekAdapter.getOnItemClickListener()?.onItemClick(weekAdapter, rvPic, weekAdapter.data.indexOfFirst { it.isSelected })
        }
    }

    private fun showCallDialog() {
        // A plain Dialog with the base module's style holds the layout; if its window has a
        // design_bottom_sheet view, that view's background is made transparent.
        val dialog = Dialog(this, com.cssq.base.R.style.NormalDialogStyle)
        val binding = SetIncomeCallVideoBottomSheetDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        val window = dialog.window
        window?.findViewById<View>(com.cssq.ad.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        // 有声 or 无声, lit as SetCallShowActivity lights them; 确定 makes the day's video the call show
        var audioAndVideo = true
        // Records the option and repaints both pairs: index 0 is sound with video, index 1 is
        // video only, and a pair is chosen when its index being 0 equals withAudio. For example,
        // choose(false) paints tvVideo #43F3E8 with black text and the other pair #26F5F5F5 with
        // white text.
        val choose = { withAudio: Boolean ->
            audioAndVideo = withAudio
            listOf(binding.tvAudioAndVideo to binding.tvAudioAndVideoText, binding.tvVideo to binding.tvVideoText)
                .forEachIndexed { index, (option, text) ->
                    val chosen = (index == 0) == withAudio
                    option.shapeBuilder?.setShapeSolidColor(ColorUtils.parseColor(if (chosen) "#43F3E8" else "#26F5F5F5"))?.into(option)
                    text.setTextColor(if (chosen) Color.BLACK else Color.WHITE)
                }
        }
        // The dialog opens with sound and video chosen.
        choose(true)
        binding.tvAudioAndVideo.setOnClickListener { choose(true) }
        binding.tvVideo.setOnClickListener { choose(false) }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            // With no current video the tap only closes the dialog; otherwise the file is named
            // from the video id plus .mp4, so id 42 gives 42.mp4, and both a new download and a
            // cached file go to apply.
            currentVideo?.let { video ->
                DownLoadManager.download(this, video.videoUrl, "${video.id}.mp4", SdCardManager.sdDir().absolutePath, object : DownLoadManager.Callback {
                    override fun onSuccess(filePath: String, fileUrl: String) = apply(filePath)

                    override fun onCached(filePath: String, fileUrl: String) = apply(filePath)

                    override fun onError(filePath: String, fileUrl: String) = ToastUtil.showShort("下载失败，请稍后重试")

                    override fun cancel() {
                    }

                    private fun apply(path: String) {
                        // the stored flag is the inverse of audioAndVideo, as SetCallShowActivity stores it
                        MMKVUtil.save("call_show", Gson().toJson(CallShowBean(path, video, !audioAndVideo)))
                        DialogHelper.showTipDialog(this@WeekActivity, 9)
                    }
                })
            }
            // Closes the dialog on every confirm tap, whether or not a download was started.
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun initDataObserver() {

    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

}
