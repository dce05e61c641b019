/* Stand-in for the maker's framework (com.cssq.base, not served): logs. */
package com.cssq.base.util

import android.util.Log

object LogUtil {
    private const val TAG = "app"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
