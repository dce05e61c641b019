/*
 * Reads, adds and clears sleep-timer records in a table of HistoryDatabase, opening a new helper
 * for each call and closing it through use. The database work runs on the caller's thread. watch
 * observes a PlayerViewModel's sleep-timer LiveData: it stamps the time when the timer starts and
 * writes a record through add when the timer stops.
 */
package unnamed

import android.content.ContentValues
import com.cssq.base.util.Utils
import com.evnelia.dudu.ui.wallpaper.model.SleepBean
import snow.player.PlayerClient
import snow.player.lifecycle.PlayerViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 睡眠记录: each run of the player's sleep timer, from its start to its end or cancel, in the app's
 * SQLite database.
 */
object SleepHistoryStore {
    val instance get() = this

    /**
     * The client being watched; a second watch on the same client returns early, so it adds no
     * second observer and writes no doubled records.
     */
    private var watched: PlayerClient? = null

    /** The records, the latest first. */
    fun getHistory(): List<SleepBean> = HistoryDatabase(Utils.getApp()).use { helper ->
        helper.readableDatabase.rawQuery(
            "SELECT startTime, endTime, duration, title FROM ${HistoryDatabase.SLEEP_TABLE} ORDER BY id DESC", null
        ).use { c ->
            List(c.count) {
                c.moveToPosition(it)
                // Columns are read by index in the order the SELECT names them.
                SleepBean(c.getString(0), c.getString(1), c.getString(2), c.getString(3))
            }
        }
    }

    fun add(bean: SleepBean) {
        val values = ContentValues().apply {
            put("startTime", bean.startTime)
            put("endTime", bean.endTime)
            put("duration", bean.duration)
            put("title", bean.title)
        }
        HistoryDatabase(Utils.getApp()).use { it.writableDatabase.insert(HistoryDatabase.SLEEP_TABLE, null, values) }
    }

    fun clear() {
        HistoryDatabase(Utils.getApp()).use { it.writableDatabase.delete(HistoryDatabase.SLEEP_TABLE, null, null) }
    }

    /** Records the sleep timer of the player that [playerViewModel] is joined to; once per player. */
    fun watch(playerViewModel: PlayerViewModel) {
        val client = playerViewModel.getPlayerClient()
        if (watched === client) return
        watched = client
        // start stays 0 until the timer is seen starting, so a false that arrives first, such as
        // the observer's initial value, writes nothing.
        var start = 0L
        playerViewModel.getSleepTimerStarted().observeForever { started ->
            if (started) {
                start = System.currentTimeMillis()
            } else if (start > 0) {
                val end = System.currentTimeMillis()
                val format = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                add(
                    SleepBean(
                        format.format(Date(start)), format.format(Date(end)), "${(end - start) / 60_000}分钟",
                        client.getPlayingMusicItem()?.title ?: "睡眠定时"
                    )
                )
                // Cleared so that a repeated false does not write a second record.
                start = 0L
            }
        }
    }
}
