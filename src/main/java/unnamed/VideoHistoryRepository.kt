/*
 * Keeps played videos in a table of its own SQLiteOpenHelper, keyed by videoId. It opens and
 * closes the helper for each call, on Dispatchers.IO, while holding the object's lock, so one
 * insert or read runs at a time. insert replaces any row with the same videoId. getList orders
 * rows by rowid, newest first, and turns nulls into empty strings.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.cssq.base.util.Utils
import com.evnelia.dudu.db.table.VideoHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The videos played, newest first, in the app's SQLite database; a video played again moves to the top. */
object VideoHistoryRepository {
    private const val TABLE = "video_history"
    /**
     * This order must match the listOf in insert and the s[0]..s[7] indices in getList; the two
     * boolean columns are handled apart.
     */
    private val columns = arrayOf("videoId", "title", "coverImgUrl", "videoUrl", "listencount", "collectCount", "isCollect", "userId")

    private class Database(context: Context) : SQLiteOpenHelper(context, "video_history.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE (videoId TEXT PRIMARY KEY, title TEXT, coverImgUrl TEXT, videoUrl TEXT, listencount TEXT, " +
                    "collectCount TEXT, isCollect TEXT, userId TEXT, loginState INTEGER, isUpload INTEGER)"
            )
        }

        // Version 1 is the only schema, so no upgrade step exists.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    suspend fun insert(entity: VideoHistoryEntity) = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            entity.run { listOf(videoId, title, coverImgUrl, videoUrl, listencount, collectCount, isCollect, userId) }
                .forEachIndexed { i, value -> put(columns[i], value) }
            put("loginState", entity.loginState)
            put("isUpload", entity.isUpload)
        }
        synchronized(this@VideoHistoryRepository) {
            // CONFLICT_REPLACE deletes the row with the same videoId and inserts a new one with a
            // new, larger rowid, which moves a replayed video to the top of getList.
            Database(Utils.getApp()).use { it.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) }
        }
    }

    /** The newest limit rows. */
    suspend fun getList(limit: Int): List<VideoHistoryEntity> = withContext(Dispatchers.IO) {
        synchronized(this@VideoHistoryRepository) {
            Database(Utils.getApp()).use { db ->
                db.readableDatabase.query(TABLE, null, null, null, null, null, "rowid DESC", limit.toString()).use { c ->
                    List(c.count) {
                        c.moveToPosition(it)
                        // A null text column becomes "".
                        val s = columns.map { name -> c.getString(c.getColumnIndexOrThrow(name)) ?: "" }
                        // loginState and isUpload count as true only when they are stored as 1.
                        VideoHistoryEntity(
                            s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7],
                            c.getInt(c.getColumnIndexOrThrow("loginState")) == 1, c.getInt(c.getColumnIndexOrThrow("isUpload")) == 1
                        )
                    }
                }
            }
        }
    }
}
