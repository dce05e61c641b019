/*
 * Runs a paged video search and a favorite toggle for a search screen, publishing results through
 * LiveData. updateKeywords sets the query; refresh then resets paging and loads page 1 into
 * searchResults, while loadNextPage loads the page the counter holds into moreResults. Each
 * successful load advances the page counter and turns every returned video into a type 1 item.
 * Type 2 ad items are mixed in by a running video count that carries across pages. A favorite
 * toggle posts a FavoriteEvent and reports back through a callback.
 */
package com.evnelia.dudu.ui.search.viewmodel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LogUtil
import com.evnelia.dudu.event.FavoriteEvent
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.VideoBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.DialogHelper
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

class SearchVideoFragmentViewModel : BaseViewModel<NetRepository>() {
    val searchResults = MutableLiveData<List<MultiItemBean>>()
    val moreResults = MutableLiveData<List<MultiItemBean>>()

    private var page = 1
    private var keywords: String = ""
    /**
     * One-based position of the next video across all loaded pages; only refresh resets it, so ad
     * spacing continues from one page to the next.
     */
    private var itemCount = 1
    // 广告间隔 (每6个视频后插入1个广告)
    private val adInterval = 6
    /**
     * Insertion-ordered map, emptied on every refresh.
     */
    val viewCache: MutableMap<String, View> = LinkedHashMap()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun doRingCollectRing(mActivity: Activity, id: String, isCollect: Boolean, success: (Boolean) -> Unit) {
        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                put("id", id)
                put("type", 2)
                // A true isCollect is sent as 1 and a false one as 2.
                put("isCollect", if (isCollect) { 1 } else { 2 })
            }
            LogUtil.d("zfj", "收藏id:$id")
            repository.doRingCollectRing(params).onSuccess {
                //根据收藏状态弹出对应弹窗
                if (isCollect) {
                    DialogHelper.instance.showTipDialog(mActivity, 4)
                } else {
                    DialogHelper.instance.showTipDialog(mActivity, 11)
                }
                EventBus.getDefault().post(FavoriteEvent(2))
                // Runs only on success, so the caller is not told of a change when the request
                // fails.
                success.invoke(isCollect)
            }.onFailure()

        }
    }

    /**
     * Inside this method, page means this parameter, which picks searchResults or moreResults; the
     * class counter is reached through this@SearchVideoFragmentViewModel.
     */
    fun getList(page: Int) {

        viewModelScope.launch {
            val params = HashMap<String, Any>().apply {
                put("keywords", keywords)
                put("page", page)
                put("pageSize", 20)
                put("collect", 1)
            }
            repository.searchVideo(params).onSuccess {
                val newList = ArrayList<MultiItemBean>()
                var hasAd = false
                it.data?.forEach { bean ->
                    bean.run {
                        newList.add(
                            MultiItemBean(
                                VideoBean(
                                    this?.id ?: "",
                                    this?.nm ?: "",
                                    this?.pvurl ?: "",
                                    this?.url ?: "",
                                    this?.listencount ?: "",
                                  this?.collects_count.toString(),
                                    this?.is_collected.toString(),

                                    ), 1
                            )
                        )
                        // With 20 videos on page 1, ads follow the 6th, 12th and 18th videos,
                        // giving 23 items. Page 2 starts at count 21, so its first ad follows
                        // overall video 24.
                        if (itemCount % adInterval == 0) {
                            //会员不展示广告
                            if (!ProjectConfig.config.isMemberADFree && !ProjectConfig.removeAdFeed) {
                                hasAd = true
                                newList.add(MultiItemBean(null, 2))
                            }
                        }
                        itemCount++
                    }
                }
                // On the first page, a result set that got no ad in the loop (fewer than 6 videos)
                // still gets one ad item appended at the end, unless ads are switched off.
                if (newList.isNotEmpty() && !hasAd && this@SearchVideoFragmentViewModel.page == 1
                    && !ProjectConfig.config.isMemberADFree && !ProjectConfig.removeAdFeed) {
                    newList.add(MultiItemBean(null, 2))
                }
                // Advanced only on success, so after a failure loadNextPage asks for the same page
                // again.
                this@SearchVideoFragmentViewModel.page++
                if (page == 1) {
                    searchResults.value = newList
                } else {
                    moreResults.value = newList
                }
            }.onFailure {
                // A failed later page ends its load-more, with nothing added.
                if (page != 1) moreResults.value = ArrayList()
            }
        }
    }

    fun updateKeywords(keywords: String) {
        this.keywords = keywords
    }

    fun loadNextPage() {
        // Loads whatever page the counter holds, which is 2 right after a successful first load.
        getList(page)
    }

    fun refresh() {
        // Resetting both counters also restarts the ad spacing from the first video.
        page = 1
        itemCount = 1
        clearViewCache()
        getList(page)
    }
}
