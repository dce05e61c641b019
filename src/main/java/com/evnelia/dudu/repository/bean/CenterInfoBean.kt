package com.evnelia.dudu.repository.bean

/**
 * 个人中心
 */
data class CenterInfoBean(
    val id: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val mobile: String? = null
)
