package com.evnelia.dudu.db.table

import androidx.annotation.Keep

/** A video played, as the video history stores it. */
@Keep
data class VideoHistoryEntity(
    val videoId: String,
    val title: String,
    val coverImgUrl: String,
    val videoUrl: String,
    val listencount: String,
    val collectCount: String,
    val isCollect: String,
    val userId: String,
    val loginState: Boolean,
    val isUpload: Boolean
)
