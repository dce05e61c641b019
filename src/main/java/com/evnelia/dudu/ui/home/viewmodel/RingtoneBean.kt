package com.evnelia.dudu.ui.home.viewmodel

import snow.player.audio.MusicItem
import unnamed.setPlayCount

/**
 * 铃声列表项; duration (seconds) and playCount are the server's text.
 */
data class RingtoneBean(
    val id: String,
    val url: String,
    val iconUrl: String,
    val musicName: String,
    val singer: String,
    val duration: String,
    val playCount: String,
    val desc: String,
    var isPlaying: Boolean = false,
    val extra: Any? = null,
    val position: Int = 0
) {
    /** The ring as the player's item. */
    fun toMusicItem(): MusicItem = MusicItem.Builder().setMusicId(id).setTitle(musicName).setArtist(singer).setAlbum(desc)
        .setDuration(duration.toIntOrNull() ?: 0).autoDuration()
        .setPlayCount(playCount.toIntOrNull() ?: 0).setUri(url).setIconUri(iconUrl).build()
}
