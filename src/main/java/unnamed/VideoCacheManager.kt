package unnamed

import android.content.Context
import java.io.File
import java.net.URL
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Fetches the videos of the pages around the one playing into the app's cache, one at a time, so
 * that a page plays from its local file once that is in. Fetching stops while the pager scrolls.
 */
class VideoCacheManager private constructor(context: Context) {
    private val dir = File(context.cacheDir, "video-cache")
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
    private val tasks = LinkedHashMap<String, Task>()

    private inner class Task(val url: String, val position: Int) : Runnable {
        @Volatile
        var cancelled = false
        var future: Future<*>? = null

        fun execute() {
            if (isCached(url)) return
            cancelled = false
            if (future?.isDone != false) future = executor.submit(this)
        }

        override fun run() {
            val part = File(dir, fileName(url) + ".part")
            try {
                dir.mkdirs()
                URL(url).openStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (!cancelled) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                        }
                    }
                }
                if (!cancelled) part.renameTo(file(url))
            } catch (e: Exception) {
            } finally {
                part.delete()
            }
        }
    }

    private fun fileName(url: String) = UUID.nameUUIDFromBytes(url.toByteArray()).toString()

    private fun file(url: String) = File(dir, fileName(url) + ".mp4")

    fun preload(url: String?, position: Int) {
        if (url.isNullOrEmpty() || tasks.containsKey(url)) return
        tasks[url] = Task(url, position).also { it.execute() }
    }

    fun remove(url: String?) {
        tasks.remove(url)?.cancelled = true
    }

    /** While scrolling toward lower positions (reverse) the pages below stop fetching, else those above. */
    fun pausePreload(position: Int, reverse: Boolean) {
        tasks.values.filter { if (reverse) it.position >= position else it.position <= position }
            .forEach { it.cancelled = true }
    }

    /** Fetches again the pages ahead of position in the direction of the scroll. */
    fun resumePreload(position: Int, reverse: Boolean) {
        tasks.values.filter { if (reverse) it.position < position else it.position > position }
            .forEach { it.execute() }
    }

    fun isCached(url: String?): Boolean = !url.isNullOrEmpty() && file(url).isFile

    fun getCachedPath(url: String?): String? = if (isCached(url)) file(url!!).absolutePath else null

    /** The local file once it is in, else the address itself. */
    fun getPlayUrl(url: String?): String = getCachedPath(url) ?: url ?: ""

    companion object {
        @Volatile
        private var instance: VideoCacheManager? = null

        fun getInstance(context: Context): VideoCacheManager = instance ?: synchronized(this) {
            instance ?: VideoCacheManager(context.applicationContext).also { instance = it }
        }
    }
}
