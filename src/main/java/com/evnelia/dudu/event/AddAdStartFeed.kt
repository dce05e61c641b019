package com.evnelia.dudu.event

/** Feed ads are shown again (the free member time has ended). */
class AddAdStartFeed
