/*
 * Holds one sleep entry's start, end, duration and title as plain Strings.
 */
package com.evnelia.dudu.ui.wallpaper.model

import androidx.annotation.Keep

@Keep
data class SleepBean(
    val startTime: String,
    val endTime: String,
    val duration: String,
    val title: String
)
