/*
 * Video search hits, where both the list and each item in it may be null; collects_count and
 * is_collected default to 0.
 */
package com.evnelia.dudu.repository.bean

data class SearchVideoResult(val data: List<Item?>? = null, val total: Int = 0) {
    data class Item(
        val id: String? = null,
        val nm: String? = null,
        val pvurl: String? = null,
        val url: String? = null,
        val listencount: String? = null,
        val collects_count: Int = 0,
        val is_collected: Int = 0
    )
}
