/* Stand-in for the maker's framework (com.cssq.base, not served): the running Application. */
package com.cssq.base.util

import android.app.Application

object Utils {
    @JvmStatic
    fun getApp(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
