package com.evnelia.dudu.ui.home

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.net.Result
import com.cssq.base.util.MMKVUtil
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.hometab.HomeTabFragment
import com.evnelia.dudu.ui.main.MainActivity
import com.evnelia.dudu.ui.mine.activity.LocalRingActivity
import com.evnelia.dudu.ui.mine.activity.RingListActivity
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import com.hkfycallshow.personality.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import snow.player.PlayerClient
import stubs.server.ApiServer
import unnamed.NetRepository
import java.io.ByteArrayOutputStream
import java.time.Duration
import com.evnelia.dudu.ui.mine.activity.HomeRingActivity as CategoryTabsActivity
import com.evnelia.dudu.failNextPage
import com.evnelia.dudu.waitFor

@RunWith(RobolectricTestRunner::class)
class RingHomeTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        ApiServer.start()
        // the videos of the feed page and the rings play a second each
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun stop() {
        ApiServer.stop()
    }

    /**
     * Runs every task queued on the paused main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The server's ranking of a category, in its order. */
    private fun rings(type: String, page: Int = 1) = runBlocking {
        // page is an Int here while other calls pass strings; the map holds mixed value types.
        val result = NetRepository().getRingsRank(hashMapOf("rankType" to type, "page" to page, "pageSize" to 20))
        (result as Result.Success).data.data!!
    }

    private fun ranking(type: String, page: Int = 1) = rings(type, page).map { it.id!! }

    /**
     * Adapter items are MultiItemBean. Only those wrapping a RingtoneBean yield an id, so ad rows
     * and other kinds drop out and the ids compare directly with ranking.
     */
    private fun ringIds(list: RecyclerView) =
        (list.adapter as BaseQuickAdapter<*, *>).data.mapNotNull { ((it as MultiItemBean).data as? RingtoneBean)?.id }

    /**
     * A RecyclerView creates holders only after measure and layout. The 600 by 4000 box is tall
     * enough for the rows used, since findViewHolderForAdapterPosition returns null for rows not
     * laid out and the !! would throw.
     */
    private fun rowOf(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 600, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun click(view: View) {
        // taps closer than half a second to the last are ignored, the first one counted from boot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    /**
     * Asks a new PlayerClient for the item now playing; callers use !!, since it is null when
     * nothing plays.
     */
    private fun playing() = PlayerClient.newInstance(app).getPlayingMusicItem()

    /** The app's start, on the tab of that title. */
    private fun main(tab: String): MainActivity {
        // setup drives the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<LinearLayout>(R.id.ll_tab)
        // single throws unless exactly one tab in ll_tab carries that text.
        click((0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.single { it.text == tab })
        return main
    }

    private inline fun <reified F : Fragment> MainActivity.page(): View {
        // The fragment is added asynchronously, so waitFor polls until one of type F is attached;
        // single then requires exactly one.
        waitFor { supportFragmentManager.fragments.any { it is F } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    /**
     * idle runs the work that setup posted, such as the start of the first load.
     */
    private fun openRingList() = Robolectric.buildActivity(
        RingListActivity::class.java,
        // as PersonalityHomeTabFragment's first tile opens it
        Intent(app, RingListActivity::class.java).putExtra("title", "国语经典").putExtra("id", "1")
    ).setup().get().also { idle() }

    @Test
    fun categoryOpensItsRankingAndLoadsTheNextPage() {
        val main = main("铃声")
        val grid = main.page<HomeTabFragment>().findViewById<RecyclerView>(R.id.tab_list)
        waitFor { grid.adapter!!.itemCount > 0 }
        rowOf(grid, 0).performClick()
        // Robolectric records started activities instead of launching them, so the screen is built
        // from the recorded intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HomeRingActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(HomeRingActivity::class.java, intent).setup().get()
        assertEquals("国语经典", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        waitFor { ringIds(list).isNotEmpty() }
        assertEquals(ranking("1"), ringIds(list))

        // Requests page 2, whose rings must be appended after page 1 in server order.
        screen.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).autoLoadMore()
        waitFor { ringIds(list).size > 20 }
        assertEquals(ranking("1") + ranking("1", 2), ringIds(list))
        // a next page that fails ends the load-more
        failNextPage(screen.findViewById(R.id.swipe_refresh_layout))

        // the holder of the ad row (the fourth) shows a category again when recycled for one
        val recycled = grid.findViewHolderForAdapterPosition(3)!!
        // Position 3 is the ad row, so its category content is hidden.
        assertEquals(View.GONE, recycled.itemView.findViewById<View>(R.id.ll_content).visibility)
        // Rebinding that same holder to category position 4 must reset both visibilities;
        // otherwise a recycled ad holder would show a blank category.
        grid.adapter!!.bindViewHolder(recycled, 4)
        assertEquals(View.VISIBLE, recycled.itemView.findViewById<View>(R.id.ll_content).visibility)
        assertEquals(View.GONE, recycled.itemView.findViewById<View>(R.id.ad_content).visibility)
    }

    @Test
    fun ringListShowsThreeRecommendationsAndPlaysTheTappedRing() {
        val activity = openRingList()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { ringIds(list).isNotEmpty() }
        val ranking = ranking("1")
        val slots = listOf(R.id.tv_title1, R.id.tv_title2, R.id.tv_title3).map { activity.findViewById<TextView>(it).text.toString() }
        assertEquals(rings("1").take(3).map { it.title }, slots)
        // The list starts at the fourth ring, so rings shown in the three slots are not repeated
        // in it.
        assertEquals("the list goes on after the three slots", ranking.drop(3), ringIds(list))

        // row 1 is an ad row, row 2 the ranking's fifth ring
        click(rowOf(list, 2))
        // The tap both starts playback of that ring and opens PlayMusicActivity with its id as the
        // ID extra.
        assertEquals(ranking[4], playing()!!.musicId)
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, player.component!!.className)
        assertEquals(ranking[4], player.getStringExtra("ID"))

        click(activity.findViewById(R.id.layout_recommend2))
        assertEquals(ranking[1], playing()!!.musicId)
    }

    @Test
    fun aRecommendationSlotPlaysNothingBeforeItsRingArrives() {
        // With the server stopped, the ranking never arrives, so the slot has no ring to play and
        // no activity may start.
        ApiServer.stop()
        val activity = openRingList()
        click(activity.findViewById(R.id.layout_recommend1))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** The system's media store: two songs on the device, and the rings the app adds. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every insert returns id 7, matching the output stream registered for .../media/7 in the
         * ringtone test.
         */
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 7)
        override fun getType(uri: Uri) = "audio/mpeg"
        /**
         * addRow throws unless the projection has exactly four columns, which the values fill in
         * the order given; the 223000 value surfaces in the local list as 223 seconds.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(p!!).apply {
                addRow(arrayOf("晴天", "周杰伦", "/sdcard/Music/qingtian.mp3", 269000))
                addRow(arrayOf("稻香", "周杰伦", "/sdcard/Music/daoxiang.mp3", 223000))
            }
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    /** Opens the row's "more" sheet and taps the action of that name. */
    private fun chooseInMoreSheet(row: View, action: String) {
        // The more icon opens a dialog, and the latest dialog's list holds the actions.
        click(row.findViewById(R.id.iv_more))
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        // Each probe lays the sheet out again and returns the first row whose name equals the
        // action.
        click(rowOf(sheet, (0 until sheet.adapter!!.itemCount).first {
            rowOf(sheet, it).findViewById<TextView>(R.id.tv_name).text == action
        }))
    }

    @Test
    fun moreSheetFavouritesTheRingOnTheServer() {
        val repository = NetRepository()
        // A tourist token is stored so the app's favourite request and the later myCollect query
        // run as the same user.
        runBlocking { MMKVUtil.save("token", (repository.doRegisterTourist() as Result.Success).data.token!!) }
        val activity = openRingList()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { ringIds(list).isNotEmpty() }
        chooseInMoreSheet(rowOf(list, 0), "收藏")
        // Type 1 asks for ring favourites, while the video favourites in NetRepositoryTest use
        // type 2.
        fun favourites() = runBlocking { (repository.myCollect(hashMapOf("type" to 1)) as Result.Success).data.list!!.map { it.media_id } }
        // The favourite request goes out asynchronously, so the server is polled until it lists
        // something.
        waitFor { favourites().isNotEmpty() }
        assertEquals(listOf(ringIds(list)[0]), favourites())
    }

    @Test
    fun moreSheetSetsTheRingAsTheRingtone() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val sound = ByteArrayOutputStream()
        // Captures what the app writes to the inserted ring's URI; a non-empty stream shows the
        // sound data was copied.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/audio/media/7"), sound)
        val activity = openRingList()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { ringIds(list).isNotEmpty() }
        chooseInMoreSheet(rowOf(list, 0), "设铃声")
        // Picks the first choice of the dialog the action opens.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The ringtone setting is written asynchronously, so this waits until the system default
        // is set.
        waitFor { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null }
        assertEquals(
            "content://media/external/audio/media/7",
            RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).toString()
        )
        assertTrue(sound.size() > 0)
    }

    @Test
    fun localRingsAreReadFromTheMediaStoreAfterTheRewardVideoAndPermission() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val activity = Robolectric.buildActivity(LocalRingActivity::class.java).setup().get().also { idle() }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val prompt = rowOf(list, 0)
        // Before permission is granted, the list holds only the prompt row.
        assertEquals("获取本地铃声", prompt.findViewById<TextView>(R.id.tv_tips).text.toString())

        click(prompt.findViewById(R.id.ll_start))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        // The grant must be in place before the result is delivered, so that later permission
        // checks, including the second visit below, pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // Waits for two rows and for row 0 to have become a song row rather than the prompt.
        waitFor { list.adapter!!.itemCount == 2 && rowOf(list, 0).findViewById<TextView?>(R.id.tv_song_name) != null }
        assertEquals("稻香", rowOf(list, 1).findViewById<TextView>(R.id.tv_song_name).text.toString())
        // The provider's duration of 223000 ms is shown as whole seconds.
        assertEquals("223秒", rowOf(list, 1).findViewById<TextView>(R.id.tv_duration).text.toString())
        // After a successful read, the number of local rings (2 here) is stored in MMKV under
        // "local".
        assertEquals(2, MMKVUtil.get<Int>("local", 0))

        click(rowOf(list, 1))
        // Local rings are played by their file path, not by a server id.
        assertEquals("/sdcard/Music/daoxiang.mp3", playing()!!.uri)
        assertEquals(PlayMusicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // once granted, a later visit lists the rings without the prompt
        val again = Robolectric.buildActivity(LocalRingActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { again.adapter!!.itemCount == 2 && rowOf(again, 0).findViewById<TextView?>(R.id.tv_song_name) != null }
    }

    @Test
    fun deniedPermissionLeavesThePromptAndReadsNothing() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val activity = Robolectric.buildActivity(LocalRingActivity::class.java).setup().get().also { idle() }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        click(rowOf(list, 0).findViewById(R.id.ll_start))
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals("获取本地铃声", rowOf(list, 0).findViewById<TextView>(R.id.tv_tips).text.toString())
        // The default -1 coming back shows that nothing was written under "local" after the
        // denial.
        assertEquals(-1, MMKVUtil.get<Int>("local", -1))
    }

    @Test
    fun categoryTabsShowTheChosenCategorysRanking() {
        val main = main("铃声")
        // The category link opens the HomeRingActivity of the mine package, which is imported as
        // CategoryTabsActivity to keep it apart from ui.home.HomeRingActivity.
        main.page<HomeTabFragment>().findViewById<View>(R.id.tv_ring_category).performClick()
        val activity = Robolectric.buildActivity(CategoryTabsActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        val tabs = activity.findViewById<RecyclerView>(R.id.tab_list)
        // Waits for all six category tabs to load.
        waitFor { tabs.adapter?.itemCount == 6 }
        // Tapping the second tab must move the pager to index 1.
        click(rowOf(tabs, 1))
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(1, pager.currentItem)
        // The page fragment may not exist yet, and single would then throw, so runCatching turns
        // that into false.
        waitFor { runCatching { pageIds(activity).isNotEmpty() }.getOrDefault(false) }
        assertEquals(ranking("2"), pageIds(activity))
    }

    private fun pageIds(activity: CategoryTabsActivity): List<String> {
        // Each tab has a HomeVpFragment child carrying its category id as the "id" argument; the
        // one for category "2" is chosen.
        val tabsPage = activity.supportFragmentManager.fragments.filterIsInstance<HomeRingFragment>().single()
        val page = tabsPage.childFragmentManager.fragments.filterIsInstance<HomeVpFragment>()
            .single { it.requireArguments().getString("id") == "2" }
        return ringIds(page.requireView().findViewById(R.id.rv_content))
    }

    @Test
    fun rankTabPlaysTheTappedCell() {
        val main = main("排行")
        val grid = main.page<HomeBottomCallFragment>().findViewById<RecyclerView>(R.id.rv_content)
        waitFor { ringIds(grid).isNotEmpty() }
        // The rank tab shows the ranking requested with an empty rankType.
        assertEquals(ranking(""), ringIds(grid))

        click(rowOf(grid, 2))
        assertEquals(ranking("")[2], playing()!!.musicId)
        val player = shadowOf(main).nextStartedActivity
        assertEquals(ranking("")[2], player.getStringExtra("ID"))
        // The player is opened with RING_TYPE 0; -1 is the default that would reveal a missing
        // extra.
        assertEquals(0, player.getIntExtra("RING_TYPE", -1))

        // a next page that fails ends the load-more
        failNextPage(main.page<HomeBottomCallFragment>().findViewById(R.id.swipe_refresh_layout))
    }
}
