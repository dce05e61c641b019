/*
 * Reads the personal-centre profile from the server, stores it with SettingsStore and publishes it
 * to infoLiveData. A nickname change is sent first and, once the server accepts it, triggers the
 * same reload so the screen shows the server's copy.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.repository.bean.CenterInfoBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.SettingsStore
import unnamed.onFailure
import unnamed.onSuccess

class PersonViewModel : BaseViewModel<NetRepository>() {
    val infoLiveData = MutableLiveData<CenterInfoBean>()

    /** 个人中心 */
    fun loadInfo() {
        viewModelScope.launch {
            repository.doCenterCenterInfo(HashMap()).onSuccess {
                SettingsStore.saveProfile(it)
                infoLiveData.value = it
            }.onFailure()
        }
    }

    fun updateNickname(nickname: String) {
        viewModelScope.launch {
            // loadInfo is launched only from the success branch, so a rejected nickname leaves
            // infoLiveData unchanged.
            repository.doCenterUpdateInfo(hashMapOf("nickname" to nickname)).onSuccess { loadInfo() }.onFailure()
        }
    }
}
