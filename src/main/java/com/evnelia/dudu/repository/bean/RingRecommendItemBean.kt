/*
 * A ring in a list; every field is nullable except isPlaying, the one mutable field, which is
 * false by default.
 */
package com.evnelia.dudu.repository.bean

data class RingRecommendItemBean(
    val id: String? = null,
    val audiourl: String? = null,
    val imgurl: String? = null,
    val title: String? = null,
    val singer: String? = null,
    val duration: String? = null,
    val listencount: String? = null,
    val aword: String? = null,
    var isPlaying: Boolean = false
)
