/*
 * Keep-annotated wrapper holding a list of random wallpaper items.
 */
package com.evnelia.dudu.ui.newwallpaper.model

import androidx.annotation.Keep

@Keep
data class WallpaperRandomListModel(
    val list: List<WallpaperRandomItem>
)
