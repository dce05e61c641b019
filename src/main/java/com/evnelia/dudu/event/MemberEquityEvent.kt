package com.evnelia.dudu.event

/** The user was given free member time (会员权益); the Mine page counts it down. */
class MemberEquityEvent
