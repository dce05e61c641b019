/*
 * Drives the ring player screen under Robolectric against the local ApiServer, and checks what a
 * person sees as well as what the shadow media players and the server end up holding. Each test
 * loads rings into a PlayerViewModel and opens PlayMusicActivity with the first ring's id. It then
 * taps views and advances the main looper's clock, because playback, timers and the tap guard all
 * run on that clock. Rings are either built locally with made-up URLs or fetched from the server
 * through NetRepository, when an action must reach real audio or server records. Every shadow
 * player created is collected in players, so players.last() is the newest one.
 */
package com.evnelia.dudu.ui.play

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import com.evnelia.dudu.ui.play.dialog.BottomSetTimerDialog
import com.evnelia.dudu.ui.play.dialog.RingListDialog
import com.evnelia.dudu.ui.play.fragment.BottomBarFragment
import com.hkfycallshow.personality.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.cssq.base.net.Result
import com.cssq.base.util.MMKVUtil
import com.evnelia.dudu.ui.play.fragment.MusicFragment
import com.evnelia.dudu.ui.play.viewmodel.PlayMusicViewModel
import com.evnelia.dudu.waitFor
import kotlinx.coroutines.runBlocking
import snow.player.audio.MusicItem
import stubs.server.ApiServer
import unnamed.NetRepository
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.HistoryDatabase
import unnamed.PlayerHelper
import unnamed.setPlayCount
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayMusicActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by the create listener set in start(), in creation order, so last() is the player
     * made most recently, for example the one made after a change of ring.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    /**
     * The tests call it directly, both to build songs from server data and to read back what the
     * screen's actions changed on the server.
     */
    private val repository = NetRepository()

    @Before
    fun start() {
        ApiServer.start()
        // Registered before each test so that no player the activity makes is missed.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    @After
    fun stop() {
        ApiServer.stop()
    }

    /**
     * Casting straight to Success means an error result fails the test here with a
     * ClassCastException, not later with a confusing assertion.
     */
    private fun <T> Result<T>.data(): T = (this as Result.Success).data

    /** The first rings of a ranking, built into songs as the ring lists build them. */
    private fun serverRings(count: Int) = runBlocking {
        // Only the type of the first ranking is used; its rings are then asked for as page 1 with
        // pageSize equal to count.
        val type = repository.getHomeRingsRank(HashMap()).data().first().type!!
        // Each !! turns a missing field into an immediate NullPointerException, so a song is never
        // built from partial data.
        repository.getRingsRank(hashMapOf("rankType" to type, "page" to 1, "pageSize" to count)).data().data!!.map {
            MusicItem.Builder().setMusicId(it.id!!).setTitle(it.title!!).setArtist(it.singer!!).setAlbum(it.aword!!)
                .setDuration(it.duration!!.toInt()).autoDuration().setPlayCount(it.listencount!!.toInt())
                .setUri(it.audiourl!!).setIconUri(it.imgurl!!).build()
        }.toTypedArray()
    }

    /**
     * Registers a tourist account and stores its token under "token" before any screen that needs
     * an account is opened.
     */
    private fun login() = runBlocking { MMKVUtil.save("token", repository.doRegisterTourist().data().token!!) }

    /**
     * Runs the tasks already due on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Ids are "r" plus the index, which is what the history test reads back as "r0" and "r1".
     */
    private fun ring(i: Int, uri: String = "http://ring.test/$i.mp3") = MusicItem.Builder()
        .setMusicId("r$i").setTitle("铃声$i").setArtist("歌手$i").setUri(uri).autoDuration().build()

    /** As a ring list does: the list into the player, then the player screen with the ring's id. */
    private fun openPlayer(vararg rings: MusicItem): PlayMusicActivity {
        // Every ring gets a 30 second duration, and finishSong's 31 seconds is chosen to run past
        // that end.
        rings.forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.uri), ShadowMediaPlayer.MediaInfo(30_000, 0))
        }
        val list = PlayerViewModel().also { PlayerHelper.initPlayerViewModel(app, it) }
        // Starts at index 0 with playback on, so the screen opens on the first ring already
        // playing.
        list.setPlaylist(Playlist.Builder().apply { rings.forEach { append(it) } }.build(), 0, true)
        val intent = Intent(app, PlayMusicActivity::class.java).putExtra("ID", rings[0].musicId)
        // idle() lets the player's posted callbacks run, so the title and icon are current before
        // the test asserts.
        return Robolectric.buildActivity(PlayMusicActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun PlayMusicActivity.title() = findViewById<TextView>(R.id.titleText).text.toString()

    private fun PlayMusicActivity.click(id: Int) {
        // taps closer than half a second to the last are ignored, the first one counted from boot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Reads the resource id the shadow records for the drawable, because Drawable objects cannot
     * be compared by the image they came from.
     */
    private fun PlayMusicActivity.playIcon() = shadowOf(findViewById<ImageView>(R.id.d).drawable).createdFromResId

    private fun clickRow(rows: RecyclerView, position: Int) {
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null, making the !! throw.
        rows.measure(0, 0)
        rows.layout(0, 0, 600, 1000)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * 31 seconds is one second past the 30 seconds given to every ring in openPlayer, so the
     * current ring completes.
     */
    private fun finishSong() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))

    @Test
    fun playsTheListAndSkipsToTheNextRing() {
        val activity = openPlayer(ring(0), ring(1), ring(2))
        assertEquals("铃声0", activity.title())
        assertEquals(R.drawable.icon_pause, activity.playIcon())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)

        activity.click(R.id.c)
        assertEquals("铃声1", activity.title())
        // Changing ring makes a new player, so the newest one must hold the second ring's URL.
        assertEquals(DataSource.toDataSource("http://ring.test/1.mp3"), players.last().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)

        activity.click(R.id.d)
        assertEquals(R.drawable.icon_play, activity.playIcon())
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.last().state)
    }

    @Test
    fun eachPlayModeGoesOnInItsOrder() {
        val activity = openPlayer(ring(0), ring(1), ring(2))
        finishSong()
        assertEquals("list loop: the next ring", "铃声1", activity.title())

        activity.click(R.id.b)
        finishSong()
        assertEquals("single loop: the same ring again", "铃声1", activity.title())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)

        activity.click(R.id.b)
        finishSong()
        // With three rings, the only assertion is that shuffle moved away from 铃声1.
        assertNotEquals("shuffle: another ring", "铃声1", activity.title())

        activity.click(R.id.b)
        // Shuffle left the current ring unknown, so c is tapped until the title reads 铃声2;
        // finishing that last ring must then wrap round to 铃声0.
        while (activity.title() != "铃声2") activity.click(R.id.c)
        finishSong()
        assertEquals("list loop: back to the first ring after the last", "铃声0", activity.title())
    }

    @Test
    fun sleepTimerPausesPlayback() {
        val activity = openPlayer(ring(0), ring(1))
        activity.click(R.id.j)
        // The dialog is found by the tag equal to its class's simple name.
        val dialog = activity.supportFragmentManager.findFragmentByTag(BottomSetTimerDialog::class.java.simpleName) as BottomSetTimerDialog
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Row 1 is expected to be ten minutes: after 9 minutes the pause icon is still shown, and
        // after one minute more playback is paused.
        clickRow(rows, 1)
        dialog.requireView().findViewById<View>(R.id.btConfirm).performClick()
        idle()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
        assertEquals(R.drawable.icon_pause, activity.playIcon())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(R.drawable.icon_play, activity.playIcon())
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.last().state)
    }

    @Test
    fun historyRowsAreWrittenOnATrackChange() {
        val activity = openPlayer(ring(0), ring(1))
        activity.click(R.id.c)
        // Reads the musicId column row by row until the cursor is exhausted, and use closes the
        // cursor on each call.
        fun rows() = HistoryDatabase(app).readableDatabase
            .rawQuery("SELECT musicId FROM ${HistoryDatabase.RING_TABLE}", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // One row for the first ring and one for the ring changed to; the rows are sorted because
        // their order is not what is being checked.
        waitFor { rows().size == 2 }
        assertEquals(listOf("r0", "r1"), rows().sorted())
    }

    @Test
    fun downloadSavesThePlayingRingToStorage() {
        // A server ring is used because the download fetches its real audio URL, which the test
        // also downloads at the end to compare bytes.
        val ring = serverRings(1)[0]
        val activity = openPlayer(ring)
        activity.click(R.id.llDownload)
        // The file is expected in the public ringtones directory, named after the ring's title
        // with a .wav ending.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "${ring.title}.wav")
        waitFor { saved.length() > 0 }
        assertTrue(saved.readBytes().contentEquals(java.net.URL(ring.uri).readBytes()))
    }

    @Test
    fun setRingMakesTheRingThePhonesRingtone() {
        // the media store numbers the ring's item, into which the app writes the sound
        val sound = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/audio/media/1"), sound)
        val activity = openPlayer(*serverRings(1))
        activity.click(R.id.o)
        // Picks the first item of the latest alert dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitFor { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null }
        assertEquals(
            "content://media/external/audio/media/1",
            RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).toString()
        )
        assertTrue(sound.size() > 0)
    }

    @Test
    fun favouriteMarksTheRingOnTheServer() {
        // The token is saved before the screen opens, and the favourites list is later read with
        // the same repository.
        login()
        val rings = serverRings(1)
        val activity = openPlayer(*rings)
        // the ring's mark read from the server first, as a person sees it before tapping
        waitFor { ViewModelProvider(activity)[PlayMusicViewModel::class.java].getFavorite().value != null }
        activity.click(R.id.llFavorite)
        waitFor { shadowOf(activity.findViewById<ImageView>(R.id.k).drawable).createdFromResId == R.drawable.icon_favorite }
        assertEquals(R.drawable.icon_favorite, shadowOf(activity.findViewById<ImageView>(R.id.favoriteIcon).drawable).createdFromResId)
        // Type 1 lists the marked items, and exactly the ring played must appear, by its id as
        // media_id.
        val favourites = runBlocking { repository.myCollect(hashMapOf("type" to 1)).data().list!! }
        assertEquals(listOf(rings[0].musicId), favourites.map { it.media_id })
    }

    @Test
    fun ringBillTakesThePlayingRing() {
        login()
        val ring = serverRings(1)[0]
        val activity = openPlayer(ring)
        activity.click(R.id.ringBillView)
        val music = activity.supportFragmentManager.fragments.first { it is MusicFragment }
        // single() fails the test if the music fragment holds anything other than one child
        // fragment.
        val dialog = music.childFragmentManager.fragments.single() as androidx.fragment.app.DialogFragment
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows.adapter!!.itemCount == 1 }
        clickRow(rows, 0)
        // Polls the server until a ring bell entry exists; that entry must carry the played ring's
        // title and a count of 1.
        waitFor { runBlocking { repository.getRingBell(HashMap()).data().isNotEmpty() } }
        val bill = runBlocking { repository.getRingBell(HashMap()).data().single() }
        assertEquals(ring.title to 1, bill.title to bill.count)
    }

    @Test
    fun ringListPlaysTheTappedRing() {
        val activity = openPlayer(ring(0), ring(1), ring(2))
        activity.click(R.id.a)
        val dialog = activity.supportFragmentManager.findFragmentByTag(RingListDialog::class.java.simpleName) as RingListDialog
        clickRow(dialog.requireView().findViewById(R.id.recyclerView), 2)
        assertEquals("铃声2", activity.title())
    }

    @Test
    fun miniPlayerShowsAndControlsThePlayingRing() {
        val activity = openPlayer(ring(0), ring(1))
        val bar = BottomBarFragment()
        // commitNow adds the mini player at once, so its view exists when the next line runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, bar).commitNow()
        idle()
        val title = bar.requireView().findViewById<TextView>(R.id.tvMusic)
        assertEquals("铃声0", title.text.toString())
        bar.requireView().findViewById<View>(R.id.btNext).performClick()
        idle()
        assertEquals("铃声1", title.text.toString())
        val play = bar.requireView().findViewById<ImageView>(R.id.btPlay)
        play.performClick()
        idle()
        assertEquals(R.drawable.icon_play, shadowOf(play.drawable).createdFromResId)
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.last().state)
    }
}
