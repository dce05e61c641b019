/*
 * Keeps the id of one song sheet, loads its rings from the server as MultiItemBean rows for
 * resultData, and removes a ring from that same sheet before reloading the list. Both requests
 * send sheetId, which starts empty, so setSheetId has to be called before either of them.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/** One song sheet's rings (myRingSheetItem), and taking a ring out of it. */
class SongSheetActivityViewModel : BaseViewModel<NetRepository>() {
    private var sheetId = ""

    val resultData = MutableLiveData<List<MultiItemBean>>()

    val adCache = mutableMapOf<String, View>()

    fun setSheetId(id: String) {
        sheetId = id
    }

    fun loadSongSheetList() {
        viewModelScope.launch {
            repository.myRingSheetItem(hashMapOf("id" to sheetId)).onSuccess { result ->
                resultData.value = result.list.orEmpty().map {
                    MultiItemBean(
                        RingtoneBean(
                            it.id ?: "", it.audiourl ?: "", it.imgurl ?: "", it.title ?: "", it.singer ?: "",
                            it.duration ?: "", it.listencount ?: "", it.aword ?: ""
                        ), 1
                    )
                }
            }.onFailure()
        }
    }

    /** Takes the ring out of this sheet, then shows the sheet again. */
    fun removeFromPlaySheet(ringId: String) {
        viewModelScope.launch {
            // The reload starts only after the server confirms the removal, so the list shown is
            // the sheet as the server now has it.
            repository.delRingSheetItem(hashMapOf("id" to sheetId, "ringId" to ringId)).onSuccess {
                loadSongSheetList()
            }.onFailure()
        }
    }
}
