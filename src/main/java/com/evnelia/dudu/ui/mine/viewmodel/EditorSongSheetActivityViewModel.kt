/*
 * Holds one sheet's id and sends edit or delete requests for it. Call setSongSheetId first, since
 * until then every request carries "". Each LiveData is set only after its request succeeds, and
 * failures go to onFailure().
 */
package com.evnelia.dudu.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/** Renames, describes or deletes one song sheet on the server (editRingSheet, delRingSheet). */
class EditorSongSheetActivityViewModel : BaseViewModel<NetRepository>() {
    /**
     * This is "" until setSongSheetId is called.
     */
    private var sheetId = ""
    private val nameData = MutableLiveData<String>()
    private val descData = MutableLiveData<String>()
    private val coverData = MutableLiveData<String>()
    private val deleteResult = MutableLiveData<Boolean>()

    fun setSongSheetId(id: String) {
        sheetId = id
    }

    fun getNameData(): LiveData<String> = nameData

    fun getDescData(): LiveData<String> = descData

    fun getCoverData(): LiveData<String> = coverData

    fun getDeleteResult(): LiveData<Boolean> = deleteResult

    /**
     * nameData becomes the name that was sent, and only on success.
     */
    fun updateName(name: String) = edit(hashMapOf("id" to sheetId, "title" to name)) { nameData.value = name }

    /**
     * The current title is sent along with the description, and only descData is updated on
     * success.
     */
    fun updateDesc(name: String, desc: String) =
        edit(hashMapOf("id" to sheetId, "title" to name, "desc" to desc)) { descData.value = desc }

    fun deleteSongSheet() {
        viewModelScope.launch {
            // deleteResult becomes true only on success.
            repository.delRingSheet(hashMapOf("id" to sheetId)).onSuccess { deleteResult.value = true }.onFailure()
        }
    }

    /**
     * This is the shared request for both edits. onEdited runs only on success.
     */
    private fun edit(params: HashMap<String, Any>, onEdited: () -> Unit) {
        viewModelScope.launch {
            repository.editRingSheet(params).onSuccess { onEdited() }.onFailure()
        }
    }
}
