package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * A plain waiting dialog with a message, one at a time per instance.
 */
class LoadingDialog(private val context: Context) {
    private var dialog: AlertDialog? = null

    fun show() = showLoading("加载中...")

    fun showLoading(msg: String) {
        dismiss()
        dialog = AlertDialog.Builder(context).setMessage(msg).setCancelable(false).show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
