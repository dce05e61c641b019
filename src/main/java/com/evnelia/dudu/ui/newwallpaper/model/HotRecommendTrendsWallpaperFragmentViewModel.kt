/*
 * Loads dynamic ("trends") wallpapers page by page for one classId and wraps them as list rows. It
 * follows the same paging and ad spacing as the static-wallpaper model, but reads results from
 * data.list. refresh starts over at page 1 and posts to refreshLiveData, and loadNextPage posts to
 * moreLiveData. itemIndex, currentPage and viewCache persist between calls until refresh resets
 * them.
 */
package com.evnelia.dudu.ui.newwallpaper.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.didichuxing.doraemonkit.util.ToastUtils
import com.evnelia.dudu.repository.bean.MultiItemBean
import kotlinx.coroutines.launch
import unnamed.RetrofitClient
import unnamed.TrendsWallpaper
import unnamed.NetRepository

class HotRecommendTrendsWallpaperFragmentViewModel  : BaseViewModel<NetRepository>() {

    val refreshLiveData = MutableLiveData<List<MultiItemBean>>()
    val moreLiveData = MutableLiveData<List<MultiItemBean>>()

    /**
     * Shared across all loaded pages, so the ad rhythm does not restart at each page boundary.
     */
    private var itemIndex = 1
    private var adInterval = 2 // 每2个item插入一条广告

    /**
     * Entries stay across pages and are dropped only by clearViewCache, which refresh calls.
     */
    val viewCache = mutableMapOf<String, android.view.View>()
    private var currentPage = 1
    private var classId: String = ""

    private fun loadData(page: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                RetrofitClient.service.getTrendsWallpapers(
                    HashMap<String, Any>().apply {
                        this["classId"] = classId
                        this["page"] = page
                        this["pageSize"] = 20
                    }
                )
            }.onSuccess {
                val items = mutableListOf<MultiItemBean>()

                // A null data or list publishes an empty batch and still advances currentPage.
                it.data?.list?.forEach { item ->
                    items.add(
                        MultiItemBean(
                            TrendsWallpaper(
                                id = item.id,
                                url = item.url,
                                name = item.name,
                                previewUrl =  item.previewUrl,
                                type =  item.type,
                                collectNum =  item.collectNum,
                                isCopyright = false,
                            ),
                            1
                        )
                    )

                    // Even itemIndex values add an ad row after the wallpaper, for example items 2
                    // and 4 of a page starting at index 1.
                    if (itemIndex % adInterval == 0 && !ProjectConfig.config.isMemberADFree && !ProjectConfig.removeAdFeed){
                        items.add(
                            MultiItemBean(
                                null,
                                2
                            )
                        )
                    }

                    itemIndex++
                }

                if (page == 1) {
                    refreshLiveData.value = items
                } else {
                    moreLiveData.value = items
                }
                // Incremented only here, so a retry after a failed request repeats the same page
                // number.
                currentPage++
            }.onFailure {
                // Page 1 failing publishes an empty refresh list; a later page publishes an empty
                // batch so existing rows stay.
                if (page == 1) refreshLiveData.value = ArrayList() else moreLiveData.value = ArrayList()
                ToastUtils.showLong("网络请求失败，请重试")

            }
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun setClassId(id: String) {
        classId = id
    }

    fun loadNextPage() {
        loadData(currentPage)
    }

    fun refresh() {
        clearViewCache()
        itemIndex = 1
        currentPage = 1
        loadData(currentPage)
    }
}
