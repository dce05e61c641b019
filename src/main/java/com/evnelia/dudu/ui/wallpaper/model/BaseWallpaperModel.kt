package com.evnelia.dudu.ui.wallpaper.model

/**
 * A static wallpaper of a list: type carries its id and natureGroupName its name.
 */
open class BaseWallpaperModel(
    val url: String,
    val type: String,
    val is_collected: Int,
    val natureGroupName: String,
    val collect_num: Int,
) {
    val id get() = type
    val title get() = natureGroupName
    val imageUrl get() = url
}
