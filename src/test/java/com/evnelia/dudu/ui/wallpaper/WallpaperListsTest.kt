/*
 * Walks the wallpaper screens under Robolectric against the local ApiServer, starting from the
 * main screen's tabs and following each intent an activity fires into the next activity. Static
 * and dynamic category lists are checked for paging, for keeping their rows when a later page
 * fails, and for restoring an empty view after a failed refresh. Further tests follow a wallpaper
 * from the list to a preview, a download and the WallpaperManager, and a video from its screen to
 * the live wallpaper chooser. RecordingWallpaperManager replaces WallpaperManager.setStream where
 * a test needs to see the image that was set. Waiting is done by polling with waitFor and by
 * moving the main looper's clock.
 */
package com.evnelia.dudu.ui.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.util.MMKVUtil
import com.evnelia.dudu.databinding.FragmentHotRecommendStaticWallpaperBinding
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.callvideo.CallVideoFragment
import com.evnelia.dudu.ui.main.MainActivity
import com.evnelia.dudu.ui.mine.activity.HomeWallpaperActivity
import com.evnelia.dudu.ui.newwallpaper.VideoWallpaperService
import com.evnelia.dudu.ui.newwallpaper.activity.VideoBrowseActivity
import com.evnelia.dudu.ui.newwallpaper.fragment.HotRandomStaticWallpaperFragment
import com.evnelia.dudu.ui.play.activity.SetWallpagerActivity
import com.evnelia.dudu.ui.wallpaper.activity.DynamicWallpaperActivity
import com.evnelia.dudu.ui.wallpaper.activity.ImageViewPreviewActivity
import com.evnelia.dudu.ui.wallpaper.activity.StaticWallpaperActivity
import com.evnelia.dudu.ui.wallpaper.fragment.WallpaperFragment
import com.evnelia.dudu.ui.wallpaper.model.BaseWallpaperModel
import com.evnelia.dudu.failNextPage
import com.evnelia.dudu.waitFor
import com.hkfycallshow.personality.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.File
import java.io.InputStream
import java.time.Duration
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer
import unnamed.TrendsWallpaper

@RunWith(RobolectricTestRunner::class)
class WallpaperListsTest {

    @Before
    fun start() {
        ApiServer.start()
        // Every media source reports a one second duration, so the players in these screens can
        // prepare without real files.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun stop() {
        ApiServer.stop()
    }

    /**
     * Passes a label, a 200 ms duration and the condition on to waitFor, so each wait carries a
     * name.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) = waitFor(what, Duration.ofMillis(200), condition)

    /**
     * Takes the intent the last activity started, asserts that it targets T, and then creates,
     * starts and resumes T from that same intent.
     */
    private inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The list fragment of a category screen, its rows and their wallpapers. */
    private fun list(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fl_content) as BaseLazyFragment<*, *>

    /**
     * The adapter is cast without checks; if the category fragment held another binding or adapter
     * type, the cast would throw.
     */
    private fun rows(activity: FragmentActivity): BaseQuickAdapter<MultiItemBean, *> {
        @Suppress("UNCHECKED_CAST")
        return (list(activity).getMDataBinding() as FragmentHotRecommendStaticWallpaperBinding).recyclerView.adapter as BaseQuickAdapter<MultiItemBean, *>
    }

    /**
     * Tab 0 stays on the first wallpaper sub-tab, and any other tab value taps tv2 before the
     * tile, so the result is a StaticWallpaperActivity only for 0 and a DynamicWallpaperActivity
     * otherwise.
     */
    private fun openCategory(tab: Int, tile: Int): FragmentActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<ViewGroup>(R.id.ll_tab)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == "壁纸" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<WallpaperFragment>().single().requireView()
        if (tab == 1) page.findViewById<View>(com.cssq.base.R.id.tv2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(tile).performClick()
        return if (tab == 0) next<StaticWallpaperActivity>(main) else next<DynamicWallpaperActivity>(main)
    }

    private fun click(activity: FragmentActivity, position: Int) {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view)
        recycler.measure(0, 0)
        // A 1080 by 1920 layout is enough to bind the first rows, so
        // findViewHolderForAdapterPosition finds a holder for the tapped position.
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun staticCategoryListsPageOneThenPageTwo() {
        val activity = openCategory(0, R.id.item_anime)
        assertEquals("动漫", activity.findViewById<TextView>(R.id.tv_title).text)
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        waitUntil("page 1") { rows(activity).data.isNotEmpty() && refresh.state == RefreshState.None }
        val firstPage = rows(activity).data.mapNotNull { it.data as? BaseWallpaperModel }
        // Rows whose data is not a BaseWallpaperModel are dropped, so the 20 counts wallpapers
        // only.
        assertEquals(20, firstPage.size)

        refresh.autoLoadMore()
        // Waiting for more than 20 rows of item type 1 detects that the second page has arrived;
        // 24 in total means page 2 added 4.
        waitUntil("page 2") { rows(activity).data.count { it.itemType == 1 } > 20 }
        val all = rows(activity).data.mapNotNull { it.data as? BaseWallpaperModel }
        assertEquals(24, all.size)
        // Distinct ids show that page 2 neither repeated nor replaced rows from page 1.
        assertEquals(24, all.map { it.id }.toSet().size)
        assertTrue(all.all { it.title.startsWith("动漫") })
    }

    /** Robolectric's own WallpaperManager shadow names a class that SDK 35 lacks: this one keeps what is set. */
    @Implements(WallpaperManager::class)
    class RecordingWallpaperManager {
        @Implementation
        protected fun setStream(stream: InputStream, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
            // Keys the stored bytes by the which flags, so the tests can check both the target and
            // that an image arrived.
            set[which] = stream.readBytes()
            // Returns a non-zero id to the caller.
            return 1
        }

        companion object {
            /**
             * Kept in the companion object because Robolectric creates the shadow instances
             * itself, and the test can reach only shared state.
             */
            val set = HashMap<Int, ByteArray>()
        }
    }

    @Test
    @Config(shadows = [RecordingWallpaperManager::class])
    fun previewDownloadsTheImageAndSetsItAsWallpaper() {
        val list = openCategory(0, R.id.item_anime)
        waitUntil("page 1") { rows(list).data.isNotEmpty() }
        // The second wallpaper row is taken by adapter index, skipping rows of other item types,
        // so the preview's counter reads 2 of the 20 wallpapers on page 1.
        val tapped = rows(list).data.indices.filter { rows(list).data[it].itemType == 1 }[1]
        click(list, tapped)
        val preview = next<ImageViewPreviewActivity>(list)
        assertEquals("2/20", preview.findViewById<TextView>(R.id.j).text.toString())

        preview.findViewById<View>(R.id.c).performClick()
        val wallpaper = rows(list).data[tapped].data as BaseWallpaperModel
        // The download is expected under Download as "wp" plus the wallpaper's id with a .jpg
        // ending.
        val file = File(Environment.getExternalStorageDirectory(), "Download/wp${wallpaper.id}.jpg")
        waitUntil("the download") { file.isFile }
        assertTrue(file.length() > 0)

        preview.findViewById<View>(R.id.m).performClick()
        waitUntil("the wallpaper") { RecordingWallpaperManager.set.isNotEmpty() }
        // Exactly one setStream call is expected, made for both the home and the lock screen at
        // once.
        assertEquals(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK, RecordingWallpaperManager.set.keys.single())
        assertTrue(RecordingWallpaperManager.set.values.single().isNotEmpty())
    }

    private fun setLiveWallpaper(activity: FragmentActivity, soundOn: Boolean) {
        // Drains the started-for-result intents already queued, so the chooser found below must
        // come from this tap.
        while (shadowOf(activity).nextStartedActivityForResult != null) continue
        activity.findViewById<View>(R.id.tv_set).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("video_wallpaper") as DialogFragment
        dialog.requireView().findViewById<View>(if (soundOn) R.id.but_dialog_on_voien else R.id.but_dialog_off_voien).performClick()
        waitUntil("the live wallpaper chooser") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.action)
        assertEquals(VideoWallpaperService.REQUEST_CODE, chooser.requestCode)
        assertEquals(
            VideoWallpaperService::class.java.name,
            chooser.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className
        )
        // The stored path must point to a non-empty file, which means the video was saved before
        // the chooser opened.
        assertTrue(File(MMKVUtil.get(VideoWallpaperService.KEY_PATH, "")).length() > 0)
        // The default is the opposite of the expected value, so a missing setting fails the check
        // in either case.
        assertEquals(soundOn, MMKVUtil.get(VideoWallpaperService.KEY_VOICE, !soundOn))
    }

    @Test
    fun dynamicCategoryPlaysAVideoAndSetsItAsLiveWallpaper() {
        val list = openCategory(1, R.id.anime_btn)
        waitUntil("page 1") { rows(list).data.isNotEmpty() }
        click(list, 0)
        val browse = next<VideoBrowseActivity>(list)
        // The browse screen's title must be the name of the first wallpaper in the dynamic list.
        assertEquals((rows(list).data[0].data as TrendsWallpaper).name, browse.findViewById<TextView>(R.id.tv_title).text)
        setLiveWallpaper(browse, true)
    }

    @Test
    fun videoPlaysOnceItsSurfaceExists() {
        val players = ArrayList<MediaPlayer>()
        // a released player refuses to start, as on a device
        ShadowMediaPlayer.setCreateListener { player, shadow ->
            shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
            players.add(player)
        }
        val url = System.getProperty("api.base.url") + "media/video/1.mp4"
        val screen = Robolectric.buildActivity(
            VideoBrowseActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoBrowseActivity::class.java).putExtra("title", "视频").putExtra("url", url)
        ).setup()
        val holder = shadowOf(screen.get().findViewById<SurfaceView>(R.id.surface_view)).fakeSurfaceHolder
        // Iterates a copy of the registered callbacks, so a callback that adds or removes
        // callbacks does not disturb the loop.
        fun surface(created: Boolean) = holder.callbacks.toList().forEach { if (created) it.surfaceCreated(holder) else it.surfaceDestroyed(holder) }
        // Three seconds on the main looper gives the delayed start of playback time to run.
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // paused and resumed before the surface exists: one player, once it does
        screen.pause().resume()
        surface(true)
        settle()
        assertEquals(1, players.size)
        assertTrue(players[0].isPlaying)

        // to the background and back: the player waits for the new surface
        screen.pause()
        surface(false)
        screen.resume()
        settle()
        // Resuming without a surface must not make a player; the second one appears only after the
        // surface is created again.
        assertEquals(1, players.size)
        surface(true)
        settle()
        assertEquals(2, players.size)
        assertTrue(players[1].isPlaying)

        // turned while the sound dialog is open, the screen comes back
        screen.get().findViewById<View>(R.id.tv_set).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating the activity must restore the sound dialog through the fragment manager under
        // its tag.
        screen.recreate()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("video_wallpaper") is DialogFragment)
    }

    @Test
    fun videoOfTheFeedIsSetAsLiveWallpaperWithoutSound() {
        // The video URL points at the local ApiServer, whose base address is read from the
        // api.base.url system property.
        val video = VideoBean(id = "1", title = "视频", videoUrl = System.getProperty("api.base.url") + "media/video/1.mp4")
        val intent = Intent(RuntimeEnvironment.getApplication(), SetWallpagerActivity::class.java)
            .putParcelableArrayListExtra("data", arrayListOf(video))
        setLiveWallpaper(Robolectric.buildActivity(SetWallpagerActivity::class.java, intent).setup().get(), false)
    }

    @Test
    fun wallpaperListsKeepTheirRowsWhenLoadMoreFails() {
        // the static and the dynamic category lists
        for ((tab, tile) in listOf(0 to R.id.item_anime, 1 to R.id.anime_btn)) {
            // ApiServer.start() comes before each screen, so every list loads its first page from
            // a running server before failNextPage is used.
            ApiServer.start()
            val list = openCategory(tab, tile)
            val refresh = list.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            waitUntil("page 1") { rows(list).data.isNotEmpty() && refresh.state == RefreshState.None }
            val shown = rows(list).data.toList()
            failNextPage(refresh)
            // The rows must be the same list as before the failed page, in the same order.
            assertEquals(shown, rows(list).data)
        }

        ApiServer.start()
        val home = Robolectric.buildActivity(HomeWallpaperActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.findFragmentById(R.id.ll_content) as HotRandomStaticWallpaperFragment
        val refresh = home.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        waitUntil("page 1") { fragment.adapter!!.data.isNotEmpty() && refresh.state == RefreshState.None }
        val shown = fragment.adapter!!.data.toList()
        failNextPage(refresh)
        assertEquals(shown, fragment.adapter!!.data)

        // a failed refresh shows the empty view, and one that answers takes it away again
        val empty = home.findViewById<View>(R.id.null_data_view)
        // autoRefresh returns true only if a refresh actually began, which this one must do; it is
        // then expected to end with no rows and the empty view shown.
        assertTrue(refresh.autoRefresh())
        waitUntil("the failed refresh") { fragment.adapter!!.data.isEmpty() && refresh.state == RefreshState.None }
        assertEquals(View.VISIBLE, empty.visibility)
        // ApiServer.start() comes again before the second refresh, which must bring rows back and
        // hide the empty view.
        ApiServer.start()
        assertTrue(refresh.autoRefresh())
        waitUntil("page 1 again") { fragment.adapter!!.data.isNotEmpty() && refresh.state == RefreshState.None }
        assertEquals(View.GONE, empty.visibility)
    }

    /** The cards page's view, its tab chosen from the app's start. */
    private fun openCards(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<ViewGroup>(R.id.ll_tab)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == "换壁纸" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<CallVideoFragment>().single().requireView()
    }

    @Test
    fun nextCardsThenANewBatchAfterTheLast() {
        val page = openCards()
        val pager = page.findViewById<ViewPager2>(R.id.vp2)
        // The first batch holds 5 cards; after four taps on tv2 the pager sits at the last of
        // them, index 4, and the next batch brings the total to 10.
        waitUntil("the first cards") { pager.adapter!!.itemCount == 5 }
        repeat(4) { page.findViewById<View>(com.cssq.base.R.id.tv2).performClick() }
        assertEquals(4, pager.currentItem)
        waitUntil("the next batch") { pager.adapter!!.itemCount == 10 }
        page.findViewById<View>(com.cssq.base.R.id.tv2).performClick()
        // One more tap moves the pager to index 5, the first card of the new batch.
        assertEquals(5, pager.currentItem)

        page.findViewById<View>(R.id.iv).performClick()
        assertEquals(HomeWallpaperActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun setWallpaperWithNoCardsAsksNothing() {
        // With the server stopped, no cards load, and the tap that follows must open no dialog at
        // all.
        ApiServer.stop()
        val page = openCards()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.findViewById<View>(com.cssq.base.R.id.tv1).performClick()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    @Config(shadows = [RecordingWallpaperManager::class])
    fun setWallpaperReachesTheWallpaperManager() {
        val page = openCards()
        val pager = page.findViewById<ViewPager2>(R.id.vp2)
        waitUntil("the first cards") { pager.adapter!!.itemCount == 5 }
        // the button takes taps half a second apart from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.findViewById<View>(com.cssq.base.R.id.tv1).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.right_layout).performClick()
        dialog.findViewById<View>(R.id.action_button).performClick()
        waitUntil("the wallpaper") { RecordingWallpaperManager.set.isNotEmpty() }
        assertEquals(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK, RecordingWallpaperManager.set.keys.single())
        assertTrue(RecordingWallpaperManager.set.values.single().isNotEmpty())
        // Completes only once the success toast has been shown, after the wallpaper bytes were
        // recorded.
        waitUntil("the result toast") { ShadowToast.getTextOfLatestToast() == "壁纸设置成功" }
    }
}
