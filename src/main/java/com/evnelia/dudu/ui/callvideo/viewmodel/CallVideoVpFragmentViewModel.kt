/*
 * Pages a category's videos from the repository, 20 at a time, into two LiveData. videos takes
 * page 1 and moreVideos each later page, so the fragment can replace or append. page holds the
 * next page to request.
 */
package com.evnelia.dudu.ui.callvideo.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.evnelia.dudu.repository.bean.VideoMultiItem
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/**
 * The videos of one category, a page at a time, with an ad cell after every 6th video unless ads
 * are off.
 */
class CallVideoVpFragmentViewModel : BaseViewModel<NetRepository>() {
    val videos = MutableLiveData<List<VideoMultiItem>>()
    val moreVideos = MutableLiveData<List<VideoMultiItem>>()
    var classId = ""
    private var page = 1
    private val viewCache: MutableMap<String, View> = LinkedHashMap()

    /** The ad views of the cells, kept by cell. */
    fun adParams(): MutableMap<String, View> = viewCache

    fun refresh() {
        page = 1
        viewCache.clear()
        loadNextPage()
    }

    fun loadNextPage() {
        // Captured before the launch, so the result is posted for the page that was asked for.
        val target = page
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("classId" to classId, "page" to target, "pageSize" to 20)
            repository.getVideoList(params).onSuccess { data ->
                val items = ArrayList<VideoMultiItem>()
                data.data.orEmpty().forEachIndexed { i, bean ->
                    items.add(VideoMultiItem(bean, 1))
                    // i counts within the page: 20 videos get ads after the 6th, 12th and 18th,
                    // for 23 cells in all.
                    if ((i + 1) % 6 == 0 && !ProjectConfig.config.isMemberADFree && !ProjectConfig.removeAdFeed) {
                        items.add(VideoMultiItem(null, 2))
                    }
                }
                // Advanced only on success, so a failed page is requested again on the next load.
                page = target + 1
                if (target == 1) videos.value = items else moreVideos.value = items
            }.onFailure {
                // The empty list still reaches the observers, so the fragment can end its refresh
                // or load-more.
                if (target == 1) videos.value = emptyList() else moreVideos.value = emptyList()
            }
        }
    }
}
