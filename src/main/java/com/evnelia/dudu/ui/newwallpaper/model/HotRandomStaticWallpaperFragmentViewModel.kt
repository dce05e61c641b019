/*
 * Loads random static wallpapers 20 per page and turns them into list entries for two LiveData
 * streams. The first page goes to firstPageData and later pages go to morePageData. Each wallpaper
 * becomes a type 1 entry, and an ad entry of type 2 is placed after every second wallpaper unless
 * the user is ad-free or feed ads are removed. The page number moves forward only after a
 * successful response. reload resets the page, the ad counter and the view cache.
 */
package com.evnelia.dudu.ui.newwallpaper.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.didichuxing.doraemonkit.util.ToastUtils
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.wallpaper.model.BaseWallpaperModel
import kotlinx.coroutines.launch
import unnamed.RetrofitClient
import unnamed.NetRepository

class HotRandomStaticWallpaperFragmentViewModel : BaseViewModel<NetRepository>() {
    private var page = 1

    /**
     * Counts wallpapers across all pages, so ad spacing carries over page breaks: page 1 puts ads
     * after items 2, 4 … 20, and page 2 goes on from 21.
     */
    private var itemCounter = 1
    // 多少个广告位插入广告
    private var adInterval = 2

    /**
     * This class never adds to the map; it only clears it, in reload or clearViewCache.
     */
    val viewCache: MutableMap<String, View> = mutableMapOf()

    val morePageData = MutableLiveData<List<MultiItemBean>>()
    val firstPageData = MutableLiveData<List<MultiItemBean>>()

    fun loadNextPage() {
        requestPage(page)
    }

    fun reload() {
        clearViewCache()
        itemCounter = 1
        page = 1
        requestPage(1)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The parameter hides the field of the same name, which is why the increment below names the
     * outer instance.
     */
    private fun requestPage(page: Int) {
        viewModelScope.launch {
            runCatching {
                val params = HashMap<String, Any>()
                params["page"] = page
                params["pageSize"] = 20
                RetrofitClient.service.getRandomStaticWallpapers(params)
            }.onSuccess {
                val multiItemBeans = mutableListOf<MultiItemBean>()
                it.data?.list?.forEach {
                    multiItemBeans.add(
                        MultiItemBean(
                            BaseWallpaperModel(
                                url = it.url,
                                type = it.id.toString(),
                                is_collected = it.is_collected,
                                natureGroupName = it.name,
                                collect_num = it.collect_num,
                            ),
                            1
                        )
                    )
                    if (itemCounter % adInterval == 0) {
                        if (!ProjectConfig.config.isMemberADFree && !ProjectConfig.removeAdFeed) {
                            multiItemBeans.add(
                                MultiItemBean(
                                    null,
                                    2
                                )
                            )
                        }
                    }
                    itemCounter++
                }
                // Checks the requested page, so a reload always goes to firstPageData.
                if (page == 1) {
                    firstPageData.value = multiItemBeans
                } else {
                    morePageData.value = multiItemBeans
                }
                this@HotRandomStaticWallpaperFragmentViewModel.page++
            }.onFailure {
                // On failure an empty list is still sent to the matching LiveData, and the page is
                // not advanced, so the next loadNextPage asks for the same page again.
                if (page == 1) firstPageData.value = mutableListOf() else morePageData.value = mutableListOf()
                ToastUtils.showLong("网络请求失败，请重试")
            }
        }
    }
}
