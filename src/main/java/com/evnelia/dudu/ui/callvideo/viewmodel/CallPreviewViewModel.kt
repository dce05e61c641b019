/*
 * Loads a paged video list into two LiveData streams, toggles a video's favorite state and fetches
 * a video's details, all through the repository on viewModelScope. The first page goes to videos
 * and every later page goes to moreVideos. A shared page counter links refresh, which resets it,
 * with loadNextPage, which requests whatever number the last response left.
 */
package com.evnelia.dudu.ui.callvideo.viewmodel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.LogUtil
import com.evnelia.dudu.event.FavoriteEvent
import com.evnelia.dudu.repository.bean.VideoDetailBean
import com.evnelia.dudu.repository.bean.VideoMultiItem
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.DialogHelper
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

class CallPreviewViewModel : BaseViewModel<NetRepository>() {

    private var videos = MutableLiveData<List<VideoMultiItem>>()

    /**
     * Holds only the most recently loaded later page, not an accumulated list.
     */
    private var moreVideos = MutableLiveData<List<VideoMultiItem>>()
    /**
     * Next page number to request; getList advances it after each successful response, including
     * one with null data.
     */
    private var page=1
    private val viewCache = mutableMapOf<String, View>()

    fun clearViewCache(){
        viewCache.clear()
    }

    /**
     * 收藏
     */
    fun doRingCollectRing(
        activity: Activity,
        id: String, isCollect: Boolean, success: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = id
            params["type"] = 2
            // Maps the flag to 1 for collect and 2 for uncollect.
            params["isCollect"] = if (isCollect) 1 else 2
            LogUtil.d("dev","收藏id:"+id)
            repository.doRingCollectRing(params)
                .onSuccess {
                // The tip and the callback run only on success, so on failure success is never
                // invoked.
                if (isCollect) {
                    // 收藏
                    DialogHelper.instance.showTipDialog(activity, 4)
                } else {
                    // 取消收藏
                    DialogHelper.instance.showTipDialog(activity, 11)
                }
                // Posted after both collect and uncollect.
                EventBus.getDefault().post(FavoriteEvent(2))
                success.invoke(isCollect)
            }.onFailure()
        }
    }

    private fun getList(targetPage: Int) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["page"] = targetPage.toString()
            // Page size is fixed at 8, and both values are sent as strings.
            params["pageSize"] = "8"
            repository.getVideoList(params)
                .onSuccess {

                    // Null data still counts as a loaded page: observers get an empty list and the
                    // counter advances.
                    if (it.data==null){
                        if (targetPage == 1){
                            videos.value = ArrayList()
                        }else{
                            moreVideos.value = ArrayList()
                        }
                       page++
                       return@onSuccess
                    }
                    val dataList: MutableList<VideoMultiItem> = mutableListOf()
                    it.data.forEachIndexed { _, item ->
                        dataList.add(VideoMultiItem(item, 1))
                    }
                    if (targetPage == 1){
                        videos.value = dataList
                    }else{
                        moreVideos.value = dataList
                    }
                    page++
                }.onFailure {
                    // Failure emits an empty list but leaves page unchanged, so the next
                    // loadNextPage retries the same number.
                    if (targetPage == 1){
                        videos.value = ArrayList()
                    }else{
                        moreVideos.value = ArrayList()
                    }
                }
        }
    }

    /**
     * 获取视频详情
     */
    fun getVideoInfo(id: String, success: (VideoDetailBean) -> Unit) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = id
            repository.getVideoInfo(params)
                .onSuccess {
                   success.invoke(it)

                }.onFailure()
        }
    }

    fun refresh() {
        // After a successful refresh page becomes 2, so loadNextPage then requests page 2 into
        // moreVideos.
        page = 1
        clearViewCache()
        getList(1)
    }

    fun loadNextPage() {
        getList(page)
    }


    fun getMoreVideos(): MutableLiveData<List<VideoMultiItem>> {
        return moreVideos
    }


    fun getVideos(): MutableLiveData<List<VideoMultiItem>> {
        return videos
    }
}
