package com.evnelia.dudu.ui.crbt.viewmodel

/**
 * 彩铃分类
 */
data class ColorRingModel(val id: String? = null, val name: String? = null)
