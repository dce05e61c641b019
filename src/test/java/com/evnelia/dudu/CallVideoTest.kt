/*
 * Drives the call-show video screens under Robolectric against the stub ApiServer, which is
 * started before and stopped after each test. Screens are reached as a user would reach them:
 * through MainActivity's tabs, or by building the activity from the Intent that a tap started.
 * Waits poll a condition. Results are checked in what the screen shows, in dialogs and toasts, in
 * the stored settings, in the history database and, through the repository, on the server.
 */
package com.evnelia.dudu

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.config.ProjectConfig
import com.cssq.base.net.Result
import com.cssq.base.util.MMKVUtil
import com.evnelia.dudu.db.table.VideoHistoryEntity
import com.evnelia.dudu.repository.bean.CallShowBean
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.repository.bean.VideoMultiItem
import com.evnelia.dudu.ui.callvideo.CallPreviewActivity
import com.evnelia.dudu.ui.callvideo.CallVideoVpFragment
import com.evnelia.dudu.ui.history.HistoryActivity
import com.evnelia.dudu.ui.main.MainActivity
import com.evnelia.dudu.ui.mine.activity.WeekActivity
import com.evnelia.dudu.ui.play.activity.SetCallShowActivity
import com.evnelia.dudu.ui.search.SearchActivity
import com.google.gson.Gson
import com.hkfycallshow.personality.R
import com.like.LikeButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer
import unnamed.NetRepository
import unnamed.VideoHistoryRepository
import unnamed.WeekItem
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The call-show video jobs, from the app's start or from the screen that opens them. */
@RunWith(RobolectricTestRunner::class)
class CallVideoTest {
    /**
     * Used for direct server calls: getting a tourist token for setup and reading the collections
     * back for checks.
     */
    private val repository = NetRepository()

    @Before
    fun start() {
        ApiServer.start()
        // Each media source reports 1000 ms and no preparation delay, so the feed's player can
        // prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun stop() {
        ApiServer.stop()
    }

    private fun waitUntil(condition: () -> Boolean) = waitFor(step = Duration.ofMillis(50), condition = condition)

    /**
     * Any Result other than Success throws ClassCastException, so a failing server call stops the
     * test at that point.
     */
    private fun <T> Result<T>.data(): T = (this as Result.Success).data

    private fun startFeed(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { openTab(it, "视频") }

    private fun openTab(main: Activity, title: String) {
        // Taps the tab whose text equals title; first throws when there is no such tab, and the
        // cast assumes every child of ll_tab is a TextView.
        val tabs = main.findViewById<ViewGroup>(R.id.ll_tab)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == title }.performClick()
    }

    private fun feedPager(activity: Activity): ViewPager2 {
        var pager: ViewPager2? = null
        waitUntil {
            // Looked up again on each poll, because the pager exists only once the tab's page is
            // added; more than one item means the feed's first page has loaded.
            pager = activity.findViewById(R.id.view_pager)
            (pager?.adapter?.itemCount ?: 0) > 1
        }
        return pager!!
    }

    private fun pageView(pager: ViewPager2, position: Int): View {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; a holder appears
        // only once that position is bound.
        val list = pager.getChildAt(0) as RecyclerView
        var holder: RecyclerView.ViewHolder? = null
        waitUntil {
            holder = list.findViewHolderForAdapterPosition(position)
            holder != null
        }
        return holder!!.itemView
    }

    private fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        waitUntil {
            // nextStartedActivity takes the intent off the shadow's queue, so each call returns
            // the next activity started.
            intent = shadowOf(activity).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    @Test
    fun feedIsAPageOfTheAppAndLoadsTheNextPageAtItsEnd() {
        val pager = feedPager(startFeed())
        val adapter = pager.adapter as BaseQuickAdapter<*, *>
        // The first page holds 8 items; jumping to the last one, index 7, makes the feed load the
        // next page.
        assertEquals(8, adapter.itemCount)
        pager.setCurrentItem(7, false)
        waitUntil { adapter.itemCount == 12 }
        val ids = adapter.data.map { (it as VideoMultiItem).videoBean!!.id }
        // 12 items with ids 2001 to 2012 in order show the second page appended after the first,
        // with nothing repeated.
        assertEquals((2001..2012).map { it.toString() }, ids)
    }

    @Test
    fun thePlayedVideoLandsInTheHistoryList() {
        val main = startFeed()
        feedPager(main)
        openTab(main, "我的")
        waitUntil { main.findViewById<View>(R.id.tv_history) != null }
        main.findViewById<View>(R.id.tv_history).performClick()
        // The history screen is built from the Intent that the tap started.
        val history = Robolectric.buildActivity(HistoryActivity::class.java, nextStarted(main)).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.c)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        waitUntil { adapter.data.isNotEmpty() }
        // Only 2001 is listed, since the pager stayed on its first video.
        assertEquals(listOf("2001"), adapter.data.map { ((it as MultiItemBean).data as VideoHistoryEntity).videoId })
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        @Suppress("UNCHECKED_CAST")
        val videos = nextStarted(history).getSerializableExtra("data") as ArrayList<VideoBean>
        assertEquals(listOf("2001"), videos.map { it.id })
    }

    @Test
    fun collectingTheVideoPutsItInMyCollect() {
        // A saved token makes the app treat the user as logged in, since isLoggedIn checks for a
        // non-empty "token".
        MMKVUtil.save("token", runBlocking { repository.doRegisterTourist() }.data().token!!)
        val page = pageView(feedPager(startFeed()), 0)
        val likes = page.findViewById<TextView>(R.id.tv_like_num)
        // the collect status is fetched once the page plays
        waitUntil { runBlocking { VideoHistoryRepository.getList(1) }.isNotEmpty() }
        // A history row shows the page has played; ten more 50 ms idles let the status fetch
        // finish before the tap.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        page.findViewById<LikeButton>(R.id.btn_like).performClick()
        waitUntil { likes.text == "已收藏" }
        assertTrue(page.findViewById<LikeButton>(R.id.btn_like).isLiked)
        assertEquals("收藏成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        val collected = runBlocking { repository.myCollect(hashMapOf("type" to 2)) }.data().list!!
        // The server's own list of collections, asked for with type 2, now holds 2001.
        assertEquals(listOf("2001"), collected.map { it.media_id })
    }

    @Test
    fun collectingWithoutLoginTellsWhyAndChangesNothing() {
        val page = pageView(feedPager(startFeed()), 0)
        waitUntil { runBlocking { VideoHistoryRepository.getList(1) }.isNotEmpty() }
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        page.findViewById<LikeButton>(R.id.btn_like).performClick()
        // Without a token the tap ends in a toast, with no success dialog and an unchanged label.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("收藏", page.findViewById<TextView>(R.id.tv_like_num).text)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun rewardedAndFreeActionsReachTheirResults() {
        val feed = startFeed()
        val page = pageView(feedPager(feed), 0)
        page.findViewById<View>(R.id.ll_wallpaper).performClick()
        val wallpaper = nextStarted(feed)
        assertEquals("com.evnelia.dudu.ui.play.activity.SetWallpagerActivity", wallpaper.component!!.className)
        // The wallpaper screen gets exactly the tapped video.
        assertEquals("2001", wallpaper.getParcelableArrayListExtra<VideoBean>("data")!!.single().id)
        // the video's sound becomes a media item of its own, the phone's ringtone
        val app = RuntimeEnvironment.getApplication()
        val sound = ByteArrayOutputStream()
        // Output streams registered for the media Uris receive the bytes that the ring setter
        // writes into the new media items.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/audio/media/1"), sound)
        page.findViewById<View>(R.id.tv_ring_2).performClick()
        waitUntil { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null }
        assertEquals("content://media/external/audio/media/1", RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).toString())
        // The video's downloaded bytes are what was written into media item 1.
        assertEquals("placeholder video", sound.toString())
        page.findViewById<View>(R.id.tv_cd).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(listOf("设为来电铃声", "设为通知铃声", "设为闹钟铃声"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/audio/media/2"), ByteArrayOutputStream())
        // Item 2, the third entry, sets the alarm sound, written to media item 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        waitUntil { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM) != null }
        assertEquals("content://media/external/audio/media/2", RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM).toString())
        page.findViewById<View>(R.id.tv_ring).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the positive button, a dialog with this title must follow.
        waitUntil { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title == "订购视频彩铃" }
    }

    private fun setCallShow(videoOnly: Boolean): CallShowBean {
        val app = RuntimeEnvironment.getApplication()
        // Grants the phone-state and contacts permissions and overlay drawing before the flow
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
        ShadowSettings.setCanDrawOverlays(true)
        val feed = startFeed()
        pageView(feedPager(feed), 0).findViewById<View>(R.id.ll_call_show).performClick()
        val intent = nextStarted(feed)
        assertEquals(SetCallShowActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(SetCallShowActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.tv_set).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // tv_video selects the video-only choice before confirming.
        if (videoOnly) dialog.findViewById<View>(R.id.tv_video).performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // The flow ends by saving a CallShowBean as JSON under "call_show".
        waitUntil { MMKVUtil.get("call_show", "").isNotEmpty() }
        return Gson().fromJson(MMKVUtil.get("call_show", ""), CallShowBean::class.java)
    }

    @Test
    fun setCallShowStoresTheDownloadedVideo() {
        val saved = setCallShow(videoOnly = false)
        assertEquals("2001", saved.video.id)
        // The saved path points at the downloaded video file.
        assertEquals("placeholder video", File(saved.path).readText())
        assertEquals(false, saved.videoOnly)
        assertEquals("来电秀设置成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun setCallShowWithoutSound() {
        assertEquals(true, setCallShow(videoOnly = true).videoOnly)
    }

    @Test
    fun theWeekPageAppliesTheDaysCallShowWithTheChosenSound() {
        val path = setCallShow(videoOnly = false).path
        val week = Robolectric.buildActivity(WeekActivity::class.java).setup().get()
        val days = week.findViewById<RecyclerView>(R.id.rv_pic)
        val adapter = days.adapter as BaseQuickAdapter<*, *>
        // today, selected from the start, applies with no tap on it
        week.findViewById<View>(R.id.cl_set).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.tv_video).performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // WeekItem.thisWeek gives a video only to today, so the single non-null video is today's;
        // the expected bean keeps the earlier path, and videoOnly is true from the tv_video tap.
        assertEquals(CallShowBean(path, adapter.data.mapNotNull { (it as WeekItem).video }.single(), true), Gson().fromJson(MMKVUtil.get("call_show", ""), CallShowBean::class.java))
        // Confirming also closes the dialog.
        assertFalse(dialog.isShowing)
    }

    private fun openSearch(): Activity {
        val feed = startFeed()
        // The feed must load before its search bar is tapped.
        feedPager(feed)
        feed.findViewById<View>(R.id.search_layout).performClick()
        val intent = nextStarted(feed)
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun searchShowsTheServersMatchesAndOpensOne() {
        val search = openSearch()
        search.findViewById<EditText>(R.id.et_search).setText("花")
        search.findViewById<View>(R.id.tv_search).performClick()
        val adapter = search.findViewById<RecyclerView>(R.id.rv_result).adapter as BaseQuickAdapter<*, *>
        waitUntil { adapter.data.isNotEmpty() }
        val videos = adapter.data.mapNotNull { (it as MultiItemBean).data as? VideoBean }
        // mapNotNull keeps only the video rows; the two matches come in this order.
        assertEquals(listOf("烟花", "樱花"), videos.map { it.title })
        adapter.getOnItemClickListener()!!.onItemClick(adapter, search.window.decorView, 1)
        val preview = nextStarted(search)
        assertEquals(CallPreviewActivity::class.java.name, preview.component!!.className)
        // Tapping adapter position 1 opens the preview at index 1.
        assertEquals(1, preview.getIntExtra("index", -1))

        // with the feed ads taken away, the matches come alone
        ProjectConfig.removeAdFeed = true
        try {
            search.findViewById<EditText>(R.id.et_search).setText("樱花")
            search.findViewById<View>(R.id.tv_search).performClick()
            // Waits for the new result, which has fewer than 3 rows, so the old list with its ad
            // row is gone.
            waitUntil { adapter.data.any { ((it as MultiItemBean).data as? VideoBean)?.title == "樱花" } && adapter.data.size < 3 }
            // A single row of item type 1: the match with no ad row.
            assertEquals(listOf(1), adapter.data.map { (it as MultiItemBean).itemType })
        } finally {
            // ProjectConfig is static and outlives this test, so the flag is reset even when an
            // assertion fails.
            ProjectConfig.removeAdFeed = false
        }

        // a next page that fails ends the load-more
        failNextPage(search.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
    }

    @Test
    fun anEmptyKeywordIsRefused() {
        val search = openSearch()
        search.findViewById<EditText>(R.id.et_search).setText("  ")
        search.findViewById<View>(R.id.tv_search).performClick()
        // Ten 50 ms idles give a search the time to answer; none must arrive.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // A keyword of spaces only is refused like an empty one.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(0, (search.findViewById<RecyclerView>(R.id.rv_result).adapter as BaseQuickAdapter<*, *>).data.size)
    }

    @Test
    fun categoryGridOpensThePreviewAtTheTappedVideo() {
        // PersonalityHomeTabFragment, which embeds the grid, waits for the wallpaper part: the grid is hosted here
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The grid fragment is hosted in a plain FragmentActivity for category "314717".
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CallVideoVpFragment.newInstance("314717")).commitNow()
        val grid = host.findViewById<RecyclerView>(R.id.c)
        val adapter = grid.adapter as BaseQuickAdapter<*, *>
        waitUntil { adapter.data.isNotEmpty() }
        // eight videos of the category, an ad cell after the sixth
        assertEquals(listOf(1, 1, 1, 1, 1, 1, 2, 1, 1), adapter.data.map { (it as VideoMultiItem).itemType })
        // Adapter position 7 is the seventh video; the ad cell at 6 before it is not counted, so
        // the preview gets index 7 - 1 = 6.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, grid, 7)
        val intent = nextStarted(host)
        assertEquals(6, intent.getIntExtra("index", -1))
        val preview = Robolectric.buildActivity(CallPreviewActivity::class.java, intent).setup().get()
        val pager = preview.findViewById<ViewPager2>(R.id.view_pager)
        // The preview pages through the 8 videos only, without the ad cell.
        waitUntil { pager.adapter!!.itemCount == 8 }
        assertEquals(6, pager.currentItem)
        // The search bar is hidden in the preview.
        assertEquals(View.GONE, preview.findViewById<View>(R.id.search_layout).visibility)
    }
}
