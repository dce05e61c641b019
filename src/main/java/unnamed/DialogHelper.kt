package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.view.View
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.databinding.DialogPermissionWallpaperBinding
import com.evnelia.dudu.databinding.DialogPermissionWallpaperTipsBinding
import com.evnelia.dudu.databinding.DialogSetWallpaperTypeBinding
import com.evnelia.dudu.databinding.DialogWishBinding
import com.evnelia.dudu.ui.wallpaper.model.WishBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's dialogs (the wallpaper ones).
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
}
