/*
 * Writes the password with MMKVUtil, then posts true through the read-only passwordSetResult,
 * which the screen observes to learn the save is done.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.MMKVUtil
import unnamed.NetRepository

class SetPasswordViewModel : BaseViewModel<NetRepository>() {
    private val result = MutableLiveData<Boolean>()

    fun passwordSetResult(): LiveData<Boolean> = result

    /** The adolescent-mode password, kept in the settings. */
    fun setPassword(password: String, confirm: String) {
        MMKVUtil.save("switchAdolescentModePassWord", password)
        result.value = true
    }
}
