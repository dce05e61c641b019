package com.evnelia.dudu.event

/** Feed ads are to stay hidden. */
class RemoveAdStartFeed
