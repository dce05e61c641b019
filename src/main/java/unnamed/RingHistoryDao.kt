/*
 * Stores play and download history in one SQLite file: three tables share one ring column layout
 * and a fourth holds sleep records. Each companion insert or query opens a fresh helper on the IO
 * dispatcher, holds the companion's lock and closes the helper when done. The objects at the end
 * tie each history kind to its table.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.cssq.base.util.Utils
import com.evnelia.dudu.db.table.CrbtHistoryEntity
import com.evnelia.dudu.db.table.RingDownloadEntity
import com.evnelia.dudu.db.table.RingHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The rings and crbts played and the rings downloaded, newest last, in the app's SQLite database. */
class HistoryDatabase(context: Context) : SQLiteOpenHelper(context, "history.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The ring, crbt and download tables get the same columns, so one insert and one query
        // serve all three.
        for (table in listOf(RING_TABLE, CRBT_TABLE, DOWNLOAD_TABLE)) {
            db.execSQL(
                "CREATE TABLE $table (id INTEGER PRIMARY KEY AUTOINCREMENT, musicId TEXT, title TEXT, artist TEXT, " +
                    "album TEXT, uri TEXT, iconUri TEXT, duration INTEGER, versionCode INTEGER, versionName TEXT, isUpload INTEGER, playCount INTEGER)"
            )
        }
        // Sleep rows have their own text columns, which the ring insert and query do not fit.
        db.execSQL("CREATE TABLE $SLEEP_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, startTime TEXT, endTime TEXT, duration TEXT, title TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val RING_TABLE = "ring_history"
        const val CRBT_TABLE = "crbt_history"
        const val DOWNLOAD_TABLE = "ring_download"
        const val SLEEP_TABLE = "sleep_history"

        suspend fun insert(table: String, entity: RingHistoryEntity) = withContext(Dispatchers.IO) {
            val values = ContentValues().apply {
                put("musicId", entity.musicId)
                put("title", entity.title)
                put("artist", entity.artist)
                put("album", entity.album)
                put("uri", entity.uri)
                put("iconUri", entity.iconUri)
                put("duration", entity.duration)
                put("versionCode", entity.versionCode)
                put("versionName", entity.versionName)
                put("isUpload", entity.isUpload)
                put("playCount", entity.playCount)
            }
            // The lock lets only one helper be open at a time across inserts and queries, and use
            // closes it after each call.
            synchronized(this@Companion) {
                HistoryDatabase(Utils.getApp()).use { it.writableDatabase.insert(table, null, values) }
            }
        }

        /** The rows of [table], one per ring, the latest first. */
        suspend fun query(table: String): List<RingHistoryEntity> = withContext(Dispatchers.IO) {
            synchronized(this@Companion) {
                // The subquery keeps only the highest id for each musicId, so a ring stored as
                // rows 2, 5 and 9 yields row 9 alone, and the rows then sort newest first.
                HistoryDatabase(Utils.getApp()).use { helper ->
                    helper.readableDatabase.rawQuery(
                        "SELECT * FROM $table WHERE id IN (SELECT MAX(id) FROM $table GROUP BY musicId) ORDER BY id DESC", null
                    ).use { c ->
                        List(c.count) {
                            c.moveToPosition(it)
                            // Indexes follow the CREATE TABLE order and skip id at 0; isUpload at
                            // 10 reads true only when the stored value is 1.
                            RingHistoryEntity(
                                c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6),
                                c.getInt(7), c.getInt(8), c.getString(9), c.getInt(10) == 1, c.getInt(11)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each insert adds a row, so repeated plays pile up, and getAll collapses them to one row per
 * ring.
 */
object RingHistoryDao {
    suspend fun insert(entity: RingHistoryEntity) = HistoryDatabase.insert(HistoryDatabase.RING_TABLE, entity)

    suspend fun getAll() = HistoryDatabase.query(HistoryDatabase.RING_TABLE)
}

/**
 * Downloads use the same layout and the same one-row-per-musicId reading.
 */
object RingDownloadDao {
    suspend fun insert(entity: RingDownloadEntity) = HistoryDatabase.insert(HistoryDatabase.DOWNLOAD_TABLE, entity)

    suspend fun getAll() = HistoryDatabase.query(HistoryDatabase.DOWNLOAD_TABLE)
}

/**
 * Crbt history offers only inserts.
 */
object CrbtHistoryDao {
    suspend fun insert(entity: CrbtHistoryEntity) = HistoryDatabase.insert(HistoryDatabase.CRBT_TABLE, entity)
}
