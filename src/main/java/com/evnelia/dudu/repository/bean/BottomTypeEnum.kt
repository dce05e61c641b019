package com.evnelia.dudu.repository.bean

/** A "more" sheet action: UPLOAD downloads the ring, RING sets it. */
enum class BottomTypeEnum { UPLOAD, RING, PLAY, COLLECT, REMOVE }
