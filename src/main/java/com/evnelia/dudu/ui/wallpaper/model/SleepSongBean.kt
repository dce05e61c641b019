/*
 * Wraps a non-null list of SleepSong entries, which may be empty.
 */
package com.evnelia.dudu.ui.wallpaper.model

import androidx.annotation.Keep

@Keep
data class SleepSongBean(
    val list: List<SleepSong>
)
