package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions, asked as PermissionChecker asks them: answers at once when all are
 * granted, otherwise with what the user chose.
 */
object PermissionManager {
    fun isGranted(context: Context, permission: String): Boolean = PermissionChecker.isGranted(context, permission)

    fun request(activity: FragmentActivity) = Request(activity)

    class Request(private val activity: FragmentActivity) {
        private val permissions = mutableListOf<String>()

        fun permission(vararg names: String) = apply { permissions += names }

        fun permissions(vararg names: String) = permission(*names)

        fun request(callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) =
            callback(callback)

        fun callback(callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) =
            PermissionChecker.ask(activity, "permission", permissions, callback)
    }
}
