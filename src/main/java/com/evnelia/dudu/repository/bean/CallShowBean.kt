package com.evnelia.dudu.repository.bean

/**
 * 来电秀: the stored file, its video, and whether it plays without sound.
 */
data class CallShowBean(val path: String, val video: VideoBean, val videoOnly: Boolean)
