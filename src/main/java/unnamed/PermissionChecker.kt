package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Asks for the app's permissions and answers (all granted, granted, denied). */
object PermissionChecker {
    val instance get() = this

    /** Writing to shared storage; from Android 10 on the app writes its own media files without it. */
    fun requestStorage(activity: FragmentActivity, callback: (Boolean, List<String>, List<String>) -> Unit) {
        val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            emptyList()
        }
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

    fun requestStoragePermission(activity: FragmentActivity, callback: (Boolean, List<String>, List<String>) -> Unit) =
        requestStorage(activity, callback)
}
