/*
 * A VIP plan offer: id, title, price and fake_price, all nullable.
 */
package com.evnelia.dudu.repository.bean

data class VipComboModel(
    val id: String? = null,
    val title: String? = null,
    val price: String? = null,
    val fake_price: String? = null
)
