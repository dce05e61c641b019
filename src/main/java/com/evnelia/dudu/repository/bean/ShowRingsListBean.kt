/*
 * A nullable list of ring items and a total that defaults to 0.
 */
package com.evnelia.dudu.repository.bean

data class ShowRingsListBean(val data: List<RingRecommendItemBean>? = null, val total: Int = 0)
