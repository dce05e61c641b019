/*
 * is_forever_vip is private and read only through isForeverVip(); every field has a default.
 */
package com.evnelia.dudu.repository.bean

/**
 * 会员信息
 */
class MemberInfo(
    val is_member: Int = 0,
    private val is_forever_vip: Int = 0,
    val expire_time: String? = null
) {
    fun isForeverVip(): Int = is_forever_vip
}
