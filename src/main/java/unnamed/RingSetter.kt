package unnamed

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.util.DownloadHelper
import java.io.File

/** Sets a ring, or a video's sound, as the phone's ringtone, notification sound or alarm. */
object RingSetter {
    private val types = linkedMapOf(
        "设为来电铃声" to RingtoneManager.TYPE_RINGTONE,
        "设为通知铃声" to RingtoneManager.TYPE_NOTIFICATION,
        "设为闹钟铃声" to RingtoneManager.TYPE_ALARM
    )

    fun setRing(
        activity: AdBaseActivity<*, *>,
        view: View,
        uri: String,
        title: String,
        musicId: String,
        fragmentManager: FragmentManager
    ) {
        AlertDialog.Builder(activity)
            .setItems(types.keys.toTypedArray()) { _, which ->
                setDefault(activity, types.values.elementAt(which), uri, title)
            }
            .show()
    }

    /** Fetches [url] and makes its sound the phone's default sound of [type] (RingtoneManager.TYPE_*). */
    fun setDefault(activity: FragmentActivity, type: Int, url: String, title: String) {
        // the system settings hold the default sounds, which the app may change only when allowed
        if (!Settings.System.canWrite(activity)) {
            ToastUtil.showShort("请允许修改系统设置后再设置铃声")
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${activity.packageName}"))
            )
            return
        }
        // from Android 10 on the media store places the item and the app writes the sound into it, so it fetches the
        // file for itself; before, the item is the file fetched into the Ringtones folder
        val scoped = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        DownloadHelper.save(activity, url, title, if (scoped) activity.cacheDir else null) { path ->
            val file = File(path)
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.TITLE, title)
                // a video's sound is the audio of its mp4 file
                put(MediaStore.MediaColumns.MIME_TYPE, if (file.extension == "mp4") "audio/mp4" else "audio/mpeg")
                put(MediaStore.Audio.AudioColumns.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE)
                put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION)
                put(MediaStore.Audio.AudioColumns.IS_ALARM, type == RingtoneManager.TYPE_ALARM)
                if (scoped) {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
                } else {
                    put(MediaStore.MediaColumns.DATA, path)
                }
            }
            val ringUri = activity.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            if (ringUri == null) {
                ToastUtil.showShort("设置失败，请稍后重试")
                return@save
            }
            if (scoped) {
                activity.contentResolver.openOutputStream(ringUri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            }
            RingtoneManager.setActualDefaultRingtoneUri(activity, type, ringUri)
            ToastUtil.showShort("设置成功")
        }
    }
}
