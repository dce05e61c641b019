package unnamed

import android.app.WallpaperManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/** Where an image wallpaper goes. */
enum class WallpaperType {
    DesktopWallpaper,
    DesktopAndLockWallpaper
}

/**
 * Sets an image from a URL as the system wallpaper through WallpaperManager.
 */
object WallpaperHelper {
    val instance get() = this

    /** The file name of a URL without its extension, e.g. "a1b2" for ".../a1b2.jpg?x=1". */
    fun getFileName(url: String): String =
        url.substringBefore('?').substringAfterLast('/').substringBeforeLast('.').ifEmpty { url.hashCode().toString() }

    /**
     * Fetches the image and sets it; callback gets the message to show, on the main thread.
     */
    fun setWallpaper(activity: AppCompatActivity, url: String, type: WallpaperType, callback: (String) -> Unit) {
        val manager = WallpaperManager.getInstance(activity.applicationContext)
        activity.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    URL(url).openStream().use {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val which = if (type == WallpaperType.DesktopWallpaper) WallpaperManager.FLAG_SYSTEM
                            else WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
                            manager.setStream(it, null, true, which)
                        } else {
                            manager.setStream(it)
                        }
                    }
                }
            }
            callback(if (result.isSuccess) "壁纸设置成功" else "壁纸设置失败")
        }
    }
}
