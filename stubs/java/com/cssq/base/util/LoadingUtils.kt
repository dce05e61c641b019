/* Stand-in for the maker's framework (com.cssq.base, not served): one loading dialog at a time. */
package com.cssq.base.util

import android.app.Activity
import android.app.AlertDialog

object LoadingUtils {
    private var dialog: AlertDialog? = null

    fun showLoadingDialog(activity: Activity, msg: String = "") {
        closeDialog()
        dialog = AlertDialog.Builder(activity).setMessage(msg).setCancelable(false).show()
    }

    fun closeDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
