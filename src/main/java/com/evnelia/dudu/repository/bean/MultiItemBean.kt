package com.evnelia.dudu.repository.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 列表项: itemType 1 carries data, itemType 2 is an ad row with data null.
 */
class MultiItemBean(val data: Any?, override val itemType: Int) : MultiItemEntity
