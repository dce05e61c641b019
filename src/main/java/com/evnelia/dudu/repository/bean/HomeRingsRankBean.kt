package com.evnelia.dudu.repository.bean

/**
 * 铃声分类; an empty bean (no type) is an ad slot.
 */
data class HomeRingsRankBean(
    val type: String? = null,
    val type_name: String? = null,
    val simg: String? = null,
    val simg_active: String? = null
)
