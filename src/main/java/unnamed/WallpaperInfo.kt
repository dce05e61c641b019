package unnamed

import com.evnelia.dudu.ui.wallpaper.model.BaseWallpaperModel

/** A static wallpaper of a category list, under the names its response gives. */
class WallpaperInfo(preview_url: String, name: String, collect_num: Int, is_collected: Int, staticWallpaperStr: String) :
    BaseWallpaperModel(preview_url, staticWallpaperStr, is_collected, name, collect_num)
