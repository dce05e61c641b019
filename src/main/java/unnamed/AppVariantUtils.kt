package unnamed

import android.content.Context

/**
 * How this variant of the app lays out wallpaper cells.
 */
object AppVariantUtils {
    fun showSizeInBrackets(context: Context) = false

    fun useSquareCover(context: Context) = false

    fun useFixedBannerHeight(context: Context) = false
}
