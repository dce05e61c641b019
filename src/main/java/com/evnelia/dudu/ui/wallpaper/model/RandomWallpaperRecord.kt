/*
 * Immutable wallpaper entry; is_collected is an Int rather than a Boolean, so any Int value is
 * accepted.
 */
package com.evnelia.dudu.ui.wallpaper.model

import androidx.annotation.Keep

@Keep
data class RandomWallpaperRecord(
    val collect_num: Int, //收藏数量
    val id: Int,
    val is_collected: Int, //是否已收藏
    val name: String, //壁纸名称
    val url: String, //壁纸链接
    val wallpaper_class_id: Int // 壁纸分类id
)
