package unnamed

/** A cell of the wallpaper grid; localImageRes is -1 unless the image is a drawable of the app. */
data class WallpaperItem(
    val id: String,
    val imageUrl: String,
    val videoUrl: String = "",
    val name: String = "",
    val size: String = "",
    val isFlagged: Boolean = false,
    val isCropped: Boolean = false,
    val localImageRes: Int = -1,
    var itemType: String = "",
)
