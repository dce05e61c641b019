/*
 * Both parse through Color.parseColor, which throws IllegalArgumentException for text it cannot
 * read.
 */
package unnamed

import android.graphics.Color

fun String.toColor(): Int = Color.parseColor(this)

object ColorUtils {
    fun parseColor(color: String): Int = Color.parseColor(color)
}
