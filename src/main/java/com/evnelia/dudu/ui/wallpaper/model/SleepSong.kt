/*
 * Describes one song, and playStage is its only mutable field, defaulting to false when omitted.
 */
package com.evnelia.dudu.ui.wallpaper.model

import androidx.annotation.Keep

@Keep
data class SleepSong(
    val duration: String,
    val id: Int,
    val img_url: String,
    val music_url: String,
    val name: String,
    var playStage: Boolean = false
)
