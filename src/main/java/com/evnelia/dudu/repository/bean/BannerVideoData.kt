/*
 * Wraps a list of banner videos; the list itself may be null.
 */
package com.evnelia.dudu.repository.bean

data class BannerVideoData(val data: List<BannerVideoBean>? = null)
