/*
 * Fetches the home tab definitions on each loadTabs call and publishes them as a HomeTabBean list
 * through tabLiveData, and also exposes a LiveData of ringtones for observers.
 */
package com.evnelia.dudu.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.repository.bean.HomeTabBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/**
 * 主页 fragment viewModel
 */
class HomeFragmentViewModel : BaseViewModel<NetRepository>() {

    private val ringtoneLiveData: MutableLiveData<List<RingtoneBean>> = MutableLiveData<List<RingtoneBean>>()

    fun getRingtoneList(): MutableLiveData<List<RingtoneBean>> {
        return ringtoneLiveData
    }

    private val tabLiveData: MutableLiveData<List<HomeTabBean>> = MutableLiveData<List<HomeTabBean>>()

    fun loadTabs() {
        viewModelScope.launch {
            // The tab request is sent with no parameters.
            val params = HashMap<String, Any>()
            // Posts nothing on failure, so observers keep the last tab list they got.
            repository.getHomeRingsRank(params).onSuccess {
                val tabs = ArrayList<HomeTabBean>()
                it.forEach { item ->
                    item.run {
                        // Fields are passed by position as type, type_name, simg and simg_active,
                        // so the order must match HomeTabBean's constructor.
                        tabs.add(HomeTabBean(type, type_name, simg, simg_active))
                    }
                }
                // Replaces the whole tab list rather than merging it into the last one.
                tabLiveData.value = tabs
            }.onFailure()
        }
    }

    fun getTabList(): MutableLiveData<List<HomeTabBean>> {
        return tabLiveData
    }
}
