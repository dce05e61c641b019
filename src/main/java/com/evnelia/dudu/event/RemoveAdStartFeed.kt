package com.evnelia.dudu.event

/** Feed ads are hidden while the user holds member rights. */
class RemoveAdStartFeed
