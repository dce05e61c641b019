/*
 * Pairs a MusicItem with the mutable select flag RingListAdapter highlights.
 */
package com.evnelia.dudu.ui.play.adapter

import androidx.annotation.Keep
import snow.player.audio.MusicItem

@Keep
data class RingListModel(val musicItem: MusicItem, var select: Boolean)
