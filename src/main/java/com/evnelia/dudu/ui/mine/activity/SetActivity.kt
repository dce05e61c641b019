/*
 * Settings screen that links to account, legal, feedback and about pages and holds the playback
 * switches. The sleep-timer and loop-mode switches follow observers on an activity-scoped
 * PlayerViewModel. The auto-play switch and the login-dependent rows are read from SettingsStore
 * in onResume. Unregister and logout go through SetActivityViewModel, whose finish events close
 * the activity.
 */
package com.evnelia.dudu.ui.mine.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cssq.ad.util.ProjectJsonConfig
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivitySetBinding
import com.evnelia.dudu.ui.mine.viewmodel.SetActivityViewModel
import com.evnelia.dudu.ui.play.dialog.BottomSetTimerDialog
import com.evnelia.dudu.ui.web.WebViewActivity
import snow.player.PlayMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.DialogHelper
import unnamed.PlayerHelper
import unnamed.SettingsStore
import unnamed.hide
import unnamed.show

class SetActivity :
    AdBaseActivity<SetActivityViewModel, ActivitySetBinding>() {


    override fun initView() {
        // The first access to playerViewModel here creates the lazy instance before PlayerHelper
        // receives it.
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)
        mDataBinding.toolbar.tvTitle.text = "设置"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        initListener()
    }

    override fun statusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initDataObserver() {
        // Only a true value closes the screen; false emissions are ignored.
        mViewModel.finishEvent().observe(this) {
            if (it) {
                finish()
            }
        }
        // The switch only mirrors the player's timer state; tapping timerSetting opens a dialog
        // rather than flipping it directly.
        playerViewModel.getSleepTimerStarted().observe(this) { isStarted ->
            mDataBinding.switchTimer.isChecked = isStarted
        }

        // Both PLAYLIST_LOOP and SHUFFLE count as on; any other mode, or a null value, leaves the
        // switch off.
        playerViewModel.getPlayMode().observe(this) { loopMode ->
            mDataBinding.switchLoopMode.isChecked =
                loopMode == PlayMode.PLAYLIST_LOOP || loopMode == PlayMode.SHUFFLE
        }
        // Unlike finishEvent, any emission here finishes the screen, whatever its value.
        mViewModel.logoutFinishEvent().observe(this) {
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_set

    /**
     * ViewModelProvider(this) scopes it to this activity, so the observers and click handlers
     * share one instance; lazy creation defers it until first use in initView.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private fun initListener() {

        mDataBinding.tvFiling.text = "津ICP备2024018126号-33A"
        mDataBinding.tvFiling.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // The web view receives its address under the "url" extra, the same key used by the
            // agreement and policy rows.
            intent.putExtra("url", ProjectJsonConfig.filingLink())
            startActivity(intent)
        }
        mDataBinding.tvAboutTitle.text = "关于个性来电视频"
        mDataBinding.about.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        mDataBinding.contactService.setOnClickListener {
            DialogHelper.showContactServiceDialog(this)
        }
        mDataBinding.feedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        mDataBinding.tvUnregister.setOnClickListener {
            //注销
            DialogHelper.showUnregisterConfirmDialog(this) {
                // The view model call runs only when the confirm dialog invokes this callback.
                mViewModel.unregister()
            }
        }
        mDataBinding.serviceAgreement.setOnClickListener {
            //客户服务协议
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("url", ProjectJsonConfig.serviceLink)
            startActivity(intent)
        }
        mDataBinding.privacyPolicy.setOnClickListener {
            //隐私协议
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("url", ProjectJsonConfig.policyLink)
            startActivity(intent)
        }
        mDataBinding.llPerson.setOnClickListener {
            startActivity(Intent(requireContext(), PersonActivity::class.java))  //个人中心
        }
        mDataBinding.clearCache.setOnClickListener {
            LoadingUtils.showLoadingDialog(
                this,
                "正在清除缓存"
            )

            // Posted on the clearCache view, so after 2000 ms it runs on the main thread to close
            // the loading dialog and show the toast.
            mDataBinding.clearCache.postDelayed({
                LoadingUtils.closeDialog()
                ToastUtil.showShort("清除成功")
            }, 2000)
        }

        mDataBinding.autoPlaySetting.setOnClickListener {
            // The switch and SettingsStore change together here, and onResume re-reads the store
            // so they stay in step.
            if (mDataBinding.switchAutoPlay.isChecked) {
                mDataBinding.switchAutoPlay.isChecked = false
                SettingsStore.instance.setAutoPlay(false)
            } else {
                SettingsStore.instance.setAutoPlay(true)
                mDataBinding.switchAutoPlay.isChecked = true
            }
        }
        mDataBinding.loopModeSetting.setOnClickListener {
            // Two-state toggle: PLAYLIST_LOOP becomes LOOP, and anything else (LOOP, SHUFFLE or no
            // value yet) becomes PLAYLIST_LOOP. The switch then updates through the getPlayMode
            // observer, so SHUFFLE becomes PLAYLIST_LOOP and the switch stays on.
            val loopMode = playerViewModel.getPlayMode().value
            if (loopMode == PlayMode.PLAYLIST_LOOP) {
                playerViewModel.setPlayMode(PlayMode.LOOP)

            } else {

                playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
            }
        }
        mDataBinding.timerSetting.setOnClickListener {
            //定时
            val dialogFragment = BottomSetTimerDialog()
            // The dialog is tagged with its class's simple name in the activity's fragment
            // manager.
            dialogFragment.show(
                requireActivity().supportFragmentManager, BottomSetTimerDialog::class.java.simpleName
            )
        }
        mDataBinding.tvLogout.setOnClickListener {
            //退出登录

            mViewModel.logout()
        }
    }

    override fun onResume() {
        // This runs on every return to the screen, so auto-play and the login-dependent rows pick
        // up changes made while it was paused.
        super.onResume()

        mDataBinding.switchAutoPlay.isChecked = SettingsStore.instance.isAutoPlay()
        // The person row and the unregister and logout buttons are visible only while logged in.
        if (SettingsStore.instance.isLoggedIn()) {
            mDataBinding.llPerson.show()
            mDataBinding.tvUnregister.show()
            mDataBinding.tvLogout.show()

        } else {
            mDataBinding.llPerson.hide()
            mDataBinding.tvUnregister.hide()
            mDataBinding.tvLogout.hide()

        }
    }
}
