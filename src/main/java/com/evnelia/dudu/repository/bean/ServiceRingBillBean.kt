package com.evnelia.dudu.repository.bean

/**
 * 铃单 as the server keeps it
 */
data class ServiceRingBillBean(
    val id: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val headUrl: String? = null,
    val count: Int = 0
)
