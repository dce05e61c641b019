/*
 * Ends the user's session in two ways, each clearing the stored user through SettingsStore and
 * then signalling the screen through its own LiveData. unregister waits for the server, while
 * logout acts locally at once.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.SettingsStore
import unnamed.onFailure
import unnamed.onSuccess

class SetActivityViewModel : BaseViewModel<NetRepository>() {
    private val finish = MutableLiveData<Boolean>()
    private val logoutFinish = MutableLiveData<Boolean>()

    /**
     * Exposed as read-only LiveData so only this view model sets the events.
     */
    fun finishEvent(): LiveData<Boolean> = finish

    fun logoutFinishEvent(): LiveData<Boolean> = logoutFinish

    /** 注销: the server deletes the account, then the user is forgotten here. */
    fun unregister() {
        viewModelScope.launch {
            repository.unregister(HashMap()).onSuccess {
                // The user is cleared only after the server accepts, so a failed request keeps the
                // user signed in.
                SettingsStore.clearUser()
                finish.value = true
            }.onFailure()
        }
    }

    /** 退出登录 */
    fun logout() {
        SettingsStore.clearUser()
        logoutFinish.value = true
    }
}
