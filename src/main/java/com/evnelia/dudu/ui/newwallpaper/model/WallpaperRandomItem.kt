/*
 * Holds one wallpaper entry with its collect_num, is_collected, name, url and category id fields.
 */
package com.evnelia.dudu.ui.newwallpaper.model

import androidx.annotation.Keep

@Keep
data class WallpaperRandomItem(
    val collect_num: Int,
    val id: Int,
    val is_collected: Int,
    val name: String,
    val url: String,
    val wallpaper_class_id: Int // 壁纸分类ID
)
