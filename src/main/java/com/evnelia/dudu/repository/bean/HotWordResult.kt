/*
 * Wraps a nullable list of hot-word strings.
 */
package com.evnelia.dudu.repository.bean

data class HotWordResult(val data: List<String>? = null)
