/*
 * Immutable record for one ring item, holding audio and image URLs, numeric ids and counts, and
 * text fields, all non-null, so every value must be supplied when it is built.
 */
package com.evnelia.dudu.ui.wallpaper.model

import androidx.annotation.Keep

@Keep
data class RandomRingListModelItem(
    val audiourl: String,
    val auto_id: Int,
    val aword: String,
    val cate_id: Int,
    val charge: String,
    val create_time: String,
    val duration: String,
    val icon: String,
    val id: Long,
    val imgurl: String,
    val is_xunfei: Int,
    val listencount: Int,
    val mp3sz: String,
    val singer: String,
    val singer_id: Int,
    val sort: Int,
    val tfns: String,
    val title: String,
    val update_time: String
)
