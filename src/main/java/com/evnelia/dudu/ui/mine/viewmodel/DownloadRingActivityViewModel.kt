/*
 * Loads every downloaded ring from RingDownloadDao as type 1 rows for the download page.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.repository.bean.MultiItemBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.RingDownloadDao

/** The rings downloaded, the latest first. */
class DownloadRingActivityViewModel : BaseViewModel<NetRepository>() {
    /**
     * getAdViewCache returns this same map on every call.
     */
    private val adViewCache = mutableMapOf<String, View>()

    val downloads = MutableLiveData<List<MultiItemBean>>()

    fun getAdViewCache() = adViewCache

    fun loadDownloads() {
        viewModelScope.launch {
            // Every row is type 1, with no ad rows mixed in.
            downloads.value = RingDownloadDao.getAll().map { MultiItemBean(it, 1) }
        }
    }
}
