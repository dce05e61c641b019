/*
 * Reads the installed app's version code and name from the package manager, querying afresh on
 * every property access.
 */
package unnamed

import androidx.core.content.pm.PackageInfoCompat
import com.cssq.base.util.Utils

/** The installed app's version. */
object DeviceInfo {
    private val packageInfo
        get() = Utils.getApp().run { packageManager.getPackageInfo(packageName, 0) }

    val versionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(packageInfo)

    val versionName: String
        get() = packageInfo.versionName ?: ""
}
