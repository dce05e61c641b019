package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.cssq.base.util.ToastUtil

/**
 * The app's dialogs (the call-show video ones).
 */
object DialogHelper {
    val instance get() = this

    private val tips = mapOf(4 to "收藏成功", 9 to "来电秀设置成功", 11 to "已取消收藏")

    /** 4: collected; 9: the call show is set; 11: no longer collected. */
    fun showTipDialog(activity: Activity, type: Int) {
        AlertDialog.Builder(activity).setMessage(tips[type]).setPositiveButton("确定", null).show()
    }

    /** Asks before the video is set as the colour ring; confirm calls onConfirm. */
    fun showCommonConfirmCrbtDialog(activity: Activity, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity).setTitle("设置彩铃").setMessage("是否将该视频设为视频彩铃？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .show()
    }

    /**
     * Orders a colour ring (video when isVideo) from the carrier. The carrier's order service is
     * not part of this app, so an order is never completed.
     */
    fun showOrderRingtoneDialog(activity: Activity, id: String, isVideo: Boolean) {
        AlertDialog.Builder(activity).setTitle(if (isVideo) "订购视频彩铃" else "订购彩铃")
            .setMessage("彩铃由运营商开通，开通后来电等待时对方将看到该视频")
            .setNegativeButton("取消", null)
            .setPositiveButton("立即订购") { _, _ -> ToastUtil.showShort("彩铃未开通，订购未完成") }
            .show()
    }
}
