package com.evnelia.dudu.util

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.db.table.RingDownloadEntity
import java.io.File
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import unnamed.DeviceInfo
import unnamed.PermissionChecker
import unnamed.RingDownloadDao
import unnamed.playCount

/** Saves rings to the shared Ringtones folder; a ring downloaded is recorded for the downloads list. */
object DownloadHelper {

    /** A ring not freed of its reward video is saved after the video. */
    fun download(activity: AdBaseActivity<*, *>, musicItem: MusicItem) {
        val save = {
            save(activity, musicItem.uri, musicItem.title) {
                // kept for the downloads list, with the saved file as its uri
                activity.lifecycleScope.launch {
                    RingDownloadDao.insert(
                        musicItem.run {
                            RingDownloadEntity(musicId, title, artist, album, it, iconUri, duration,
                                DeviceInfo.versionCode.toInt(), DeviceInfo.versionName, false, playCount)
                        }
                    )
                }
                ToastUtil.showShort("下载成功，已保存到 $it")
            }
        }
        if (ProjectConfig.config.isADRewordFree(musicItem.musicId, true)) save() else activity.startRewardVideoAD(onReward = save)
    }

    /** Asks for storage, fetches [url] into [dir] (the Ringtones folder when null) unless it is there already, and hands on the file's path. */
    fun save(activity: FragmentActivity, url: String, title: String, dir: File? = null, onSaved: (String) -> Unit) {
        PermissionChecker.requestStorage(activity) { granted, _, _ ->
            if (!granted) {
                ToastUtil.showShort("未开启存储权限，无法保存铃声")
                return@requestStorage
            }
            val folder = dir ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
            val fileName = "$title.${url.substringBefore('?').substringAfterLast('.', "mp3")}"
            DownLoadManager.download(activity, url, fileName, folder.absolutePath, object : DownLoadManager.Callback {
                override fun onSuccess(filePath: String, fileUrl: String) = onSaved(filePath)

                override fun onCached(filePath: String, fileUrl: String) = onSaved(filePath)

                override fun onError(filePath: String, fileUrl: String) = ToastUtil.showShort("下载失败，请稍后重试")

                override fun cancel() {
                }
            })
        }
    }
}
