/*
 * Robolectric tests for the Mine page and the account screens reached from it: logins, membership
 * purchase, logout and account removal, the password-guarded mode switch, feedback, the
 * free-member countdown, and the settings and profile screens. Each test opens activities through
 * open(), which keeps their controllers so stop() can tear them down, and reaches the Mine page
 * through mine(). Server-side state is read through NetRepository and ApiServer.codeFor, while
 * local state is checked through SettingsStore and MMKV. Dialogs are driven through the view tree
 * of the latest AlertDialog.
 */
package com.evnelia.dudu

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cssq.base.base.BaseActivity
import com.cssq.base.net.Result
import com.cssq.base.util.MMKVUtil
import com.evnelia.dudu.databinding.FragmentMineBinding
import com.evnelia.dudu.event.AddAdStartFeed
import com.evnelia.dudu.ui.login.activity.SmsLoginActivity
import com.evnelia.dudu.ui.main.MainActivity
import com.evnelia.dudu.ui.mine.activity.AboutActivity
import com.evnelia.dudu.ui.mine.activity.FeedbackActivity
import com.evnelia.dudu.ui.mine.activity.MineActivity
import com.evnelia.dudu.ui.mine.activity.PersonActivity
import com.evnelia.dudu.ui.mine.activity.SetActivity
import com.evnelia.dudu.ui.mine.activity.SetPasswordActivity
import com.evnelia.dudu.ui.mine.fragment.MineFragment
import com.evnelia.dudu.ui.vip.VipActivity
import com.evnelia.dudu.ui.web.WebViewActivity
import com.hkfycallshow.personality.R
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer
import unnamed.NetRepository
import unnamed.SettingsStore
import java.time.Duration

/** The Mine page and the account screens, from the app's start, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Holds the controllers of every opened activity; they are destroyed in opening order after
     * each test.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun start() {
        ApiServer.start()
        // Every media source reports a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun stop() {
        controllers.forEach { it.pause().stop().destroy() }
        // Clears sticky events so that none reach the next test's subscribers.
        EventBus.getDefault().removeAllStickyEvents()
        ApiServer.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A null intent lets Robolectric build a default one for the class; setup() brings the
     * activity to the resumed state.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup()

    private fun <B> BaseActivity<*, *>.binding(): B {
        @Suppress("UNCHECKED_CAST")
        return getMDataBinding() as B
    }

    private fun mine(): Pair<ActivityController<MainActivity>, FragmentMineBinding> {
        val main = open(MainActivity::class.java)
        // The tab is looked up by its text under ll_tab only; idle() lets the fragment switch run
        // before MineFragment is looked up.
        views(main.get().findViewById(R.id.ll_tab)).first { it is TextView && it.text.toString() == "我的" }.performClick()
        idle()
        val fragment = main.get().supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        return main to fragment.getMDataBinding()
    }

    /**
     * Returns the text of the latest toast, or null when no toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun dialogViews(): List<View> = views(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView)

    /**
     * Clicks the first TextView in the latest AlertDialog whose whole text equals the given text;
     * if none matches, first{} throws NoSuchElementException.
     */
    private fun clickText(text: String) = dialogViews().first { it is TextView && it.text.toString() == text }.performClick()

    /**
     * Logs in by mobile number. The server issues a code, codeFor reads it back, registration by
     * mobile uses it, and the returned data is saved through SettingsStore; a failed call fails
     * the cast.
     */
    private fun login(mobile: String = "13800000001") = runBlocking {
        val repository = NetRepository()
        repository.sendVerifyCode(hashMapOf("mobile" to mobile))
        val login = repository.doRegisterByMobile(hashMapOf("mobile" to mobile, "code" to ApiServer.codeFor(mobile)!!))
        SettingsStore.saveLogin((login as Result.Success).data)
    }

    @Test
    fun mineScreenHoldsOnePageWhenRecreated() {
        // recreate() destroys and rebuilds the activity, and exactly one MineFragment must remain
        // afterwards.
        val screen = open(MineActivity::class.java).recreate()
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it is MineFragment })
    }

    @Test
    fun codeLoginShowsTheUserOnTheMinePage() {
        val (main, page) = mine()
        assertEquals("点击登录", page.r.text.toString())
        page.k.performClick()
        idle()
        clickText("其他手机号登录")
        // The started intent is taken from the shadow and then opened by hand.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(SmsLoginActivity::class.java.name, intent.component!!.className)
        val sms = open(SmsLoginActivity::class.java, intent).get()
        val binding = sms.binding<com.evnelia.dudu.databinding.ActivitySmsLoginBinding>()
        // The checks run in order: no phone number, then no code, then a wrong code. Each is
        // answered by its own toast before the right code is tried.
        binding.tvLogin.performClick()
        assertEquals("请输入手机号", toast())
        binding.etPhone.setText("13800000002")
        binding.tvSendCode.performClick()
        waitFor { ApiServer.codeFor("13800000002") != null }
        binding.tvLogin.performClick()
        assertEquals("请输入验证码", toast())
        // A code of 0 is refused by the server, and the login screen stays open.
        binding.etCode.setText("0")
        binding.tvLogin.performClick()
        waitFor { toast() == "验证码错误" }
        assertFalse(sms.isFinishing)
        binding.etCode.setText(ApiServer.codeFor("13800000002"))
        binding.tvLogin.performClick()
        waitFor { sms.isFinishing }
        // Pausing and resuming MainActivity drives its resume path before the page is read.
        main.pause().resume()
        assertTrue(page.r.text.startsWith("用户"))
        assertEquals(SettingsStore.getNickname(), page.r.text.toString())
        assertEquals(View.VISIBLE, page.j.visibility)
        assertEquals(View.GONE, page.k.visibility)
    }

    @Test
    fun oneClickAndWeChatLoginsGoThroughTheServer() {
        val (main, page) = mine()
        page.k.performClick()
        idle()
        clickText("本机号码一键登录")
        waitFor { page.r.text.startsWith("用户") }
        assertTrue(SettingsStore.isLoggedIn())

        // The user is cleared locally and the activity is cycled, so the page shows its logged-out
        // text before the second login.
        SettingsStore.clearUser()
        main.pause().resume()
        assertEquals("点击登录", page.r.text.toString())
        page.b.performClick()
        idle()
        // This option has no text, so it is picked by the resource its drawable was created from.
        dialogViews().first { it is ImageView && it.drawable != null && shadowOf(it.drawable).createdFromResId == R.drawable.icon_login_wx }.performClick()
        waitFor { page.r.text.startsWith("微信用户") }
        assertEquals(View.VISIBLE, page.j.visibility)
    }

    @Test
    fun vipPurchaseLeavesANewUserUnpaid() {
        login()
        val vip = open(VipActivity::class.java).get()
        val binding = vip.binding<com.evnelia.dudu.databinding.ActivityVipBinding>()
        // Both the three plans and the member info must have loaded before anything is bought.
        waitFor { binding.recyclerView.adapter!!.itemCount == 3 && SettingsStore.getMemberInfo() != null }
        assertEquals("您还不是会员", binding.tvMember.text.toString())
        binding.tvPayAli.performClick()
        // Neither payment completes, and the member info read back afterwards still has is_member
        // 0.
        waitFor { toast() == "支付未完成" }
        binding.tvPayWechat.performClick()
        waitFor { toast() == "支付未完成" }
        waitFor { SettingsStore.getMemberInfo()!!.is_member == 0 }
        assertFalse(SettingsStore.isMember())
        assertEquals("您还不是会员", binding.tvMember.text.toString())

        val (_, page) = mine()
        waitFor { page.u.text.toString() == "立即开通" }
    }

    @Test
    fun logoutClearsTheUser() {
        login()
        val set = open(SetActivity::class.java).get()
        val binding = set.binding<com.evnelia.dudu.databinding.ActivitySetBinding>()
        assertEquals(View.VISIBLE, binding.tvLogout.visibility)
        binding.tvLogout.performClick()
        idle()
        // Logging out finishes SetActivity and clears the login and the nickname, and a fresh Mine
        // page shows the logged-out text.
        assertTrue(set.isFinishing)
        assertFalse(SettingsStore.isLoggedIn())
        assertEquals("", SettingsStore.getNickname())
        val (_, page) = mine()
        assertEquals("点击登录", page.r.text.toString())
    }

    @Test
    fun unregisterDeletesTheAccountOnTheServer() {
        login()
        // The token is saved first because unregistering clears the login.
        val token = MMKVUtil.get("token", "")
        val set = open(SetActivity::class.java).get()
        set.binding<com.evnelia.dudu.databinding.ActivitySetBinding>().tvUnregister.performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { set.isFinishing }
        assertFalse(SettingsStore.isLoggedIn())
        // With the old token put back, doCenterCenterInfo must return an error. This shows the
        // account is gone on the server and not only cleared locally.
        MMKVUtil.save("token", token)
        assertTrue(runBlocking { NetRepository().doCenterCenterInfo(HashMap()) } is Result.Error)
    }

    @Test
    fun adolescentModeNeedsItsPassword() {
        val (main, page) = mine()
        page.n.performClick()
        idle()
        // With no password set yet, confirming leads to SetPasswordActivity.
        clickText("确定")
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(SetPasswordActivity::class.java.name, intent.component!!.className)
        val setPassword = open(SetPasswordActivity::class.java, intent).get()
        val binding = setPassword.binding<com.evnelia.dudu.databinding.ActivitySetPasswordBinding>()
        binding.etPassword1.setText("1234")
        binding.etPassword2.setText("4321")
        binding.tvConfirm.performClick()
        // Mismatched entries are refused with a toast.
        assertEquals("两次密码输入不一致", toast())
        binding.etPassword2.setText("1234")
        binding.tvConfirm.performClick()
        idle()
        assertEquals("密码设置成功", toast())
        assertTrue(setPassword.isFinishing)

        page.n.performClick()
        idle()
        // A wrong password must leave q unchecked, while the password set above must check it and
        // make SettingsStore.shouldHideButtons true.
        dialogViews().first { it is android.widget.EditText }.let { (it as TextView).text = "0000" }
        clickText("确定")
        assertEquals("密码错误", toast())
        assertFalse(page.q.isChecked)
        dialogViews().first { it is android.widget.EditText }.let { (it as TextView).text = "1234" }
        clickText("确定")
        assertTrue(page.q.isChecked)
        assertTrue(SettingsStore.shouldHideButtons())

        // A third pass with the same password is expected to turn both back off.
        page.n.performClick()
        idle()
        dialogViews().first { it is android.widget.EditText }.let { (it as TextView).text = "1234" }
        clickText("确定")
        assertFalse(page.q.isChecked)
        assertFalse(SettingsStore.shouldHideButtons())
    }

    @Test
    fun feedbackIsRefusedWhenEmpty() {
        val feedback = open(FeedbackActivity::class.java).get()
        val binding = feedback.binding<com.evnelia.dudu.databinding.ActivityFeedbackBinding>()
        binding.btCommit.performClick()
        idle()
        // Empty input is refused before any confirmation dialog appears.
        assertEquals("请输入反馈的问题或建议", toast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        binding.etContent.setText("铃声太少")
        // The counter shows the number of characters typed out of 500; 铃声太少 is four characters, so
        // it reads 4/500.
        assertEquals("4/500", binding.tvLimit.text.toString())
        binding.btCommit.performClick()
        idle()
        // Submitting asks for confirmation, and only the positive button gives the thanks toast
        // and closes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("感谢您的反馈", toast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun freeMemberTimeCountsDownThenBringsBackTheFeedAds() {
        SettingsStore.setTempMember(true)
        // With 598 stored, the page is expected to show 00:02. Each second of main looper time
        // takes one off, and at zero the test expects t hidden, AddAdStartFeed posted and the
        // temporary membership ended.
        MMKVUtil.save("all_user_time", 598)
        var feedBack = false
        // An anonymous subscriber records whether AddAdStartFeed was posted.
        val subscriber = object {
            @org.greenrobot.eventbus.Subscribe
            fun on(event: AddAdStartFeed) {
                feedBack = true
            }
        }
        EventBus.getDefault().register(subscriber)
        try {
            val (_, page) = mine()
            assertEquals(View.VISIBLE, page.t.visibility)
            assertEquals("会员免费时长剩余:00:02", page.t.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("会员免费时长剩余:00:01", page.t.text.toString())
            // With one second left, no event has been posted yet.
            assertFalse(feedBack)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.GONE, page.t.visibility)
            assertTrue(feedBack)
            assertFalse(SettingsStore.isTempMember())
        } finally {
            // Unregistering in finally keeps the subscriber off the default bus for later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @Test
    fun settingsAndProfileReachTheirScreens() {
        login()
        val set = open(SetActivity::class.java)
        val binding = set.get().binding<com.evnelia.dudu.databinding.ActivitySetBinding>()
        binding.serviceAgreement.performClick()
        val web = shadowOf(set.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The agreement URL is the api.base.url system property followed by page/service.
        assertEquals(System.getProperty("api.base.url") + "page/service", web.getStringExtra("url"))
        binding.about.performClick()
        val about = open(AboutActivity::class.java, shadowOf(set.get()).nextStartedActivity).get()
        assertEquals("版本 1.0.0", about.binding<com.evnelia.dudu.databinding.ActivityAboutBinding>().tvVersion.text.toString())
        val autoPlay = binding.switchAutoPlay.isChecked
        // Each click on a setting row flips its stored value; the loop-mode switch is read only
        // after idle().
        binding.autoPlaySetting.performClick()
        assertEquals(!autoPlay, SettingsStore.isAutoPlay())
        val loop = binding.switchLoopMode.isChecked
        binding.loopModeSetting.performClick()
        idle()
        assertEquals(!loop, binding.switchLoopMode.isChecked)

        binding.llPerson.performClick()
        val person = open(PersonActivity::class.java, shadowOf(set.get()).nextStartedActivity).get()
        val profile = person.binding<com.evnelia.dudu.databinding.ActivityPersonBinding>()
        // The profile shows the mobile number that login() uses by default.
        waitFor { profile.tvMobile.text.toString() == "13800000001" }
        profile.llNickname.performClick()
        idle()
        // The nickname dialog's text field is the first EditText in the latest AlertDialog.
        dialogViews().first { it is android.widget.EditText }.let { (it as TextView).text = "小铃" }
        clickText("确定")
        waitFor { profile.tvNickname.text.toString() == "小铃" }
        // The new nickname is also saved in SettingsStore.
        assertEquals("小铃", SettingsStore.getNickname())
        assertNotNull(person)
    }
}
