/*
 * A category tab; VerticalRingTabAdapter shows simg_active when the tab is selected and simg
 * otherwise.
 */
package com.evnelia.dudu.repository.bean

data class HomeTabBean(val type: String?, val type_name: String?, val simg: String?, val simg_active: String?)
