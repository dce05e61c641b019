package com.evnelia.dudu.repository.bean

/**
 * 支付宝订单; status stays "unpaid" until the payment is confirmed.
 */
data class VipPayZfbBean(val orderNo: String? = null, val orderInfo: String? = null, val status: String? = null)
