package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions: answers at once when all are granted, otherwise asks the system through a
 * headless fragment and answers with what the user chose.
 */
object PermissionManager {
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun request(activity: FragmentActivity) = Request(activity)

    class Request(private val activity: FragmentActivity) {
        private val permissions = mutableListOf<String>()

        fun permission(vararg names: String) = apply { permissions += names }

        fun permissions(vararg names: String) = permission(*names)

        fun request(callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) =
            callback(callback)

        fun callback(callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) {
            if (permissions.all { isGranted(activity, it) }) {
                callback(true, permissions, emptyList())
                return
            }
            val fragment = RequestFragment()
            fragment.callback = callback
            activity.supportFragmentManager.beginTransaction().add(fragment, "permission").commitNowAllowingStateLoss()
            @Suppress("DEPRECATION")
            fragment.requestPermissions(permissions.toTypedArray(), 1)
        }
    }

    class RequestFragment : Fragment() {
        var callback: ((Boolean, List<String>, List<String>) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val granted = permissions.filterIndexed { i, _ -> grantResults[i] == PackageManager.PERMISSION_GRANTED }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            callback?.invoke(granted.size == permissions.size, granted, permissions.filterNot { it in granted })
        }
    }
}
