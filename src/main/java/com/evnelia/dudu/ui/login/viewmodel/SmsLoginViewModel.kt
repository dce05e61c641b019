/*
 * Sends SMS codes and logs in through the repository. Each call sets its LiveData only on success
 * and hands failures to onFailure().
 */
package com.evnelia.dudu.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.SettingsStore
import unnamed.onFailure
import unnamed.onSuccess

class SmsLoginViewModel : BaseViewModel<NetRepository>() {
    val codeSent = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<Boolean>()

    fun sendCode(mobile: String) {
        viewModelScope.launch {
            // codeSent changes only on success, so a failed send shows no toast in the activity.
            repository.sendVerifyCode(hashMapOf("mobile" to mobile)).onSuccess { codeSent.value = true }.onFailure()
        }
    }

    /** Logs in with the code, registering the number the first time. */
    fun login(mobile: String, code: String) {
        viewModelScope.launch {
            repository.doRegisterByMobile(hashMapOf("mobile" to mobile, "code" to code)).onSuccess {
                // The login is saved before loginResult is set, so the observer closes the screen
                // with the user already stored.
                SettingsStore.saveLogin(it)
                loginResult.value = true
            }.onFailure()
        }
    }
}
