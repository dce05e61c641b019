/*
 * Holds one wallpaper entry, with snake_case property names that match the serialized keys
 * directly, and @Keep stops shrinking from renaming them.
 */
package com.evnelia.dudu.ui.wallpaper.model

import androidx.annotation.Keep

@Keep
data class Data(
    val collect_num: Int,
    val create_time: String,
    val id: Int,
    val is_collected: Int,
    val name: String,
    val sort: Int,
    val update_time: String,
    val url: String,
    val wallpaper_class_id: Int
)
