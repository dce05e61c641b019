/*
 * Lists the device's audio by querying the media store's external audio table on the IO
 * dispatcher, and maps each row, sorted by title, to a Song.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore
import com.evnelia.dudu.repository.bean.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The audio files on the device, read from the system's media store. */
object LocalSongHelper {

    suspend fun getLocalSongs(context: Context): List<Song> = withContext(Dispatchers.IO) {
        val columns = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION
        )
        val songs = mutableListOf<Song>()
        // When query returns no cursor, the list stays empty; use closes the cursor after reading.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Audio.Media.TITLE
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Indexes follow the columns array (title, artist, path, duration), and a null
                // text becomes an empty string.
                songs.add(Song(cursor.getString(0) ?: "", cursor.getString(1) ?: "", cursor.getString(2) ?: "", cursor.getInt(3)))
            }
        }
        songs
    }
}
