package com.evnelia.dudu.ui.newwallpaper.model

import androidx.annotation.Keep

/**
 * 动态壁纸列表: url is the video, previewUrl its still image.
 */
@Keep
data class TrendsWallpaperListModel(
    val list: List<Item>,
    val total: Int
) {
    @Keep
    data class Item(
        val id: Int,
        val url: String,
        val name: String,
        val previewUrl: String,
        val type: Int,
        val collectNum: Int
    )
}
