package com.evnelia.dudu.repository.bean

data class RingBillBean(
    val type: RingBillTypeEnum = RingBillTypeEnum.BILL,
    val id: String? = null,
    val title: String? = null,
    val count: Int? = null,
    val headUrl: String? = null
)
