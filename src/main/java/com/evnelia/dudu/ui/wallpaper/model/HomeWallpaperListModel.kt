/*
 * Pairs a list of Data entries with a separate total count.
 */
package com.evnelia.dudu.ui.wallpaper.model

import androidx.annotation.Keep

@Keep
data class HomeWallpaperListModel(
    val data: List<Data>,
    val total: Int
)
