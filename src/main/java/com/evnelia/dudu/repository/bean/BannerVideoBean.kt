/*
 * One banner video from the server; every field is nullable.
 */
package com.evnelia.dudu.repository.bean

data class BannerVideoBean(
    val id: String? = null,
    val title: String? = null,
    val coverImgUrl: String? = null,
    val videoUrl: String? = null
)
