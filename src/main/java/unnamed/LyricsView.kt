package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Lyrics in LRC lines ("[01:02.50]text"): from the line at the playing time on, or the label
 * while no lyrics are loaded.
 */
class LyricsView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var lines: List<Pair<Long, String>> = emptyList()
    private var label = ""

    /** True while loaded lyrics follow the playing time. */
    val isRunning: Boolean
        get() = lines.isNotEmpty()

    fun setLabel(label: String) {
        this.label = label
        if (!isRunning) text = label
    }

    fun loadLyrics(lyrics: String?) {
        lines = lyrics.orEmpty().lines().mapNotNull { line ->
            LINE.find(line)?.destructured?.let { (min, sec, words) ->
                (min.toLong() * 60_000 + (sec.toDouble() * 1000).toLong()) to words.trim()
            }
        }
        if (isRunning) seekTo(0) else text = label
    }

    /** [time] in milliseconds. */
    fun seekTo(time: Long) {
        val current = lines.indexOfLast { it.first <= time }.coerceAtLeast(0)
        text = lines.drop(current).joinToString("\n") { it.second }
    }

    private companion object {
        val LINE = Regex("""^\[(\d+):(\d+(?:\.\d+)?)](.*)""")
    }
}
