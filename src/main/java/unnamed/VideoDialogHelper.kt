package unnamed

import androidx.fragment.app.FragmentManager
import com.cssq.base.base.AdBaseActivity

/** The menu of a video: its sound as the ringtone, the notification sound or the alarm. */
object VideoDialogHelper {
    fun show(url: String, title: String, id: String, activity: AdBaseActivity<*, *>, fragmentManager: FragmentManager) =
        RingSetter.setRing(activity, activity.window.decorView, url, title, id, fragmentManager)
}
