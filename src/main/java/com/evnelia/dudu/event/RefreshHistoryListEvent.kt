package com.evnelia.dudu.event

/** A history list to reload: 0 rings, 1 crbt, 2 videos. */
data class RefreshHistoryListEvent(val type: Int)
