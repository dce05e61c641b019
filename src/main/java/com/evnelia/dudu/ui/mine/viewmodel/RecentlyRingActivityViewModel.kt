/*
 * Reads the locally stored ring play history from RingHistoryDao and posts it to historyLiveData,
 * while adCache keeps ad views by string key for the screen's list.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.db.table.RingHistoryEntity
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.RingHistoryDao

/** 最近播放: the rings played, the latest first. */
class RecentlyRingActivityViewModel : BaseViewModel<NetRepository>() {
    val adCache = mutableMapOf<String, View>()

    val historyLiveData = MutableLiveData<List<RingHistoryEntity>>()

    fun loadHistory() {
        viewModelScope.launch {
            // The read runs inside viewModelScope, so it stops if the view model is cleared.
            historyLiveData.value = RingHistoryDao.getAll()
        }
    }
}
