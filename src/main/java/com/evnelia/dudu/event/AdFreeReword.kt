package com.evnelia.dudu.event

/** A ring was freed of its reward video. */
class AdFreeReword
