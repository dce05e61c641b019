package com.evnelia.dudu.util

import android.app.Activity
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * Fetches a file from its address into a folder off the main thread, and answers on the main
 * thread. A file already there is not fetched again.
 */
object DownLoadManager {

    interface Callback {
        fun onSuccess(filePath: String, fileUrl: String)

        fun onCached(filePath: String, fileUrl: String)

        fun onError(filePath: String, fileUrl: String)

        fun cancel()
    }

    fun download(activity: Activity, url: String, fileName: String, dirPath: String, callback: Callback) {
        val file = File(dirPath, fileName)
        if (file.length() > 0) {
            callback.onCached(file.absolutePath, url)
            return
        }
        thread {
            val saved = runCatching { fetch(url, file) }.isSuccess
            activity.runOnUiThread {
                if (saved) callback.onSuccess(file.absolutePath, url) else callback.onError(file.absolutePath, url)
            }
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
