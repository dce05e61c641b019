/*
 * Stand-in for snow.player (JitPack only, not served): the player that the library runs in its
 * PlayerService, here in the app's process. Every client shares the one player, as every client of
 * the service does: playlist, play modes, playback state, progress and the sleep timer, with the
 * sound played through android.media.MediaPlayer.
 */
package snow.player

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist
import kotlin.random.Random

class PlayerClient private constructor(private val application: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    private var prepared = false
    private var playOnPrepared = false
    private var playlist = Playlist.Builder().build()
    private var playPosition = 0

    internal val playingMusicItem = MutableLiveData<MusicItem?>(null)
    internal val playbackState = MutableLiveData(PlaybackState.NONE)
    internal val playMode = MutableLiveData(PlayMode.PLAYLIST_LOOP)
    /** Seconds. */
    internal val playProgress = MutableLiveData(0)
    /** Seconds. */
    internal val duration = MutableLiveData(0)
    internal val sleepTimerStarted = MutableLiveData(false)
    /** Seconds. */
    internal val sleepTimerTime = MutableLiveData(0)

    private val progressTick = object : Runnable {
        override fun run() {
            playProgress.value = (mediaPlayer?.takeIf { prepared }?.currentPosition ?: 0) / 1000
            handler.postDelayed(this, 1000)
        }
    }

    private var timeoutAction = SleepTimer.TimeoutAction.PAUSE
    private val sleepTimeout = Runnable {
        sleepTimerStarted.value = false
        // SHUTDOWN falls into the else branch and only stops playback here. In the library,
        // SHUTDOWN also shuts down its PlayerService.
        when (timeoutAction) {
            SleepTimer.TimeoutAction.PAUSE -> pause()
            else -> stop()
        }
    }

    fun getPlaylist() = playlist

    fun getPlayPosition() = playPosition

    fun getPlayingMusicItem() = playingMusicItem.value

    fun getPlaybackState() = playbackState.value!!

    fun getPlayMode() = playMode.value!!

    fun isPlaying() = playbackState.value == PlaybackState.PLAYING

    fun setPlaylist(playlist: Playlist, position: Int, play: Boolean) {
        this.playlist = playlist
        if (playlist.isEmpty()) {
            stop()
            playingMusicItem.value = null
        } else {
            prepare(position, play)
        }
    }

    fun play() {
        when {
            playingMusicItem.value == null -> return
            mediaPlayer == null -> prepare(playPosition, true)
            prepared -> {
                mediaPlayer!!.start()
                setState(PlaybackState.PLAYING)
            }
            else -> {
                playOnPrepared = true
                setState(PlaybackState.PLAYING)
            }
        }
    }

    fun pause() {
        if (!isPlaying()) return
        playOnPrepared = false
        if (prepared) mediaPlayer!!.pause()
        setState(PlaybackState.PAUSED)
    }

    fun playPause() = if (isPlaying()) pause() else play()

    /** Pauses when [position] is the song playing, otherwise plays the song at [position]. */
    fun playPause(position: Int) = if (position == playPosition && isPlaying()) pause() else prepare(position, true)

    fun stop() {
        release()
        playProgress.value = 0
        if (playingMusicItem.value != null) setState(PlaybackState.STOPPED)
    }

    fun skipToNext() {
        if (playlist.isEmpty()) return
        prepare(if (getPlayMode() == PlayMode.SHUFFLE) shufflePosition() else (playPosition + 1) % playlist.size(), true)
    }

    fun skipToPrevious() {
        if (playlist.isEmpty()) return
        val size = playlist.size()
        prepare(if (getPlayMode() == PlayMode.SHUFFLE) shufflePosition() else (playPosition - 1 + size) % size, true)
    }

    /** [progress] in milliseconds. */
    fun seekTo(progress: Int) {
        if (prepared) mediaPlayer!!.seekTo(progress)
        playProgress.value = progress / 1000
    }

    fun setPlayMode(playMode: PlayMode) {
        this.playMode.value = playMode
    }

    /** Runs [action] after [time] milliseconds. */
    fun startSleepTimer(time: Long, action: SleepTimer.TimeoutAction) {
        handler.removeCallbacks(sleepTimeout)
        timeoutAction = action
        sleepTimerTime.value = (time / 1000).toInt()
        sleepTimerStarted.value = true
        handler.postDelayed(sleepTimeout, time)
    }

    fun cancelSleepTimer() {
        handler.removeCallbacks(sleepTimeout)
        sleepTimerStarted.value = false
    }

    private fun shufflePosition(): Int {
        val size = playlist.size()
        if (size == 1) return 0
        return (playPosition + 1 + Random.nextInt(size - 1)) % size
    }

    private fun prepare(position: Int, play: Boolean) {
        release()
        playPosition = position
        val item = playlist[position]
        playingMusicItem.value = item
        playProgress.value = 0
        duration.value = item.duration / 1000
        playOnPrepared = play
        setState(if (play) PlaybackState.PLAYING else PlaybackState.PAUSED)
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener {
            prepared = true
            if (item.isAutoDuration || item.duration <= 0) duration.value = it.duration / 1000
            if (playOnPrepared) it.start()
        }
        player.setOnCompletionListener { onCompletion() }
        player.setOnErrorListener { _, _, _ ->
            release()
            setState(PlaybackState.ERROR)
            true
        }
        try {
            player.setDataSource(item.uri)
            player.prepareAsync()
        } catch (e: Exception) {
            // reported after this call returns, as the service reports a failed source
            handler.post {
                if (mediaPlayer === player) {
                    release()
                    setState(PlaybackState.ERROR)
                }
            }
        }
    }

    private fun onCompletion() {
        when (getPlayMode()) {
            PlayMode.LOOP -> {
                mediaPlayer!!.seekTo(0)
                mediaPlayer!!.start()
            }
            PlayMode.SINGLE_ONCE -> stop()
            else -> skipToNext()
        }
    }

    private fun setState(state: PlaybackState) {
        playbackState.value = state
        handler.removeCallbacks(progressTick)
        if (state == PlaybackState.PLAYING) handler.postDelayed(progressTick, 1000)
    }

    private fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
    }

    companion object {
        private var player: PlayerClient? = null

        /** The one player of the running application. */
        @JvmStatic
        @Synchronized
        fun newInstance(context: Context): PlayerClient =
            player?.takeIf { it.application === context.applicationContext }
                ?: PlayerClient(context.applicationContext).also { player = it }
    }
}
