package com.evnelia.dudu.event

/** WeChat's answer to a sign-in request: the auth code; type 1 is a login. */
class WeChatAuthEvent(val code: String, val type: Int)
