package unnamed

import com.cssq.base.util.Utils
import com.evnelia.dudu.util.DownLoadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Keeps video wallpapers in the app's files, one file per URL, for the live wallpaper to play.
 */
object WallpaperDownloader {

    /**
     * Starts fetching url unless it is kept already; onDone gets the file, or null when the
     * download failed, on the main thread.
     */
    fun download(url: String, onDone: (File?) -> Unit = {}): File {
        val file = File(Utils.getApp().filesDir, "wallpaper/" + WallpaperHelper.getFileName(url) + ".mp4")
        CoroutineScope(Dispatchers.Main).launch {
            val ok = file.isFile || withContext(Dispatchers.IO) { runCatching { DownLoadManager.fetch(url, file) }.isSuccess }
            onDone(if (ok) file else null)
        }
        return file
    }
}
