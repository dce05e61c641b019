/*
 * An id and a name, both nullable and null by default.
 */
package com.evnelia.dudu.repository.bean

data class ColsBean(val id: String? = null, val name: String? = null)
