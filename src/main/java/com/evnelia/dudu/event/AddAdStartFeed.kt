package com.evnelia.dudu.event

/** Feed ads are to show again (posted when a temporary ad-free time ends). */
class AddAdStartFeed
