/*
 * Drives the user's own page. On view creation it wires taps to screens and login flows, sets up
 * the one-click phone login page with its WeChat and close overlays, and restores the teen-mode
 * switch from MMKV. Each onResume, which is also called directly after a login or a player-state
 * change, asks the view model for user, VIP, free-time and member data and redraws the login
 * state; the memberInfo LiveData then picks one of three membership layouts. EventBus events drive
 * WeChat login, a 600-second temporary-member countdown whose used seconds persist in MMKV, and
 * showing or hiding the feed ad container.
 */
package com.evnelia.dudu.ui.mine.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cssq.ad.startover.AdInit
import com.cssq.ad.util.ProjectJsonConfig
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.AppInfo
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LogUtil
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.hkfycallshow.personality.R
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.evnelia.dudu.databinding.FragmentMineBinding
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.event.MemberEquityEvent
import com.evnelia.dudu.event.RemoveAdStartFeed
import com.evnelia.dudu.event.WeChatAuthEvent
import com.evnelia.dudu.repository.bean.MemberInfo
import com.evnelia.dudu.ui.history.HistoryActivity
import com.evnelia.dudu.ui.login.activity.SmsLoginActivity
import com.evnelia.dudu.ui.mine.activity.DownloadRingActivity
import com.evnelia.dudu.ui.mine.activity.FavoriteActivity
import com.evnelia.dudu.ui.mine.activity.MyRingBillActivity
import com.evnelia.dudu.ui.mine.activity.PersonActivity
import com.evnelia.dudu.ui.mine.activity.RecentlyRingActivity
import com.evnelia.dudu.ui.mine.activity.SleepHistoryActivity
import com.evnelia.dudu.ui.mine.activity.WeekActivity
import com.evnelia.dudu.ui.mine.activity.SetActivity
import com.evnelia.dudu.ui.mine.viewmodel.MineFragmentViewModel
import com.evnelia.dudu.ui.vip.VipActivity
import com.evnelia.dudu.ui.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.CountdownHelper
import unnamed.CountdownJob
import unnamed.DialogHelper
import unnamed.DensityUtils
import unnamed.LoginNavigator
import unnamed.OneLoginHelper
import unnamed.PlayerHelper
import unnamed.SettingsStore
import unnamed.clearEndDrawable
import unnamed.getDrawable
import unnamed.hide
import unnamed.setEndDrawable
import unnamed.show
import unnamed.toColor

/**
 * The type arguments make mViewModel a MineFragmentViewModel and mDataBinding the generated
 * binding for fragment_mine, which every method here reads through.
 */
class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>() {

    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Set to true whenever the user leaves the auth page for the WeChat login route.
     */
    private var loginPending: Boolean = false
    /**
     * Handle to the running temporary-member timer, kept so a new start can cancel the old one
     * rather than run two timers that both write all_user_time.
     */
    private var countdownJob: CountdownJob? = null

    override fun getLayoutId(): Int = R.layout.fragment_mine

    companion object {
        fun newInstance(): MineFragment = MineFragment()
    }

    override fun initView() {
        // Transparent status bar with dark icons; passing the binding's x view lets ImmersionBar
        // offset it by the status bar height so it is not drawn under the bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBar(mDataBinding.x).init()

        // Scoped to this fragment, so the player view model is created and cleared with it, then
        // handed to PlayerHelper with the context.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)

        // The favourites list is placed into fl_like through the child manager, so it follows this
        // fragment's lifecycle; commit() runs the transaction later, not at once.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_like, FavoriteMineVideoFragment())
            .commit()

        mDataBinding.apply {
            a.text = "个性来电视频欢迎您"
            // With payment off, the c view is hidden, so the VIP click listener set on it below
            // cannot be reached.
            if (!AdInit.isOpenPay) c.hide()

            k.setOnClickListener { onLoginClick(it) }
            m.setOnClickListener { onFavoriteClick(it) }
            s.text = "备案号：津ICP备2024018126号-33A"
            s.setOnClickListener { onFilingClick(it) }
            p.setOnClickListener { onSettingsClick(it) }
            h.setOnClickListener { onRingBillClick(it) }
            g.setOnClickListener { onDownloadClick(it) }
            tvRecently.setOnClickListener { startActivity(Intent(requireContext(), RecentlyRingActivity::class.java)) }
            tvSleepHistory.setOnClickListener { startActivity(Intent(requireContext(), SleepHistoryActivity::class.java)) }
            tvWeek.setOnClickListener { startActivity(Intent(requireContext(), WeekActivity::class.java)) }
            tvHistory.setOnClickListener { startActivity(Intent(requireContext(), HistoryActivity::class.java)) }
            b.setOnClickListener { onLoginPanelClick(it) }
            j.setOnClickListener { onPersonClick(it) }
            c.setOnClickListener { onVipClick(it) }

            // The switch only shows the stored flag, which defaults to false; a tap goes through
            // onAdolescentModeClick, which changes it only when a dialog callback runs.
            q.isChecked = MMKVUtil.get("switchAdolescentMode", false)

            n.setOnClickListener { onAdolescentModeClick(it) }
        }

        // Runs last, after the view listeners are in place.
        initOneClickLogin()
    }
    /**
     * Adds two overlays to the one-click auth page: a centred WeChat icon 450dp down the body, and
     * a close icon 24dp from the start edge. The WeChat icon is registered through addAuthView,
     * while the close icon is registered straight on the phone auth helper.
     */
    private fun setupAuthViews() {
        val weChatView = FrameLayout(requireContext()).apply {
            val weChatIcon = ImageView(requireContext()).apply {
                setImageResource(R.drawable.icon_login_wx)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            }
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            ).apply {
                topMargin = DensityUtils.dp2px(450)
            }
            addView(weChatIcon)
        }
        // This callback and the onWeChat callback in initOneClickLogin do the same two things, so
        // both paths to WeChat mark loginPending and open the login route.
        OneLoginHelper.showWeChatLogin(requireContext()) {
            loginPending = true
            LoginNavigator(requireContext()).open("login")
        }
        val weChatViewConfig: AuthRegisterViewConfig =
            AuthRegisterViewConfig.Builder()
                .setView(weChatView)
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY).build()
        // The ImageView passed here is the icon added just above, child 0 of weChatView.
        OneLoginHelper.addAuthView(authRegisterViewConfig = weChatViewConfig, imageView = weChatView.getChildAt(0) as ImageView, onClick = {
            LoginNavigator(requireContext()).open("login")
        })



        // The close icon sits at the start of a full-width frame with no top margin.
        val customView = FrameLayout(requireContext()).apply {
            val imageView = ImageView(requireContext()).apply {
                setImageResource(R.drawable.icon_one_login_close)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.START
                )
            }
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            ).apply {
                topMargin = DensityUtils.dp2px(0)
                leftMargin = DensityUtils.dp2px(24)
            }
            addView(imageView)
        }
        val phoneNumberAuthHelper = OneLoginHelper.getPhoneHelper()
        // The close overlay is only registered when the helper exists; with no helper the page
        // gets no custom close icon.
        if (phoneNumberAuthHelper != null) {
            val config: AuthRegisterViewConfig = AuthRegisterViewConfig.Builder()
                .setView(customView)
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                //自定义点击逻辑，开发者可以判断对应控件的id自己处理不同的点击事件
                .setCustomInterface {
                    // The helper is looked up again at tap time, and the safe call makes the tap
                    // do nothing if it is gone by then.
                    OneLoginHelper.getPhoneHelper()?.quitLoginPage()
                }
                .build()
            phoneNumberAuthHelper.addAuthRegistViewConfig("123", config)
        }
    }

    /**
     * Shared by the k and b taps; the SMS login screen is opened from the callback given to
     * showSmsLogin.
     */
    private fun openSmsLogin() {
        OneLoginHelper.showSmsLogin(requireContext()) {
            startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
        }
    }

    /**
     * Registers three outcomes with the one-click SDK: a token goes to loginByToken and then a
     * refresh through onResume, WeChat opens the login route, and "other number" opens SMS login.
     * It then styles the auth page and adds the custom overlays.
     */
    private fun initOneClickLogin() {
        OneLoginHelper.oneClick(requireContext(),
            ProjectJsonConfig.getAliMobileOneClickLoginKey(),
            onSuccess = { token -> mViewModel.loginByToken(token) { onResume() } },
            onWeChat = {
                loginPending = true
                LoginNavigator(requireContext()).open("login")
            },
            onOther = {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            }
        )
        // The privacy box starts unticked (setPrivacyState(false)). The Y offsets stack the page
        // from top to bottom: number 240, login button 336, switch-account text 400, privacy row
        // 500. Both privacy URLs carry the app channel from AppInfo.
        val authUiConfig: AuthUIConfig = AuthUIConfig.Builder()
            //隐私条款第一条的名字和URL，URL不能为空
            .setAppPrivacyOne("《服务协议》",  "http://agreement.example/service?appId=360&aliasCode=${AppInfo.channel}")
            //隐私条款第二条的名字和URL，URL不能为空
            .setAppPrivacyTwo("《隐私条款》",   "http://agreement.example/policy?appId=360&aliasCode=${AppInfo.channel}")
            .setAppPrivacyColor(
                "#999999".toColor(),
                "#43F3E8".toColor()
            )
            //隐私前面的未勾选图标
            .setUncheckedImgPath("icon_confirm_default")
            //隐私前面的勾选图标
            .setCheckedImgPath("icon_confirm_select1")
            .setNavReturnHidden(false) //隐藏导航栏返回按钮
            .setNavColor(Color.parseColor("#00000000")) //授权页面导航栏颜色配置
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setPrivacyOffsetY(500) //隐私栏Y偏移
            .setNavHidden(true) //是否隐藏导航栏
            .setLogoHidden(false)
            .setLogoImgPath("icon_app_logo")
            .setLogoWidth(100)
            .setLogoHeight(100)
            .setSloganHidden(true)
            .setSwitchAccHidden(false)
            .setSwitchOffsetY(400)
            .setPrivacyState(false)
            .setCheckboxHidden(false)
            .setCheckBoxHeight(15)
            .setCheckBoxWidth(15)
            .setLogBtnWidth(300)
            .setLogBtnHeight(50)
            .setLogBtnBackgroundDrawable(getDrawable(R.drawable.shape_one_login))
            .setLogBtnOffsetY(336)
            .setLightColor(true)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(
                Color.parseColor("#ffffff")
            )
            .setSwitchAccText("其他手机号登录")
            .setStatusBarColor(0)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setWebNavTextSize(20)
            .setNumberSize(28) //设置手机号码字体大小
            .setNumberColor(Color.parseColor("#ffffff")) //设置手机号码字体颜色
            .setNumFieldOffsetY(240) // 号码栏的偏移量
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPageBackgroundPath("bg_home")
            .create()
        // The UI config is set first and the custom views are added after it, in setupAuthViews.
        OneLoginHelper.setAuthUi(authUiConfig)
        setupAuthViews()

    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        // Any player-state emission runs the full refresh by way of onResume.
        mViewModel.playerStateLiveData.observe(this, Observer { onResume() })
        // refreshLiveData goes straight to refreshUserInfo and skips the super.onResume call.
        mViewModel.refreshLiveData.observe(this, Observer { refreshUserInfo() })
        // Picks one of three layouts. A forever VIP, judged from the emitted MemberInfo, outranks
        // a member, judged from SettingsStore. Anyone else gets the free layout with the "open
        // now" text and no end drawable on r.
        mViewModel.memberInfoLiveData.observe(this, Observer { memberInfo ->

            mDataBinding.apply {
                if (memberInfo.isForeverVip()==1){
                    updateVipTag(mDataBinding)
                    u.text = "终身会员"
                    if (AdInit.isOpenPay) {
                        // The end badge on r is added only while payment is open, in both VIP
                        // branches.
                        r.setEndDrawable(R.drawable.ic_vip_good)
                    }
                }else if (SettingsStore.isMember()) {
                    onMemberChanged(mDataBinding, memberInfo)
                    if (AdInit.isOpenPay) {
                        r.setEndDrawable(R.drawable.ic_vip_good)
                    }
                    u.text = "会员"

                } else {
                    //非会员
                    onMemberFree(mDataBinding)
                    r.clearEndDrawable()
                    u.text = "立即开通"
                    mDataBinding.o.show()
                }}
        })
    }

    /**
     * The host must be an AdBaseActivity; any other activity makes this cast throw. The feed ad is
     * loaded into d only on the first lazy load, while the add and remove events below toggle it
     * later.
     */
    override fun lazyLoadData() {
        (requireContext() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.d)
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }


    /**
     * The four loads go out together, and their results come back through the observers in
     * initDataObserver. The login UI below is drawn at once from SettingsStore, so it shows stored
     * data, not the result of these loads.
     */
    private fun refreshUserInfo() {
        mViewModel.loadUserInfo()
        mViewModel.loadVipInfo()
        mViewModel.loadFreeTime()
        mViewModel.loadMemberInfo()

        val binding = mDataBinding
        // Logged in shows the nickname on r and j in place of k; logged out shows the login prompt
        // and k in place of j.
        if (SettingsStore.isLoggedIn()) {
            binding.r.text = SettingsStore.getNickname()
            binding.k.hide()
            binding.j.show()
        } else {
            binding.r.text = "点击登录"
            binding.j.hide()
            binding.k.show()
        }

        val avatar = SettingsStore.getAvatar()
        // The default head image is shown while the avatar loads and also if the load fails.
        Glide.with(binding.f).load(avatar).centerCrop()
            .error(R.drawable.ic_head_default)
            .placeholder(R.drawable.ic_head_default)
            .into(binding.f)

        // The safe call means a missing member info counts as not forever VIP, so o is left as it
        // was.
        if (SettingsStore.getMemberInfo()?.isForeverVip()==1){
            mDataBinding.o.hide()
        }
    }

    private fun loadMemberData() {
        mViewModel.loadMemberInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun updateVipTag(binding: FragmentMineBinding) {

        if (!SettingsStore.isMember()) {
            mDataBinding.o.show()
        }
        updateVipViews()

        binding.o.hide()
    }

    /**
     * With no teen-mode password stored, every tap opens the set-password dialog, whatever the
     * switch state. With a password, the stored flag picks the open or close dialog, and the
     * switch, the flag and the toast change only inside that dialog's callback.
     */
    private fun onAdolescentModeClick(view: View) {
        val switchAdolescentModePassWord =
            MMKVUtil.get("switchAdolescentModePassWord", "")
        val switchAdolescentMode = MMKVUtil.get("switchAdolescentMode", false)
        if (switchAdolescentModePassWord.isNotEmpty()) {

            if (!switchAdolescentMode) {
                DialogHelper.showAdolescentOpenDialog(requireActivity(),){
                    mDataBinding.q.isChecked = true
                    MMKVUtil.save("switchAdolescentMode", true)
                    ToastUtil.showShort("青少年模式已开启")
                }
            } else {
                DialogHelper.showAdolescentCloseDialog(requireActivity()){
                    mDataBinding.q.isChecked = false
                    MMKVUtil.save("switchAdolescentMode", false)
                    ToastUtil.showShort("青少年模式已关闭")
                }
            }
        } else {
            DialogHelper.showSetPasswordDialog(requireActivity())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onMemberChanged(binding: FragmentMineBinding, info: MemberInfo) {
        updateOpenButtonText()
        updateVipViews()
    }

    @SuppressLint("SetTextI18n")
    private fun onMemberFree(binding: FragmentMineBinding) {
        updateOpenButtonText()
        updateVipViews()
    }

    /**
     * Same forever-VIP test as refreshUserInfo, but it also shows o when the test fails. The t
     * countdown label follows isTempMember.
     */
    private fun updateVipViews() {
        val info = SettingsStore.getMemberInfo()
        if (info?.isForeverVip()==1){
            mDataBinding.o.hide()
        }else{
            mDataBinding.o.show()
        }

        if (SettingsStore.isTempMember()) mDataBinding.t.show() else mDataBinding.t.hide()
    }

    /**
     * A temporary member or an expired member sees "renew now"; anyone else sees "open now". This
     * text on u is overwritten by the caller's own text in the member branch.
     */
    private fun updateOpenButtonText() {
        if (SettingsStore.isTempMember() || SettingsStore.isExpired()) {
            mDataBinding.u.text = "立即续费"
        } else {
            mDataBinding.u.text = "立即开通"
        }
    }

    private fun onLoginClick(view: View) {
        openSmsLogin()
    }

    private fun onFavoriteClick(view: View) {
        startActivity(Intent(requireContext(), FavoriteActivity::class.java))
    }

    /**
     * The filing link comes from the project config and is passed to WebViewActivity under the
     * "url" extra.
     */
    private fun onFilingClick(view: View) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", ProjectJsonConfig.filingLink())
        startActivity(intent)
    }

    private fun onSettingsClick(view: View) {
        startActivity(Intent(requireContext(), SetActivity::class.java))
    }

    private fun onRingBillClick(view: View) {
        startActivity(Intent(requireContext(), MyRingBillActivity::class.java))
    }

    private fun onDownloadClick(view: View) {
        startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
    }

    private fun onLoginPanelClick(view: View) {
        openSmsLogin()
    }

    private fun onPersonClick(view: View) {
        startActivity(Intent(requireContext(), PersonActivity::class.java))
    }

    private fun onVipClick(view: View) {
        startActivity(Intent(requireContext(), VipActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WeChatAuthEvent) {
        // Only a non-empty code with type 1 triggers a WeChat login; other types and empty codes
        // are ignored. On success the page refreshes through onResume.
        if (event.code.isNotEmpty() && event.type == 1) {
            // 微信登录成功后刷新页面
            mViewModel.loginByWeChat(event.code) {
                onResume()
            }
        }
    }

    /**
     * Being sticky, the event is also delivered when this fragment registers after it was posted,
     * so the countdown starts even on a page opened later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMemberEquityEvent(event: MemberEquityEvent) {
        LogUtil.d("lyl", "开始倒计时Mine")
        startTempMemberCountdown()
        updateOpenButtonText()
    }

    /**
     * Time left is 600 seconds minus the seconds already stored in all_user_time. Each tick writes
     * back 600 - remain, so the count carries on across restarts. For example, 150 stored gives
     * 450, and the first tick shows 07:30 (450 / 60 = 7, 450 % 60 = 30). Minutes and seconds are
     * padded to two digits. For anyone who is not a temporary member, nothing changes.
     */
    fun startTempMemberCountdown() {
        var time = 600
        LogUtil.d("lyl", "临时会员时间time：$time")
        // MMKVUtil.get returns a value that is cast to Int here; the default of 0 means a first
        // run counts the full 600 seconds.
        val allUserTime = MMKVUtil.get("all_user_time", 0) as Int
        time -= allUserTime

        if (SettingsStore.isTempMember()) {
            mDataBinding.t.show()
            // The timer runs while free time is left; with none left the label is hidden.
            if (time > 0) {
                // A second sticky MemberEquityEvent replaces the running countdown.
                countdownJob?.cancel()
                // Bound to lifecycleScope, so the timer stops when the fragment's lifecycle ends.
                countdownJob = CountdownHelper.start(
                    seconds = time,
                    onTick = { remain ->
                        MMKVUtil.save("all_user_time", 600 - remain)
                        val minute = remain % (24 * 3600) % 3600 / 60
                        val second = remain % (24 * 3600) % 3600 % 60
                        val mSecond = if (second < 10) "0$second" else "$second"
                        mDataBinding.t.text = "会员免费时长剩余:${if (minute < 10) "0$minute" else "$minute"}:$mSecond"
                    },
                    onFinish = {
                        mDataBinding.t.hide()
                        loadMemberData()
                        EventBus.getDefault().apply {
                            // The plain post reaches subscribers registered now, including
                            // onAddAdStartFeedEvent below. The sticky copy is kept for subscribers
                            // that register later.
                            post(AddAdStartFeed())
                            postSticky(AddAdStartFeed())
                        }
                    },
                    scope = lifecycleScope
                )
            } else {
                mDataBinding.t.hide()
            }
        }
    }

    override fun regEvent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed){
        // The shared flag records that the feed ad is removed; d is hidden to match.
        ProjectConfig.removeAdFeed = true
        mDataBinding.d.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed){
        // Clears the shared flag, shows d again and loads a fresh feed ad into it.
        ProjectConfig.removeAdFeed = false
        mDataBinding.d.show()
        adStartFeed(mDataBinding.d)
    }
}
