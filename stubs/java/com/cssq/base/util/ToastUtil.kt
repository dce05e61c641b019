/* Stand-in for the maker's framework (com.cssq.base, not served): toasts. */
package com.cssq.base.util

import android.widget.Toast

object ToastUtil {
    fun showShort(msg: String) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showLong(msg: String) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show()
    }
}
