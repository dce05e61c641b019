package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions, asked as PermissionChecker asks them: answers at once when all are
 * granted, otherwise with what the user chose.
 */
object PermissionManager {
    /** Writing to shared storage is held from Android 10 on, as PermissionChecker.requestStorage answers. */
    private fun held(permission: String) =
        permission == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isGranted(context: Context, permission: String): Boolean =
        held(permission) || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun request(activity: FragmentActivity) = Request(activity)

    class Request(private val activity: FragmentActivity) {
        private val permissions = mutableListOf<String>()

        fun permission(vararg names: String) = apply { permissions += names }

        fun permissions(vararg names: String) = permission(*names)

        fun request(callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) =
            callback(callback)

        fun callback(callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) =
            PermissionChecker.ask(activity, "permission", permissions.filterNot(::held), callback)
    }
}
