package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.view.View
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.databinding.DialogCommonUpdateInfoBinding
import com.evnelia.dudu.databinding.DialogPermissionWallpaperBinding
import com.evnelia.dudu.databinding.DialogPermissionWallpaperTipsBinding
import com.evnelia.dudu.databinding.DialogSetWallpaperTypeBinding
import com.evnelia.dudu.databinding.DialogToSetOpenBinding
import com.evnelia.dudu.databinding.DialogWishBinding
import com.evnelia.dudu.ui.mine.activity.SetPasswordActivity
import com.evnelia.dudu.ui.wallpaper.model.WishBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's dialogs.
 */
object DialogHelper {
    val instance get() = this

    private fun show(activity: Activity, view: View): AlertDialog = AlertDialog.Builder(activity).setView(view).show()

    /** Tells why storage is asked for, while the system asks. */
    fun showWallpaperTipsDialog(activity: Activity): Dialog =
        show(activity, DialogPermissionWallpaperTipsBinding.inflate(activity.layoutInflater).root)

    /** Tells vivo users that the system may ask before a wallpaper is set. */
    fun showPermissionWallpaperDialog(activity: Activity): Dialog {
        val binding = DialogPermissionWallpaperBinding.inflate(activity.layoutInflater)
        binding.tvTitle.text = "设置壁纸"
        binding.tvContent.text = "系统将请求设置壁纸的权限，请允许"
        return show(activity, binding.root)
    }

    /** 5: the wallpaper was downloaded; 8: setting the wallpaper has finished. */
    fun showSetWallpaperResultDialog(activity: Activity, type: Int) {
        val msg = if (type == 5) "壁纸已保存到下载目录" else "壁纸设置完成，回到桌面即可查看"
        AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", null).show()
    }

    /** Desktop starts chosen; confirm hands on the chosen type. */
    fun showWallpaperTypeDialog(activity: Activity, callback: (WallpaperType) -> Unit) {
        val binding = DialogSetWallpaperTypeBinding.inflate(activity.layoutInflater)
        var type = WallpaperType.DesktopWallpaper
        fun select(chosen: WallpaperType) {
            type = chosen
            binding.leftLayout.setBackgroundColor(if (chosen == WallpaperType.DesktopWallpaper) Color.parseColor("#FFE3D9") else Color.TRANSPARENT)
            binding.rightLayout.setBackgroundColor(if (chosen == WallpaperType.DesktopAndLockWallpaper) Color.parseColor("#FFE3D9") else Color.TRANSPARENT)
        }
        select(type)
        val dialog = show(activity, binding.root)
        binding.leftLayout.setOnClickListener { select(WallpaperType.DesktopWallpaper) }
        binding.rightLayout.setOnClickListener { select(WallpaperType.DesktopAndLockWallpaper) }
        binding.iconImage.setOnClickListener { dialog.dismiss() }
        binding.actionButton.setOnClickListener {
            dialog.dismiss()
            callback(type)
        }
    }

    /** Adds the wish typed in, dated today, then calls onDone. */
    fun showWishDialog(activity: Activity, onDone: () -> Unit) {
        val binding = DialogWishBinding.inflate(activity.layoutInflater)
        val dialog = show(activity, binding.root)
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.llConfirm.setOnClickListener {
            val title = binding.title.text.toString().trim()
            if (title.isEmpty()) {
                ToastUtil.showShort("请输入心愿")
                return@setOnClickListener
            }
            val date = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(Date())
            WishRepository.instance.addWish(WishBean(title, binding.tag.text.toString().trim(), date, false))
            dialog.dismiss()
            onDone()
        }
    }

    /** Asks before onConfirm runs; without a title it asks to submit. */
    fun showCommonConfirmDialog(activity: Activity, title: String?, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity).setMessage(title ?: "确定提交吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .show()
    }

    fun showUnregisterConfirmDialog(activity: Activity, onConfirm: () -> Unit) =
        showCommonConfirmDialog(activity, "注销后账号及其数据将被删除且无法恢复，确定注销吗？", onConfirm)

    fun showContactServiceDialog(activity: Activity) {
        AlertDialog.Builder(activity).setTitle("联系客服").setMessage("客服热线：4000000000")
            .setPositiveButton("确定", null).show()
    }

    /** One line of input; an empty one is refused with the hint. */
    fun showCommonUpdateInfoDialog(activity: Activity, title: String, hint: String, onConfirm: (String) -> Unit) =
        input(activity, title, hint, false) { onConfirm(it); true }

    /** Without an adolescent-mode password, offers to set one. */
    fun showSetPasswordDialog(activity: Activity) {
        val binding = DialogToSetOpenBinding.inflate(activity.layoutInflater)
        binding.tvContent.text = "开启青少年模式前，请先设置密码"
        val dialog = show(activity, binding.root)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            activity.startActivity(Intent(activity, SetPasswordActivity::class.java))
        }
    }

    fun showAdolescentOpenDialog(activity: Activity, onConfirm: () -> Unit) =
        password(activity, "开启青少年模式", onConfirm)

    fun showAdolescentCloseDialog(activity: Activity, onConfirm: () -> Unit) =
        password(activity, "关闭青少年模式", onConfirm)

    /** onConfirm runs only for the adolescent-mode password; a wrong one is refused. */
    private fun password(activity: Activity, title: String, onConfirm: () -> Unit) =
        input(activity, title, "请输入密码", true) {
            val right = it == MMKVUtil.get("switchAdolescentModePassWord", "")
            if (right) onConfirm() else ToastUtil.showShort("密码错误")
            right
        }

    /** accept answers whether the dialog may close. */
    private fun input(activity: Activity, title: String, hint: String, password: Boolean, accept: (String) -> Boolean) {
        val binding = DialogCommonUpdateInfoBinding.inflate(activity.layoutInflater)
        binding.tvTitle.text = title
        binding.etContent.hint = hint
        if (password) binding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val dialog = show(activity, binding.root)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            val text = binding.etContent.text.toString().trim()
            if (text.isEmpty()) ToastUtil.showShort(hint) else if (accept(text)) dialog.dismiss()
        }
    }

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
