/*
 * Stand-in for snow.player (JitPack only, not served): the player's state as LiveData for a screen,
 * and its controls. As in the library it does nothing until init(context, playerClient).
 */
package snow.player.lifecycle

import android.content.Context
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import snow.player.PlayMode
import snow.player.PlaybackState
import snow.player.PlayerClient
import snow.player.SleepTimer
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist

/**
 * Every LiveData getter reads the PlayerClient passed to init and throws IllegalStateException
 * before init, while each control call before init is dropped. The seek-bar callbacks share
 * trackingTouch: during a drag getPlayProgress ignores progress updates, and on release the bar's
 * seconds go to seekTo times 1000, as milliseconds.
 */
open class PlayerViewModel : ViewModel() {
    private var client: PlayerClient? = null
    private var trackingTouch = false

    fun init(context: Context, playerClient: PlayerClient) {
        client = playerClient
    }

    fun isInitialized() = client != null

    fun getPlayerClient(): PlayerClient = client ?: throw IllegalStateException("PlayerViewModel not initialized yet.")

    fun getPlayingMusicItem(): LiveData<MusicItem?> = getPlayerClient().playingMusicItem

    fun getPlaybackState(): LiveData<PlaybackState> = getPlayerClient().playbackState

    fun getPlayMode(): LiveData<PlayMode> = getPlayerClient().playMode

    /** Seconds; left alone while the user drags the seek bar. */
    fun getPlayProgress(): LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(getPlayerClient().playProgress) { if (!trackingTouch) value = it }
    }

    /** Seconds. */
    fun getDuration(): LiveData<Int> = getPlayerClient().duration

    fun getTextPlayProgress(): LiveData<String> = Transformations.map(getPlayerClient().playProgress, ::asText)

    fun getTextDuration(): LiveData<String> = Transformations.map(getPlayerClient().duration, ::asText)

    fun getSleepTimerStarted(): LiveData<Boolean> = getPlayerClient().sleepTimerStarted

    fun getTextSleepTimerTime(): LiveData<String> = Transformations.map(getPlayerClient().sleepTimerTime, ::asText)

    fun isError(): LiveData<Boolean> = Transformations.map(getPlayerClient().playbackState) { it == PlaybackState.ERROR }

    fun setPlaylist(playlist: Playlist, position: Int, play: Boolean) {
        client?.setPlaylist(playlist, position, play)
    }

    fun play() {
        client?.play()
    }

    fun pause() {
        client?.pause()
    }

    fun playPause() {
        client?.playPause()
    }

    fun playPause(position: Int) {
        client?.playPause(position)
    }

    fun stop() {
        client?.stop()
    }

    fun skipToNext() {
        client?.skipToNext()
    }

    fun skipToPrevious() {
        client?.skipToPrevious()
    }

    fun setPlayMode(playMode: PlayMode) {
        client?.setPlayMode(playMode)
    }

    /** [progress] in milliseconds. */
    fun seekTo(progress: Int) {
        client?.seekTo(progress)
    }

    fun startSleepTimer(time: Long, action: SleepTimer.TimeoutAction) {
        client?.startSleepTimer(time, action)
    }

    fun cancelSleepTimer() {
        client?.cancelSleepTimer()
    }

    fun onStartTrackingTouch(seekBar: SeekBar?) {
        trackingTouch = true
    }

    fun onStopTrackingTouch(seekBar: SeekBar?) {
        trackingTouch = false
        seekBar?.let { seekTo(it.progress * 1000) }
    }

    private fun asText(seconds: Int): String {
        val time = "%02d:%02d".format(seconds / 60 % 60, seconds % 60)
        return if (seconds >= 3600) "%02d:%s".format(seconds / 3600, time) else time
    }
}
