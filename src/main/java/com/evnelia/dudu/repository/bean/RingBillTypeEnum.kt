/*
 * The two ring bill kinds; BILL is RingBillBean's default.
 */
package com.evnelia.dudu.repository.bean

enum class RingBillTypeEnum { CREATE, BILL }
