package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evnelia.dudu.db.table.RingHistoryEntity
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import snow.player.PlayerClient
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist

object PlayerHelper {
    /** Joins a screen's PlayerViewModel to the app's one player, whose sleep timer runs are recorded. */
    fun initPlayerViewModel(context: Context, playerViewModel: PlayerViewModel) {
        if (!playerViewModel.isInitialized()) {
            playerViewModel.init(context, PlayerClient.newInstance(context))
        }
        SleepHistoryStore.watch(playerViewModel)
    }

    /** Plays the stored rings from [position] and opens the player screen on that ring. */
    fun playRings(activity: Activity, playerViewModel: PlayerViewModel, rings: List<RingHistoryEntity>, position: Int) {
        val playlist = Playlist.Builder()
        rings.forEach { playlist.append(it.toRingtoneBean().toMusicItem()) }
        playerViewModel.setPlaylist(playlist.build(), position, true)
        activity.startActivity(Intent(activity, PlayMusicActivity::class.java).putExtra("ID", rings[position].musicId))
    }
}

private const val KEY_PLAY_COUNT = "play_count"

/** The ring's listen count, carried in the item's extra. */
fun MusicItem.Builder.setPlayCount(playCount: Int) = setExtra(Bundle().apply { putInt(KEY_PLAY_COUNT, playCount) })

val MusicItem.playCount: Int
    get() = extra?.getInt(KEY_PLAY_COUNT) ?: 0
