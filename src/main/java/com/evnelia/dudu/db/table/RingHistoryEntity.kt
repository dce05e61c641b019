package com.evnelia.dudu.db.table

import androidx.annotation.Keep

/** A ring played, as the ring history stores it. */
@Keep
data class RingHistoryEntity(
    val musicId: String,
    val title: String,
    val artist: String,
    val album: String,
    val uri: String,
    val iconUri: String,
    val duration: Int,
    val versionCode: Int,
    val versionName: String,
    val isUpload: Boolean
)
