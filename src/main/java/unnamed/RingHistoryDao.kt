package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.cssq.base.util.Utils
import com.evnelia.dudu.db.table.CrbtHistoryEntity
import com.evnelia.dudu.db.table.RingHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The rings and crbts played, newest last, in the app's SQLite database. */
class HistoryDatabase(context: Context) : SQLiteOpenHelper(context, "history.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        for (table in listOf(RING_TABLE, CRBT_TABLE)) {
            db.execSQL(
                "CREATE TABLE $table (id INTEGER PRIMARY KEY AUTOINCREMENT, musicId TEXT, title TEXT, artist TEXT, " +
                    "album TEXT, uri TEXT, iconUri TEXT, duration INTEGER, versionCode INTEGER, versionName TEXT, isUpload INTEGER)"
            )
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        const val RING_TABLE = "ring_history"
        const val CRBT_TABLE = "crbt_history"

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
            }
            synchronized(this@Companion) {
                HistoryDatabase(Utils.getApp()).use { it.writableDatabase.insert(table, null, values) }
            }
        }
    }
}

object RingHistoryDao {
    suspend fun insert(entity: RingHistoryEntity) = HistoryDatabase.insert(HistoryDatabase.RING_TABLE, entity)
}

object CrbtHistoryDao {
    suspend fun insert(entity: CrbtHistoryEntity) = HistoryDatabase.insert(HistoryDatabase.CRBT_TABLE, entity)
}
