/*
 * Robolectric tests that drive the Mine page's lists end to end. Each test seeds data through
 * NetRepository calls, opens MainActivity, switches to the Mine tab and follows clicks into the
 * favourites, song sheet, download and sleep history screens. open() records each controller so
 * that stop() can tear it down. next() turns the intent of the last click into the following
 * screen. rows() reads the adapter's data and row() lays rows out on demand, while idle() and
 * idleFor run the work posted to the main looper.
 */
package com.evnelia.dudu

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.base.BaseActivity
import com.cssq.base.net.Result
import com.cssq.base.util.MMKVUtil
import com.evnelia.dudu.databinding.ActivityEditorSongSheetBinding
import com.evnelia.dudu.databinding.FragmentMineBinding
import com.evnelia.dudu.db.table.RingDownloadEntity
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.RingBillBean
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.main.MainActivity
import com.evnelia.dudu.ui.mine.activity.DownloadRingActivity
import com.evnelia.dudu.ui.mine.activity.EditorSongSheetActivity
import com.evnelia.dudu.ui.mine.activity.FavoriteActivity
import com.evnelia.dudu.ui.mine.activity.MyRingBillActivity
import com.evnelia.dudu.ui.mine.activity.SetActivity
import com.evnelia.dudu.ui.mine.activity.SleepHistoryActivity
import com.evnelia.dudu.ui.mine.activity.SongSheetActivity
import com.evnelia.dudu.ui.mine.fragment.FavoriteMineVideoFragment
import com.evnelia.dudu.ui.mine.fragment.FavoriteRingFragment
import com.evnelia.dudu.ui.mine.fragment.FavoriteVideoFragment
import com.evnelia.dudu.ui.mine.fragment.MineFragment
import com.evnelia.dudu.ui.mine.fragment.MyRingBillFragment
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import com.evnelia.dudu.ui.play.dialog.BottomSetTimerDialog
import com.hkfycallshow.personality.R
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import snow.player.PlayerClient
import stubs.server.ApiServer
import unnamed.NetRepository
import unnamed.SleepHistoryStore
import java.time.Duration

/** Favourites, song sheets, downloads and sleep records, from the Mine page, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineListsTest {
    /**
     * Holds every activity opened through open(); stop() pauses, stops and destroys them in the
     * order they were opened.
     */
    private val controllers = ArrayList<ActivityController<*>>()
    /**
     * Used outside the UI to seed server state and to read it back for assertions.
     */
    private val repository = NetRepository()

    @Before
    fun start() {
        ApiServer.start()
        // Every media source given to the shadow player reports a duration of 3,600,000 ms (one
        // hour) and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
    }

    @After
    fun stop() {
        controllers.forEach { it.pause().stop().destroy() }
        // Without this, sticky events posted during one test would still be delivered to
        // subscribers registered by the next test.
        EventBus.getDefault().removeAllStickyEvents()
        ApiServer.stop()
    }

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A failed call is not a Result.Success, so the cast throws ClassCastException and the test
     * stops at that call.
     */
    private fun <T> Result<T>.data(): T = (this as Result.Success).data

    /**
     * Registers a tourist account and stores its token under the key "token" in MMKV; a null token
     * fails through !!.
     */
    private fun login() = runBlocking { MMKVUtil.save("token", repository.doRegisterTourist().data().token!!) }

    private fun rings() = runBlocking {
        // Returns page 1 with at most two ranked rings; callers that destructure two rings need
        // both of them to be present.
        repository.getRingsRank(hashMapOf("page" to 1, "pageSize" to 2)).data().data!!
    }

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // setup() creates, starts and resumes the activity; the controller is kept so it can be
        // torn down later.
        return Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup().get()
    }

    /** The screen the last click started, opened as the system would. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // can be taken only once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return open(intent)
    }

    private fun mine(): Pair<MainActivity, FragmentMineBinding> {
        val main = open<MainActivity>(Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // The tab is found by its text anywhere in the window, not by id; idle() then lets the
        // fragment switch run.
        views(main.window.decorView).first { it is TextView && it.text == main.getString(R.string.tab_mine) }.performClick()
        idle()
        val page = main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        return main to page.getMDataBinding()
    }

    /**
     * Rows of a multi-type adapter are unwrapped to their data, so tests compare the beans
     * themselves; a null entry fails through !!.
     */
    private fun RecyclerView.rows(): List<Any> = (adapter as BaseQuickAdapter<*, *>).data.map { (it as? MultiItemBean)?.data ?: it!! }

    private fun RecyclerView.row(position: Int): View {
        // Measure specs of 0 are unspecified, and the fixed 1080 by 4000 layout binds holders for
        // the rows that fit that height. A row outside it, or position -1, has no holder and fails
        // through !!.
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Walks the tree depth-first with each parent before its children, so first{} returns the
     * outermost match in tree order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps the action of the ring's "more" sheet that reads [text]. */
    private fun sheetAction(text: String) {
        idle()
        // The sheet is the most recent dialog, and its first RecyclerView holds one MoreSheetBean
        // for each action.
        val list = views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is RecyclerView } as RecyclerView
        val actions = list.rows().map { (it as com.evnelia.dudu.repository.bean.MoreSheetBean).name }
        // Text that is not present gives indexOf -1, so row() finds no holder and throws.
        list.row(actions.indexOf(text)).performClick()
        idle()
    }

    /**
     * Returns the media ids the server lists as collected for the type; these tests use 1 for
     * rings and 2 for videos, and a null list reads as empty.
     */
    private fun collected(type: Int) = runBlocking { repository.myCollect(hashMapOf("type" to type)).data().list.orEmpty().map { it.media_id } }

    @Test
    fun favouriteRingAndVideoAreListedThenRemoved() {
        login()
        val ring = rings().first()
        val video = runBlocking { repository.getVideoList(hashMapOf()).data().data!!.first() }
        // Both items are collected on the server before any screen opens, so every list below
        // loads them from the server.
        runBlocking {
            repository.doRingCollectRing(hashMapOf("id" to ring.id!!, "type" to 1, "isCollect" to 1))
            repository.doRingCollectRing(hashMapOf("id" to video.id, "type" to 2, "isCollect" to 1))
        }
        val (main, page) = mine()
        // The Mine page's video list lives in MineFragment's child fragment manager, not in the
        // activity's.
        val mineVideos = main.supportFragmentManager.fragments.first { it is MineFragment }.childFragmentManager.fragments
            .first { it is FavoriteMineVideoFragment } as FavoriteMineVideoFragment
        waitFor { mineVideos.getMDataBinding().recyclerView.rows().size == 1 }

        page.m.performClick()
        val favorites = next(main, FavoriteActivity::class.java)
        val ringList = favorites.supportFragmentManager.fragments.first { it is FavoriteRingFragment }
            .let { (it as FavoriteRingFragment).getMDataBinding().recycleView }
        waitFor { ringList.rows().size == 1 }
        // The favourites list carries the ring's title as musicName.
        assertEquals(ring.title, (ringList.rows()[0] as RingtoneBean).musicName)

        // Switching tabs adds FavoriteVideoFragment; idle() lets that transaction run before the
        // fragment is looked up.
        favorites.findViewById<View>(R.id.tv_video).performClick()
        idle()
        val videoList = favorites.supportFragmentManager.fragments.first { it is FavoriteVideoFragment }
            .let { (it as FavoriteVideoFragment).getMDataBinding().recyclerView }
        waitFor { videoList.rows().size == 1 }
        assertEquals(video.title, (videoList.rows()[0] as VideoBean).title)

        // Tapping the like icon on a favourite row removes the row from the list and empties the
        // server's type-2 list.
        videoList.row(0).findViewById<View>(R.id.iv_like).performClick()
        waitFor { videoList.rows().isEmpty() }
        assertEquals(emptyList<String>(), collected(2))
        // FavoriteEvent(2): the Mine page's list follows
        waitFor { mineVideos.getMDataBinding().recyclerView.rows().isEmpty() }

        // Back on the ring tab, the test reuses the ringList it found earlier.
        favorites.findViewById<View>(R.id.tv_ring).performClick()
        idle()
        ringList.row(0).findViewById<View>(R.id.iv_more).performClick()
        sheetAction("取消收藏")
        waitFor { collected(1).isEmpty() }
        // Advancing the main looper clock by one second runs delayed tasks that idle() alone would
        // leave pending, before the list is expected to be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { ringList.rows().isEmpty() }
    }

    @Test
    fun mineFavouriteVideosLoadTheirNextPageAndQuickUnlikesTakeTheTappedRows() {
        login()
        // Three videos are collected. The Mine page's first load is expected to show two of them,
        // and the load-more page the third.
        runBlocking {
            repository.getVideoList(hashMapOf()).data().data!!.take(3)
                .forEach { repository.doRingCollectRing(hashMapOf("id" to it.id, "type" to 2, "isCollect" to 1)) }
        }
        val (main, _) = mine()
        val mineVideos = main.supportFragmentManager.fragments.first { it is MineFragment }.childFragmentManager.fragments
            .first { it is FavoriteMineVideoFragment } as FavoriteMineVideoFragment
        val list = mineVideos.getMDataBinding().recyclerView
        waitFor { list.rows().size == 2 }
        // autoLoadMore() is expected to start loading the next page and to return true.
        assertTrue(mineVideos.getMDataBinding().refreshLayout.autoLoadMore())
        waitFor(step = Duration.ofMillis(100)) { list.rows().size == 3 }

        // two unlikes, both answered before the list is fetched again: each takes its own row
        val (_, second, third) = list.rows()
        // Each removal records the adapter's rows at that moment, so the order of the removals can
        // be checked.
        val afterRemovals = ArrayList<List<Any>>()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { afterRemovals.add(list.rows()) }
        })
        // Each pair is the row to tap and the server count to wait for: the count must fall from 3
        // to 2, then to 1.
        for ((row, left) in listOf(0 to 2, 1 to 1)) {
            list.row(row).findViewById<View>(R.id.iv_like).performClick()
            // Polls the server in real time. The main looper is not idled inside this loop, so row
            // 1 still holds the second video when it is tapped.
            while (collected(2).size > left) Thread.sleep(20)
            Thread.sleep(200)
        }
        // Running the queued work now applies both removals in order, giving [second, third] and
        // then [third].
        idle()
        assertEquals(listOf(listOf(second, third), listOf(third)), afterRemovals.take(2))
        waitFor { list.rows() == listOf(third) }
        assertEquals(listOf((third as VideoBean).id), collected(2))

        // a next page that fails ends the load-more
        failNextPage(mineVideos.getMDataBinding().refreshLayout)
    }

    @Test
    fun songSheetRingsListedOneRemovedThenRenamedAndDeleted() {
        login()
        val (first, second) = rings()
        runBlocking {
            // A sheet created without an id gets the first ring. single() then requires exactly
            // one sheet on the server, and its id is used to add the second ring, so the sheet
            // holds two.
            repository.editRingSheet(hashMapOf("title" to "睡前", "ringId" to first.id!!))
            val id = repository.getRingBell(hashMapOf()).data().single().id!!
            repository.editRingSheet(hashMapOf("id" to id, "ringId" to second.id!!))
        }
        // Reads the user's sheets straight from the server for the checks below.
        fun server() = runBlocking { repository.getRingBell(hashMapOf()).data() }
        val (main, page) = mine()

        page.h.performClick()
        val bills = next(main, MyRingBillActivity::class.java)
        val billList = (bills.supportFragmentManager.fragments.first { it is MyRingBillFragment } as MyRingBillFragment)
            .getMDataBinding().recyclerView
        waitFor { billList.rows().size == 1 }
        assertEquals(2, (billList.rows()[0] as RingBillBean).count)
        billList.row(0).performClick()

        val sheet = next(bills, SongSheetActivity::class.java)
        val ringList = sheet.findViewById<RecyclerView>(R.id.recycle_view)
        waitFor { ringList.rows().size == 2 }
        // The rings keep the order in which they were added.
        assertEquals(listOf(first.title, second.title), ringList.rows().map { (it as RingtoneBean).musicName })
        ringList.row(0).findViewById<View>(R.id.iv_more).performClick()
        sheetAction("移出铃单")
        waitFor { ringList.rows().size == 1 }
        assertEquals(second.id, (ringList.rows()[0] as RingtoneBean).id)
        // The server's count for the sheet drops with the removal.
        assertEquals(1, server().single().count)

        sheet.findViewById<View>(R.id.iv_edit).performClick()
        val editor = next(sheet, EditorSongSheetActivity::class.java)
        val binding = (editor as BaseActivity<*, *>).getMDataBinding() as ActivityEditorSongSheetBinding
        binding.rlUpdateName.performClick()
        // The rename dialog is the latest AlertDialog; its text field and confirm button are found
        // by id.
        val dialog = views(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView)
        (dialog.first { it.id == R.id.et_content } as TextView).text = "午休"
        dialog.first { it.id == R.id.tv_confirm }.performClick()
        waitFor { binding.tvName.text.toString() == "午休" }
        assertEquals("午休", server().single().title)
        // UpdateSongSheetEvent: the sheet shows the new name on its return
        controllers.first { it.get() === sheet }.pause().resume()
        assertEquals("午休", sheet.findViewById<TextView>(R.id.tv_song_sheet_name).text.toString())

        // Deleting asks for confirmation. The positive button sends the delete, after which the
        // editor is expected to start MainActivity.
        binding.tvDelete.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { server().isEmpty() }
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor { shadowOf(editor).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    @Test
    fun downloadedRingIsListedAndPlays() {
        login()
        val ring = rings().first()
        // Only a favourite ring shows on the favourites screen, and that screen is where the
        // download is started.
        runBlocking { repository.doRingCollectRing(hashMapOf("id" to ring.id!!, "type" to 1, "isCollect" to 1)) }
        val (main, page) = mine()
        page.m.performClick()
        val favorites = next(main, FavoriteActivity::class.java)
        val ringList = (favorites.supportFragmentManager.fragments.first { it is FavoriteRingFragment } as FavoriteRingFragment)
            .getMDataBinding().recycleView
        waitFor { ringList.rows().size == 1 }
        ringList.row(0).findViewById<View>(R.id.ll_download).performClick()
        // The toast text must start with the success text; a null toast reads as false.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("下载成功") == true }

        page.g.performClick()
        val downloads = next(main, DownloadRingActivity::class.java)
        val list = downloads.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.rows().size == 1 }
        val saved = list.rows()[0] as RingDownloadEntity
        assertEquals(ring.title, saved.title)
        // The saved file is named after the ring title with a .wav suffix.
        assertTrue(saved.uri.endsWith("${ring.title}.wav"))

        // Tapping the download row sets the player's current item to the saved file: its musicId
        // is the ring's id and its uri is the saved uri.
        list.row(0).performClick()
        assertEquals(ring.id, PlayerClient.newInstance(downloads).getPlayingMusicItem()!!.musicId)
        assertEquals(saved.uri, PlayerClient.newInstance(downloads).getPlayingMusicItem()!!.uri)
        // The same tap also starts PlayMusicActivity.
        next(downloads, PlayMusicActivity::class.java)
    }

    @Test
    fun sleepTimerRunsAreListedAndCleared() {
        val (main, page) = mine()
        page.p.performClick()
        val settings = next(main, SetActivity::class.java)
        settings.findViewById<View>(R.id.timer_setting).performClick()
        idle()
        // The dialog fragment is found by a tag equal to its class's simple name.
        val dialog = settings.supportFragmentManager.findFragmentByTag(BottomSetTimerDialog::class.java.simpleName) as BottomSetTimerDialog
        // Picks the second option in the timer list.
        dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView).row(1).performClick()
        dialog.requireView().findViewById<View>(R.id.btConfirm).performClick()
        idle()
        // No run is recorded at the moment the timer starts.
        assertTrue(SleepHistoryStore.getHistory().isEmpty())
        // Exactly one run is recorded once the main looper clock has moved ten minutes forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertEquals(1, SleepHistoryStore.getHistory().size)

        page.tvSleepHistory.performClick()
        val history = next(main, SleepHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_sleep_history)
        // The list shows the stored history unchanged and in the same order.
        assertEquals(SleepHistoryStore.getHistory(), list.rows())
        // The right-hand action must read 清空, and clicking it empties both the list and the store.
        history.findViewById<TextView>(R.id.tv_right).apply { assertEquals("清空", text.toString()) }.performClick()
        assertTrue(list.rows().isEmpty())
        assertTrue(SleepHistoryStore.getHistory().isEmpty())
    }
}
