package com.evnelia.dudu.event

/** The main page to show, by its tab position. */
data class CurrentPositionEvent(val position: Int)
