package com.evnelia.dudu.repository.bean

/**
 * 微信订单; status stays "unpaid" until the payment is confirmed.
 */
data class VipPayWechatBean(val orderNo: String? = null, val prepayId: String? = null, val status: String? = null)
