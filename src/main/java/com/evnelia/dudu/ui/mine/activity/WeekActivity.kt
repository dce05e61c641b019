package com.evnelia.dudu.ui.mine.activity

import android.app.Dialog
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityWeekBinding
import com.evnelia.dudu.databinding.SetIncomeCallVideoBottomSheetDialogBinding
import com.evnelia.dudu.event.CurrentPositionEvent
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.week.adapter.WeekEmojiAdapter
import org.greenrobot.eventbus.EventBus
import unnamed.gone
import unnamed.visible

class WeekActivity : AdBaseActivity<BaseViewModel<*>, ActivityWeekBinding>() {

    private val emojiAdapter by lazy {
        WeekEmojiAdapter()
    }
    /**
     * Holds -1 when the extra is absent.
     */
    private var position: Int = -1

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

            if (!ProjectConfig.config.isShowAdIcon) {
                ivAd.gone()
            }

            tvChange.setOnClickListener {
                // The event is posted before finish so that a receiving screen can react while
                // this one closes.
                EventBus.getDefault().post(CurrentPositionEvent(1))
                finish()
            }

            rvPic.layoutManager = LinearLayoutManager(this@WeekActivity, LinearLayoutManager.HORIZONTAL, false)

            // This lambda's position is the tapped index and shadows the position field.
            emojiAdapter.setOnItemClickListener { adapter, view, position ->
                for (item in emojiAdapter.data) {
                    // Only the tapped item becomes current. currentVideo takes its videoBean,
                    // which may be null.
                    item.isCurrent = emojiAdapter.data.indexOf(item) == position
                    if (item.isCurrent) {
                        currentVideo = item.videoBean
                    }
                }
                // The whole list is redrawn because the previously current item changes too.
                emojiAdapter.notifyDataSetChanged()
                Glide.with(rvPic).load(emojiAdapter.data[position].videoBean?.coverImgUrl).into(ivCover)
                if (emojiAdapter.data[position].videoBean != null) {
                    ivCover.visible()
                    ivEmpty.gone()
                    tvTips.visible()
                    if (!ProjectConfig.config.isShowAdIcon) {
                        ivAd.gone()
                    } else {
                        ivAd.visible()
                    }
                    tvTips.setText("一键应用")
                    // The listener is replaced on each tap, so clSet always acts on the latest
                    // selection. Applying waits on the reward video callback.
                    clSet.setOnClickListener {
                        startRewardVideoAD(
                            ToastContentEvent = { showCallDialog() }
                        )
                    }
                } else {
                    ivEmpty.visible()
                    ivCover.gone()
                    tvChange.gone()
                    tvTips.setText("去设置当日来电秀")

                    ivAd.gone()

                    // With no video for the tapped day, the set button leads to the same target as
                    // tvChange.
                    clSet.setOnClickListener {
                        EventBus.getDefault().post(CurrentPositionEvent(1))
                        finish()
                    }
                }
            }
            rvPic.adapter = emojiAdapter
        }
    }

    private fun showCallDialog() {
        val dailog = Dialog(this, com.cssq.base.R.style.NormalDialogStyle)
        val flat = SetIncomeCallVideoBottomSheetDialogBinding.inflate(layoutInflater)
        dailog.setContentView(flat.root)
        val window = dailog.window
        // The bottom sheet container is looked up by id and made transparent if present, so only
        // the inflated layout's own background shows.
        window?.findViewById<View>(com.cssq.ad.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        dailog.show()
    }

    override fun initDataObserver() {

    }

    private var firstLoad = true

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

}
