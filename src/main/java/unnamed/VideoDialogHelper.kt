package unnamed

import android.app.AlertDialog
import android.media.RingtoneManager
import androidx.fragment.app.FragmentManager
import com.cssq.base.base.AdBaseActivity
import com.evnelia.dudu.util.ShareUtil

/** The menu of a video: its sound as the ringtone, the notification sound or the alarm. */
object VideoDialogHelper {
    private val types = linkedMapOf(
        "设为来电铃声" to RingtoneManager.TYPE_RINGTONE,
        "设为通知铃声" to RingtoneManager.TYPE_NOTIFICATION,
        "设为闹钟铃声" to RingtoneManager.TYPE_ALARM
    )

    fun show(url: String, title: String, id: String, activity: AdBaseActivity<*, *>, fragmentManager: FragmentManager) {
        AlertDialog.Builder(activity).setTitle(title)
            .setItems(types.keys.toTypedArray()) { _, which ->
                ShareUtil.setVideoRingtone(types.values.elementAt(which), title, id, url, activity)
            }
            .show()
    }
}
