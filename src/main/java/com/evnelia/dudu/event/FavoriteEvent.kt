package com.evnelia.dudu.event

/** A favourite list to reload: 1 rings, 2 videos. */
data class FavoriteEvent(val type: Int)
