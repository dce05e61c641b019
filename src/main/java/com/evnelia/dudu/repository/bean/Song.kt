package com.evnelia.dudu.repository.bean

/**
 * 本地铃声; duration in milliseconds.
 */
data class Song(val song: String, val singer: String, val path: String, val duration: Int)
