package unnamed

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.util.DownloadHelper

/** Sets a ring as the phone's ringtone, notification sound or alarm. */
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
                // the system settings hold the default sounds, which the app may change only when allowed
                if (!Settings.System.canWrite(activity)) {
                    ToastUtil.showShort("请允许修改系统设置后再设置铃声")
                    activity.startActivity(
                        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${activity.packageName}"))
                    )
                    return@setItems
                }
                DownloadHelper.save(activity, uri, title) { path ->
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DATA, path)
                        put(MediaStore.MediaColumns.TITLE, title)
                        put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
                        put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
                        put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true)
                        put(MediaStore.Audio.AudioColumns.IS_ALARM, true)
                    }
                    val ringUri = activity.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                    if (ringUri == null) {
                        ToastUtil.showShort("设置失败，请稍后重试")
                        return@save
                    }
                    RingtoneManager.setActualDefaultRingtoneUri(activity, types.values.elementAt(which), ringUri)
                    ToastUtil.showShort("设置成功")
                }
            }
            .show()
    }
}
