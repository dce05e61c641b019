/* Stand-in for snow.player (JitPack only, not served): one song of a playlist and its builder. */
package snow.player.audio

import android.os.Bundle

class MusicItem {
    var musicId = ""
    var title = ""
    var artist = ""
    var album = ""
    var uri = ""
    var iconUri = ""
    /** Milliseconds, or 0 while the player is to read it from the file. */
    var duration = 0
    var isAutoDuration = false
    /** Left out of JSON, as Gson cannot read a Bundle on the JVM. */
    @Transient
    var extra: Bundle? = null

    class Builder {
        private val item = MusicItem()

        fun setMusicId(musicId: String) = apply { item.musicId = musicId }
        fun setTitle(title: String) = apply { item.title = title }
        fun setArtist(artist: String) = apply { item.artist = artist }
        fun setAlbum(album: String) = apply { item.album = album }
        fun setUri(uri: String) = apply { item.uri = uri }
        fun setIconUri(iconUri: String) = apply { item.iconUri = iconUri }
        fun setDuration(duration: Int) = apply { item.duration = maxOf(duration, 0) }
        fun autoDuration() = setAutoDuration(true)
        fun setAutoDuration(autoDuration: Boolean) = apply { item.isAutoDuration = autoDuration }
        fun setExtra(extra: Bundle?) = apply { item.extra = extra }
        fun build() = item
    }
}
