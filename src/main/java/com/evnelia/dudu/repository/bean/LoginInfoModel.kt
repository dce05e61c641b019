package com.evnelia.dudu.repository.bean

/**
 * A token plus the user's profile fields, all nullable.
 */
data class LoginInfoModel(
    val token: String? = null,
    val id: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val mobile: String? = null
)
