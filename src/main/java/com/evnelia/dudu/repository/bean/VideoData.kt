/*
 * A nullable list of videos and a total that defaults to 0.
 */
package com.evnelia.dudu.repository.bean

data class VideoData(val data: List<VideoBean>? = null, val total: Int = 0)
