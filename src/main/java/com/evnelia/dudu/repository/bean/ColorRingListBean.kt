/*
 * A nullable list of ring items and a total, which defaults to 0.
 */
package com.evnelia.dudu.repository.bean

data class ColorRingListBean(val data: List<RingRecommendItemBean>? = null, val total: Int = 0)
