/*
 * Loads a paged ringtone ranking for one rank type and publishes it through two LiveData streams.
 * The first page replaces the main list, and later pages go to the extra list so the screen can
 * append them. setRankType stores the rank type, loadNextPage asks for the page held in the
 * counter, and reloadList resets the counter to 1 and clears the view cache before asking again. A
 * request and its answer share the page counter: an answer is used only if its page still equals
 * the counter, and only a used answer advances it.
 */
package com.evnelia.dudu.ui.home.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.repository.bean.BannerVideoBean
import com.evnelia.dudu.repository.bean.MultiItemBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

class HomeBottomCallFragmentViewModel : BaseViewModel<NetRepository>() {

    // 榜单类型，作为接口的 rankType 参数
    /**
     * setRankType must run before loadNextPage or reloadList, because rankType is lateinit and
     * reading it unset throws inside the launched coroutine.
     */
    private lateinit var rankType: String

    private var autoLoad: Boolean = false

    /**
     * Set only from page-1 answers, so each value is a whole new list for observers to show in
     * place of the old one.
     */
    private val mainListLiveData: MutableLiveData<List<MultiItemBean>> = MutableLiveData<List<MultiItemBean>>()

    /**
     * Receives each later page, or an empty list when a later page fails or is dropped, so
     * observers can treat any value as the end of one load-more.
     */
    private val extraListLiveData: MutableLiveData<List<MultiItemBean>> = MutableLiveData<List<MultiItemBean>>()

    private var viewType: Int = 2

    private var viewMode: Int = 2

    /**
     * Next page to request. It starts at 1, is reset to 1 by reloadList, and rises by one per used
     * answer; after two used answers it is 3.
     */
    private var page = 1

    // banner数据
    private var bannerVideosLiveData: MutableLiveData<List<BannerVideoBean>> =
        MutableLiveData<List<BannerVideoBean>>()

    /**
     * Keyed by String and emptied by clearViewCache and reloadList.
     */
    private val viewCache = LinkedHashMap<String, View>()

    fun setRankType(id: String, autoLoad: Boolean) {
        rankType = id
        this.autoLoad = autoLoad
    }

    fun getMainList(): MutableLiveData<List<MultiItemBean>> {
        return mainListLiveData
    }

    fun getExtraList(): MutableLiveData<List<MultiItemBean>> {
        return extraListLiveData
    }

    fun loadNextPage() {
        // The answer to this request is checked against the counter again when it arrives, so
        // repeated calls before an answer ask for the same page.
        fetchList( page)
    }

    // fetch铃声数据，根据pageIndex区分开加载或刷新
    private fun fetchList( pageIndex: Int) {
        // Runs in viewModelScope, so a request still pending when the ViewModel is cleared is
        // cancelled and publishes nothing.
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
                // A null data list gives an empty page, and each null text field becomes an empty
                // string before RingtoneBean is built; the 1 marks a ringtone row.
                it.data?.forEach { item ->
                    item.run {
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
                    }
                }

                // Example: page 1 goes to the main list, and page 2 goes to the extra list as rows
                // to append.
                if (pageIndex == 1) {
                    mainListLiveData.value = rings
                } else {
                    extraListLiveData.value = rings
                }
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


    fun getBannerVideos(): MutableLiveData<List<BannerVideoBean>> {
        return bannerVideosLiveData
    }

    fun reloadList() {
        // The cache is cleared and the counter reset before the request, so an older answer in
        // flight fails the page check; an answer for page 3 sees 3 != 1 and is dropped.
        clearViewCache()
        viewType = 3
        page = 1
        fetchList(page)
    }


}
