/*
 * Loads the user's ring bills from the server and publishes them through ringBillLiveData for the
 * screen to observe.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.repository.bean.RingBillBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/** The user's song sheets (铃单) as the server keeps them. */
class MyRingBillFragmentViewModel : BaseViewModel<NetRepository>() {
    val ringBillLiveData = MutableLiveData<List<RingBillBean>>()

    fun loadRingBills() {
        viewModelScope.launch {
            // The empty params map asks for the whole list. Each result is copied field by field
            // into a RingBillBean, so an empty answer posts an empty list.
            repository.getRingBell(hashMapOf()).onSuccess { bills ->
                ringBillLiveData.value = bills.map { RingBillBean(id = it.id, title = it.title, count = it.count, headUrl = it.headUrl, desc = it.desc) }
            }.onFailure()
        }
    }
}
