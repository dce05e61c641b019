/* Stand-in for snow.player (JitPack only, not served): the songs the player goes through, in order. */
package snow.player.playlist

import snow.player.audio.MusicItem

class Playlist private constructor(private val items: List<MusicItem>) : Iterable<MusicItem> {

    fun size() = items.size

    fun isEmpty() = items.isEmpty()

    operator fun get(index: Int) = items[index]

    fun getAllMusicItem(): List<MusicItem> = items

    override fun iterator() = items.iterator()

    class Builder {
        private val items = ArrayList<MusicItem>()

        fun append(musicItem: MusicItem) = apply { items.add(musicItem) }

        fun build() = Playlist(ArrayList(items))
    }
}
