package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cssq.base.util.Utils

/** Asks for the app's permissions and answers (all granted, granted, denied). */
object PermissionChecker {
    /** A call show needs the phone state and contacts to know a call and its caller. */
    private val callPermissions = listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)

    /** Writing to shared storage is held from Android 10 on, where the app writes its own media files without it. */
    fun isGranted(context: Context, permission: String): Boolean =
        permission == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun missing(permissions: List<String>): List<String> = permissions.filterNot { isGranted(Utils.getApp(), it) }

    /** The call permissions, and drawing over other apps to show the video on the call screen. */
    fun hasPermission(): Boolean = missing(callPermissions).isEmpty() && Settings.canDrawOverlays(Utils.getApp())

    fun request(activity: FragmentActivity, callback: (Boolean, List<String>, List<String>) -> Unit) =
        ask(activity, "call_show", callPermissions, callback)

    /** Writing to shared storage. */
    fun requestStorage(activity: FragmentActivity, callback: (Boolean, List<String>, List<String>) -> Unit) =
        ask(activity, "storage", listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), callback)

    /** Reading the device's audio: a permission of its own from Android 13 on. */
    val audioPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_AUDIO
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /** Reading the device's audio, for a screen that lists it. */
    fun requestStorage(fragment: Fragment, callback: (Boolean, List<String>, List<String>) -> Unit) =
        ask(fragment.requireActivity(), "audio", listOf(audioPermission), callback)

    fun ask(activity: FragmentActivity, key: String, permissions: List<String>, callback: (Boolean, List<String>, List<String>) -> Unit) {
        val missing = missing(permissions)
        if (missing.isEmpty()) {
            callback(true, permissions, emptyList())
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val denied = result.filterValues { !it }.keys.toList()
            callback(denied.isEmpty(), permissions - denied.toSet(), denied)
        }
        launcher.launch(missing.toTypedArray())
    }
}
