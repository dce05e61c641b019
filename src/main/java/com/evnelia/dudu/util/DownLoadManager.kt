package com.evnelia.dudu.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * Downloads a URL into a folder; a file already there is not fetched again.
 */
object DownLoadManager {
    val instance get() = this

    interface DownloadListener {
        fun onSuccess(filePath: String, fileUrl: String)
        fun onFail(filePath: String, fileUrl: String)
        fun onDownloaded(filePath: String, fileUrl: String)
        fun cancel()
    }

    /** The listener is called on the main thread. */
    fun download(activity: FragmentActivity, url: String, fileName: String, dirPath: String, listener: DownloadListener) {
        val file = File(dirPath, fileName)
        if (file.isFile) {
            listener.onDownloaded(file.path, url)
            return
        }
        activity.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { runCatching { fetch(url, file) } }
            if (result.isSuccess) listener.onSuccess(file.path, url) else listener.onFail(file.path, url)
        }
    }

    /** Blocking: writes url to file through a temporary file, so a broken transfer leaves none. */
    fun fetch(url: String, file: File) {
        file.parentFile?.mkdirs()
        val part = File.createTempFile(file.name, ".part", file.parentFile)
        URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
        if (!part.renameTo(file)) error("cannot write $file")
    }
}
