package com.evnelia.dudu.util

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.ToastUtil
import snow.player.audio.MusicItem
import unnamed.PermissionChecker

/** Saves rings to the shared Ringtones folder. */
object DownloadHelper {

    /** A ring not freed of its reward video is saved after the video. */
    fun download(activity: AdBaseActivity<*, *>, musicItem: MusicItem) {
        val save = { save(activity, musicItem.uri, musicItem.title) { ToastUtil.showShort("下载成功，已保存到 $it") } }
        if (ProjectConfig.config.isADRewordFree(musicItem.musicId, true)) save() else activity.startRewardVideoAD(onReward = save)
    }

    /** Asks for storage, fetches [url] unless it is there already, and hands on the file's path. */
    fun save(activity: FragmentActivity, url: String, title: String, onSaved: (String) -> Unit) {
        PermissionChecker.requestStorage(activity) { granted, _, _ ->
            if (!granted) {
                ToastUtil.showShort("未开启存储权限，无法保存铃声")
                return@requestStorage
            }
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
            val fileName = "$title.${url.substringBefore('?').substringAfterLast('.', "mp3")}"
            DownLoadManager.download(activity, url, fileName, dir.absolutePath, object : DownLoadManager.Callback {
                override fun onSuccess(filePath: String, fileUrl: String) = onSaved(filePath)

                override fun onCached(filePath: String, fileUrl: String) = onSaved(filePath)

                override fun onError(filePath: String, fileUrl: String) = ToastUtil.showShort("下载失败，请稍后重试")

                override fun cancel() {
                }
            })
        }
    }
}
