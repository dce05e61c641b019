/*
 * Wraps a non-null list of RandomWallpaperRecord entries, which may be empty.
 */
package com.evnelia.dudu.ui.wallpaper.model

import androidx.annotation.Keep

@Keep
data class RandomWallpaperListModel(
    val list: List<RandomWallpaperRecord>
)
