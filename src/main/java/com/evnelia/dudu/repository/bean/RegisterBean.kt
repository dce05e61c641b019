/*
 * A mobile number and its isRegister flag, which defaults to 0.
 */
package com.evnelia.dudu.repository.bean

data class RegisterBean(val mobile: String? = null, val isRegister: Int = 0)
