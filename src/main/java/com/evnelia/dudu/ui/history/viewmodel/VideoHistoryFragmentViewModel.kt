/*
 * Builds the video history rows that the page observes. refresh and loadMore set the page, and
 * load asks VideoHistoryRepository for page × 20 rows in one call. It then publishes the whole
 * list, so each load replaces the previous rows instead of adding to them.
 */
package com.evnelia.dudu.ui.history.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.evnelia.dudu.repository.bean.MultiItemBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.VideoHistoryRepository

/**
 * The videos played, newest first, 20 more on each load; an ad row after every 6th unless ads are
 * off.
 */
class VideoHistoryFragmentViewModel : BaseViewModel<NetRepository>() {
    private val list = MutableLiveData<List<MultiItemBean>>()
    private var categoryId = ""
    private var page = 1
    val viewCache: MutableMap<String, View> = LinkedHashMap()

    fun setCategoryId(id: String) {
        categoryId = id
    }

    fun historyList(): LiveData<List<MultiItemBean>> = list

    fun refresh() {
        page = 1
        load()
    }

    fun loadMore() {
        page++
        load()
    }

    private fun load() {
        viewModelScope.launch {
            val items = ArrayList<MultiItemBean>()
            // For example, loadMore after refresh gives page 2 and asks for 40 rows. With 20 rows
            // back, ad rows follow the 6th, 12th and 18th, which makes 23 items.
            VideoHistoryRepository.getList(page * 20).forEachIndexed { i, row ->
                items.add(MultiItemBean(row, 1))
                // (i + 1) % 6 is 0 at i = 5, 11, 17 and so on. An ad row is type 2 with no data.
                // Either flag stops all ad rows.
                if ((i + 1) % 6 == 0 && !ProjectConfig.config.isMemberADFree && !ProjectConfig.removeAdFeed) {
                    items.add(MultiItemBean(null, 2))
                }
            }
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            list.value = items
        }
    }
}
