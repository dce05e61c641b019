package com.evnelia.dudu.util

import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil

object ShareUtil {

    /**
     * Sets the sound of a video as the phone's default sound of type (RingtoneManager.TYPE_*):
     * fetches it into the shared Ringtones folder and hands it to the system settings, which the
     * app may change only when allowed.
     */
    fun setVideoRingtone(type: Int, title: String, id: String, url: String, activity: AdBaseActivity<*, *>) {
        if (!Settings.System.canWrite(activity)) {
            ToastUtil.showShort("请允许修改系统设置后再设置铃声")
            activity.startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${activity.packageName}")))
            return
        }
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
        DownLoadManager.download(activity, url, "$id.mp4", dir.absolutePath, object : DownLoadManager.Callback {
            override fun onSuccess(filePath: String, fileUrl: String) = setRingtone(filePath)

            override fun onCached(filePath: String, fileUrl: String) = setRingtone(filePath)

            override fun onError(filePath: String, fileUrl: String) = ToastUtil.showShort("下载失败，请稍后重试")

            override fun cancel() {
            }

            private fun setRingtone(path: String) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DATA, path)
                    put(MediaStore.MediaColumns.TITLE, title)
                    put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    put(MediaStore.Audio.AudioColumns.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE)
                    put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION)
                    put(MediaStore.Audio.AudioColumns.IS_ALARM, type == RingtoneManager.TYPE_ALARM)
                }
                val uri = MediaStore.Audio.Media.getContentUriForPath(path)?.let { activity.contentResolver.insert(it, values) }
                if (uri == null) {
                    ToastUtil.showShort("设置失败，请稍后重试")
                    return
                }
                RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri)
                ToastUtil.showShort("设置成功")
            }
        })
    }
}
