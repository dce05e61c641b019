/*
 * Each field is a non-null String that defaults to empty, and the parcel code below keeps it that
 * way.
 */
package com.evnelia.dudu.repository.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 视频; handed between screens both as Parcelable and as Serializable. isCollect is "1" when
 * collected.
 */
data class VideoBean(
    val id: String = "",
    val title: String = "",
    val coverImgUrl: String = "",
    val videoUrl: String = "",
    val listencount: String = "",
    val collectCount: String = "",
    val isCollect: String = ""
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the seven strings in constructor order; createFromParcel must read them back in
        // that same order.
        listOf(id, title, coverImgUrl, videoUrl, listencount, collectCount, isCollect).forEach(dest::writeString)
    }

    companion object CREATOR : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(source: Parcel): VideoBean {
            // Reads seven strings in write order; a null read becomes an empty string, so each
            // field stays non-null.
            val s = List(7) { source.readString() ?: "" }
            return VideoBean(s[0], s[1], s[2], s[3], s[4], s[5], s[6])
        }

        override fun newArray(size: Int): Array<VideoBean?> = arrayOfNulls(size)
    }
}
