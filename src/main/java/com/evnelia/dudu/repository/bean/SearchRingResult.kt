/*
 * Ring search hits and a total, defaulting to null and 0.
 */
package com.evnelia.dudu.repository.bean

data class SearchRingResult(val data: List<RingRecommendItemBean>? = null, val total: Int = 0)
