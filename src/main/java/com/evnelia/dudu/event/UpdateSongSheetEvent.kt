package com.evnelia.dudu.event

/** A song sheet (铃单) was edited: its name, description and cover now. */
data class UpdateSongSheetEvent(val name: String, val desc: String, val url: String)
