package unnamed

/** A list item shown by its thumbnail. */
interface NewestVideoModel {
    val thumbnail: String
}

/** A video wallpaper of a category; its preview image is its thumbnail. */
data class TrendsWallpaper(
    val id: Int,
    val url: String,
    val name: String,
    val previewUrl: String,
    val type: Int,
    val collectNum: Int,
    val isCopyright: Boolean,
) : NewestVideoModel {
    override val thumbnail get() = previewUrl
}
