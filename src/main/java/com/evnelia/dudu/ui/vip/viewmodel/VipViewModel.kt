/*
 * Runs VipActivity's three requests in viewModelScope, so they stop when the view model is
 * cleared. Each success goes to a LiveData the activity observes: the combo list, the member info
 * and the new order's number.
 */
package com.evnelia.dudu.ui.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.repository.bean.MemberInfo
import com.evnelia.dudu.repository.bean.VipComboModel
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.SettingsStore
import unnamed.onFailure
import unnamed.onSuccess

class VipViewModel : BaseViewModel<NetRepository>() {
    val combos = MutableLiveData<List<VipComboModel>>()
    val memberInfo = MutableLiveData<MemberInfo>()

    /** The order made for the chosen combo, waiting for its payment. */
    val order = MutableLiveData<String>()

    fun loadCombos() {
        viewModelScope.launch {
            repository.vipList(HashMap()).onSuccess { combos.value = it }.onFailure()
        }
    }

    fun loadMemberInfo() {
        viewModelScope.launch {
            repository.vipInfo(HashMap()).onSuccess {
                // Stored before the LiveData is set, because VipActivity's observer reads
                // membership from SettingsStore rather than from the posted value.
                SettingsStore.setMemberInfo(it)
                memberInfo.value = it
            }.onFailure()
        }
    }

    /** Orders the combo to be paid with Alipay, or else WeChat Pay. */
    fun buy(combo: VipComboModel, ali: Boolean) {
        val map = hashMapOf<String, Any>("id" to combo.id.orEmpty())
        viewModelScope.launch {
            if (ali) {
                // Both pay types end in the same order LiveData, carrying only the orderNo.
                repository.buyVipAli(map).onSuccess { order.value = it.orderNo }.onFailure()
            } else {
                repository.buyVipWechat(map).onSuccess { order.value = it.orderNo }.onFailure()
            }
        }
    }
}
