/*
 * One sheet entry: an icon of any type, a label and its action.
 */
package com.evnelia.dudu.repository.bean

data class MoreSheetBean(val icon: Any, val name: CharSequence, val type: BottomTypeEnum)
