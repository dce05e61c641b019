package com.evnelia.dudu.util

import com.cssq.base.base.AdBaseActivity
import unnamed.RingSetter

object ShareUtil {

    /** Sets the sound of a video as the phone's default sound of type (RingtoneManager.TYPE_*). */
    fun setVideoRingtone(type: Int, title: String, id: String, url: String, activity: AdBaseActivity<*, *>) =
        RingSetter.setDefault(activity, type, url, title)
}
