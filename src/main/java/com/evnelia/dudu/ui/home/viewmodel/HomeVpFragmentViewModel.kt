/*
 * Loads a paged ringtone ranking in the same way as the bottom-call list, and also builds feed ad
 * rows and a recommendation list. From a page-1 answer, the first three rings also go to
 * recommendLiveData. itemCount counts rings across pages, starting at 3, and after each ring whose
 * count is a multiple of adInterval an ad row is added unless the member is ad-free or feed ads
 * are removed. reloadList resets itemCount, the page counter and the view cache together, so a
 * reload spaces its ads as the first load did.
 */
package com.evnelia.dudu.ui.home.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.evnelia.dudu.repository.bean.BannerVideoBean
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.RingRecommendItemBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

class HomeVpFragmentViewModel : BaseViewModel<NetRepository>() {

    // 榜单类型，作为接口的 rankType 参数
    private lateinit var rankType: String

    private var autoLoad: Boolean = true

    private val mainListLiveData: MutableLiveData<List<MultiItemBean>> = MutableLiveData<List<MultiItemBean>>()

    /**
     * Set only from page-1 answers; the rings collected from later pages are not published here.
     */
    private val recommendLiveData: MutableLiveData<List<RingRecommendItemBean>> = MutableLiveData<List<RingRecommendItemBean>>()

    private val extraListLiveData: MutableLiveData<List<MultiItemBean>> = MutableLiveData<List<MultiItemBean>>()

    // 本地的广告数据
    private var itemCount: Int = 3
    /**
     * Used as the modulus for itemCount, so it must stay non-zero; with 3, an ad follows every
     * third ring.
     */
    private var adInterval: Int = 3

    /**
     * Next page to request. It starts at 1, is reset by reloadList, and rises only when an answer
     * is used.
     */
    private var page = 1

    // banner数据
    private var bannerVideosLiveData: MutableLiveData<List<BannerVideoBean>> =
        MutableLiveData<List<BannerVideoBean>>()

    /**
     * The same map is handed out by getViewCache, so entries put there by callers are lost on
     * clearViewCache or reloadList.
     */
    private val viewCache = LinkedHashMap<String, View>()

    /**
     * When autoLoad is left out, it defaults to true.
     */
    fun setRankType(id: String, autoLoad: Boolean = true) {
        rankType = id
        this.autoLoad = autoLoad
    }

    fun getExtraList(): MutableLiveData<List<MultiItemBean>> {
        return extraListLiveData
    }

    fun getMainList(): MutableLiveData<List<MultiItemBean>> {
        return mainListLiveData
    }

    fun getRecommendList(): MutableLiveData<List<RingRecommendItemBean>> {
        return recommendLiveData
    }

    fun loadNextPage() {
        fetchList(page)
    }

    // fetch铃声数据，根据pageIndex区分开加载或刷新
    private fun fetchList(pageIndex: Int) {
        // Uses viewModelScope, so a request still pending when the ViewModel is cleared is
        // cancelled.
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            //分类
            params["rankType"] = rankType
            //展示当前分页，一页20个
            params["page"] = pageIndex
            params["pageSize"] = 20
            params["collect"] = 1

            repository.getRingsRank(params).onSuccess {
                // An answer for a page asked before a reload restarted the paging is dropped; a
                // later page still ends its load-more, with nothing added.
                if (pageIndex != page) {
                    if (pageIndex != 1) extraListLiveData.value = ArrayList()
                    return@onSuccess
                }
                val rings = ArrayList<MultiItemBean>()
                val extraRings = ArrayList<RingRecommendItemBean>()
                it.data?.forEach { item ->
                    item.run {
                        // 前3条同时作为推荐数据
                        if (extraRings.size != 3) {
                            extraRings.add(item)
                        }
                        rings.add(
                            MultiItemBean(
                                RingtoneBean(
                                    id ?: "",
                                    audiourl ?: "",
                                    imgurl ?: "",
                                    title ?: "",
                                    singer ?: "",
                                    duration ?: "",
                                    listencount ?: "",
                                    aword ?: "",
                                    false,
                                    item
                                ), 1
                            )
                        )

                        // 按间隔插入信息流广告
                        if (itemCount % adInterval == 0) {
                            if (!ProjectConfig.getConfig().isMemberADFree
                                && !ProjectConfig.removeAdFeed
                            ) {
                                // A null bean with type 2 marks an ad placeholder row, unlike
                                // ringtone rows of type 1.
                                rings.add(MultiItemBean(null, 2))
                            }
                        }
                        // Not reset between pages, so ad spacing continues across a page boundary:
                        // page 1 uses counts 3 to 22, and page 2 starts at 23 with its first ad
                        // after its second ring.
                        itemCount++
                    }
                }

                // Page 1 replaces both the main and the recommendation lists, and later pages only
                // feed the extra list.
                if (pageIndex == 1) {
                    mainListLiveData.value = rings
                    recommendLiveData.value = extraRings
                } else {
                    extraListLiveData.value = rings
                }
                // The counter advances only on success, so loadNextPage retries a failed page.
                page++
            }.onFailure {
                // A failed later page ends its load-more, with nothing added.
                if (pageIndex != 1) extraListLiveData.value = ArrayList()
            }
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers are seen here.
     */
    fun getViewCache(): MutableMap<String, View> {
        return viewCache
    }

    fun reloadList() {
        clearViewCache()
        // Going back to 3 puts an ad right after the first ring again, as on the first load.
        itemCount = 3
        page = 1
        fetchList(page)
    }
}
