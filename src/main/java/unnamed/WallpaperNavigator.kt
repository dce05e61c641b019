package unnamed

import android.content.Intent
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.evnelia.dudu.ui.newwallpaper.activity.VideoBrowseActivity
import com.evnelia.dudu.ui.wallpaper.activity.ImageViewPreviewActivity

/**
 * Opens the wallpaper screens: the image preview and the video wallpaper player.
 */
object WallpaperNavigator {
    private var lastClick = 0L

    /** False for a tap that follows the last allowed one within half a second. */
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < 500) return false
        lastClick = now
        return true
    }

    fun openVideo(activity: FragmentActivity, name: String, videoUrl: String) {
        activity.startActivity(
            Intent(activity, VideoBrowseActivity::class.java).putExtra("title", name).putExtra("url", videoUrl)
        )
    }

    /**
     * Pages through list from position; wallpaperType goes to the preview as its "type", and isAd
     * tells it that an ad was shown already.
     */
    fun openPreview(
        activity: FragmentActivity,
        list: List<ImageItem>,
        isAd: Boolean = false,
        position: Int = 0,
        wallpaperType: Int,
        isLive: Boolean,
    ) {
        activity.startActivity(
            Intent(activity, ImageViewPreviewActivity::class.java)
                .putParcelableArrayListExtra("list", ArrayList(list))
                .putExtra("type", wallpaperType)
                .putExtra("position", position)
                .putExtra("isAd", isAd)
        )
    }
}
