package unnamed

import android.content.Context
import android.os.Bundle
import snow.player.PlayerClient
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel

object PlayerHelper {
    /** Joins a screen's PlayerViewModel to the app's one player. */
    fun initPlayerViewModel(context: Context, playerViewModel: PlayerViewModel) {
        if (!playerViewModel.isInitialized()) {
            playerViewModel.init(context, PlayerClient.newInstance(context))
        }
    }
}

private const val KEY_PLAY_COUNT = "play_count"

/** The ring's listen count, carried in the item's extra. */
fun MusicItem.Builder.setPlayCount(playCount: Int) = setExtra(Bundle().apply { putInt(KEY_PLAY_COUNT, playCount) })

val MusicItem.playCount: Int
    get() = extra?.getInt(KEY_PLAY_COUNT) ?: 0
