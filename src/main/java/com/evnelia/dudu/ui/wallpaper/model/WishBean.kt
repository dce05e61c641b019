/*
 * Wish entry in which only stage can change after construction.
 */
package com.evnelia.dudu.ui.wallpaper.model

import androidx.annotation.Keep

/**
 * Because stage is part of equals and hashCode, changing it while the object sits in a hash set or
 * map key breaks lookups.
 */
@Keep
data class WishBean(
    val title: String,
    val tag: String,
    val date: String,
    var stage: Boolean
)
