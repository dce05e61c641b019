package com.evnelia.dudu.db.table

import androidx.annotation.Keep
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean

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
    val isUpload: Boolean,
    val playCount: Int = 0
) {
    /** The ring as the ring lists show and play it. */
    fun toRingtoneBean() = RingtoneBean(musicId, uri, iconUri, title, artist, duration.toString(), playCount.toString(), album)
}
