package unnamed

import android.view.View

/** A wallpaper row of the ad-mixed lists; position is its index among the wallpapers. */
class Wallpaper(val imageUrl: String, var position: Int = 0)

interface OnWallpaperClickListener {
    fun onItemClick(view: View, item: Wallpaper, position: Int)
}
