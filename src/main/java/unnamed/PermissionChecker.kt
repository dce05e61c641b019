package unnamed

import android.Manifest
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the permissions a feature needs, through PermissionManager.
 */
object PermissionChecker {
    val instance get() = this

    fun requestStoragePermission(activity: FragmentActivity, callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) =
        PermissionManager.request(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(callback)
}
