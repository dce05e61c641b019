package com.evnelia.dudu.event

/** How many rings the device holds, posted each time the local list is read. */
class LocalMusicCountEvent(val count: Int)
