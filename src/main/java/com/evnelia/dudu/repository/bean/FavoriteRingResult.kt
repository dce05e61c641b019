package com.evnelia.dudu.repository.bean

/**
 * 我的收藏; media_id is the ring or video id, audio_url its media file.
 */
data class FavoriteRingResult(val list: List<Item>? = null, val total: Int = 0) {
    data class Item(
        val media_id: String? = null,
        val title: String? = null,
        val singer: String? = null,
        val img_url: String? = null,
        val audio_url: String? = null,
        val listen_count: String? = null,
        val duration: String? = null
    )
}
