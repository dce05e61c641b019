package unnamed

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The permission requests of PermissionManager, started from a fragment.
 */
object PermissionHelper {
    fun isGranted(context: Context, permission: String) = PermissionManager.isGranted(context, permission)

    fun init(fragment: Fragment) = PermissionManager.request(fragment.requireActivity())
}
