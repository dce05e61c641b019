/*
 * A list cell: type 1 holds a video, and type 2, an ad, holds null.
 */
package com.evnelia.dudu.repository.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class VideoMultiItem(val videoBean: VideoBean?, override val itemType: Int) : MultiItemEntity
