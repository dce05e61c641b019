/* Stand-in for the maker's framework (com.cssq.base, not served): which maker's system the phone runs. */
package com.cssq.base.util

import android.os.Build

object RomUtil {
    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)

    fun isEmui(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)
}
