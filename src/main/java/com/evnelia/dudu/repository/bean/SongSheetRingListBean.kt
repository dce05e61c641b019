package com.evnelia.dudu.repository.bean

/**
 * 铃单里的铃声
 */
data class SongSheetRingListBean(val list: List<RingRecommendItemBean>? = null, val total: Int = 0)
