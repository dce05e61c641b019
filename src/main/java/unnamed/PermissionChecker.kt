package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.cssq.base.util.Utils

/**
 * The permissions a call show needs: the phone state and contacts to know a call and its caller,
 * and drawing over other apps to show the video on the call screen.
 */
object PermissionChecker {
    private val callPermissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)

    private fun missing(): List<String> =
        callPermissions.filter { ContextCompat.checkSelfPermission(Utils.getApp(), it) != PackageManager.PERMISSION_GRANTED }

    fun hasPermission(): Boolean = missing().isEmpty() && Settings.canDrawOverlays(Utils.getApp())

    /** Asks for the call permissions still missing and answers (all granted, granted, denied). */
    fun request(activity: FragmentActivity, callback: (Boolean, List<String>, List<String>) -> Unit) {
        val missing = missing()
        if (missing.isEmpty()) {
            callback(true, callPermissions.toList(), emptyList())
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register("call_show", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val denied = result.filterValues { !it }.keys.toList()
            callback(denied.isEmpty(), callPermissions.toList() - denied.toSet(), denied)
        }
        launcher.launch(missing.toTypedArray())
    }
}
