/*
 * Wraps a nullable list of recommended ring items.
 */
package com.evnelia.dudu.repository.bean

data class RingRecommendBean(val list: List<RingRecommendItemBean>? = null)
