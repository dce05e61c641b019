package com.evnelia.dudu.repository.bean

/**
 * 视频详情; is_collect is 1 when the user has collected the video.
 */
class VideoDetailBean(
    val id: String = "",
    val title: String = "",
    val coverImgUrl: String = "",
    val videoUrl: String = "",
    val listencount: String = "",
    val collectCount: String = "",
    private val is_collect: Int = 0
) {
    fun is_collect(): Int = is_collect
}
