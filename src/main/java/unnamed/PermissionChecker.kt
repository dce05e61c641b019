package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks for the app's permissions and answers (all granted, granted, denied). */
object PermissionChecker {

    /** Writing to shared storage; from Android 10 on the app writes its own media files without it. */
    fun requestStorage(activity: FragmentActivity, callback: (Boolean, List<String>, List<String>) -> Unit) {
        val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            emptyList()
        }
        request(activity, permissions, callback)
    }

    /** Reading the device's audio, for a screen that lists it. */
    fun requestStorage(fragment: Fragment, callback: (Boolean, List<String>, List<String>) -> Unit) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        request(fragment.requireActivity(), listOf(permission), callback)
    }

    private fun request(activity: FragmentActivity, permissions: List<String>, callback: (Boolean, List<String>, List<String>) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback(true, permissions, emptyList())
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register("storage", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val denied = result.filterValues { !it }.keys.toList()
            callback(denied.isEmpty(), permissions - denied.toSet(), denied)
        }
        launcher.launch(missing.toTypedArray())
    }
}
