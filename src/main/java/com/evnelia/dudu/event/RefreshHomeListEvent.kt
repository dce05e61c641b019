package com.evnelia.dudu.event

/** Asks the home list of the given type to reload. */
class RefreshHomeListEvent(val type: Int)
