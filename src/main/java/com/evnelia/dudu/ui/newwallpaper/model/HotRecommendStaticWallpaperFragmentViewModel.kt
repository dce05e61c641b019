/*
 * Loads static wallpapers page by page for one classId and turns each one into a list row. It
 * inserts an ad row after every second wallpaper unless member ad-free or removeAdFeed is set.
 * refresh resets the counters and publishes page 1 through refreshLiveData, and loadNextPage
 * publishes later pages through moreLiveData. Call setClassId before refresh, because classId is
 * read when each request is built.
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
import unnamed.WallpaperInfo
import unnamed.NetRepository

class HotRecommendStaticWallpaperFragmentViewModel  : BaseViewModel<NetRepository>() {

    val refreshLiveData = MutableLiveData<List<MultiItemBean>>()
    val moreLiveData = MutableLiveData<List<MultiItemBean>>()

    /**
     * Running count that carries across pages so ad spacing continues: with 20 wallpapers per
     * page, page 1 ends with itemIndex at 21, so page 2's first wallpaper gets no ad and its
     * second does.
     */
    private var itemIndex = 1
    private var adInterval = 2 // 每2个item插入一条广告

    val viewCache = mutableMapOf<String, android.view.View>()
    /**
     * Next page to request. It advances only on success, so after a failure loadNextPage asks for
     * the same page again.
     */
    private var currentPage = 1
    private var classId: String = ""

    private fun loadData(page: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                RetrofitClient.service.getStaticWallpapers(
                    HashMap<String, Any>().apply {
                        this["classId"] = classId
                        this["page"] = page
                        this["pageSize"] = 20
                    }
                )
            }.onSuccess {
                val items = mutableListOf<MultiItemBean>()

                // If data or its inner list is null, the result is an empty batch, not the failure
                // path.
                it.data?.data?.forEach { item ->
                    items.add(
                        MultiItemBean(
                            WallpaperInfo(
                                preview_url = item.url,
                                name = item.name,
                                collect_num = item.collect_num,
                                is_collected = item.is_collected,
                                staticWallpaperStr = item.id.toString(),
                            ),
                            1
                        )
                    )

                    // Indices 2, 4, 6 and so on add an ad row (null payload, type 2) after the
                    // wallpaper, so a full page of 20 becomes 30 rows.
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

                // Page 1 means a fresh list and later pages mean additions, so observers receive
                // them on separate LiveData.
                if (page == 1) {
                    refreshLiveData.value = items
                } else {
                    moreLiveData.value = items
                }
                currentPage++
            }.onFailure {
                // A failed later page publishes an empty batch, so the list keeps its rows.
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

    /**
     * Both counters reset before the request so the new first page starts ad spacing from index 1
     * again.
     */
    fun refresh() {
        clearViewCache()
        itemIndex = 1
        currentPage = 1
        loadData(currentPage)
    }
}
