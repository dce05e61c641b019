/*
 * Keeps the feedback commit result in a private MutableLiveData and exposes it only as LiveData,
 * so screens can observe it but not post to it; submitFeedback posts true from viewModelScope.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.NetRepository

class FeedbackViewModel : BaseViewModel<NetRepository>() {

  private val commitResult = MutableLiveData<Boolean>()

  private val commitResultLiveData: LiveData<Boolean> = commitResult

  /** 提交反馈 */
  fun submitFeedback(content: String, contact: String) {
    viewModelScope.launch {
      commitResult.value = true
    }
  }

  fun getCommitResultLiveData(): LiveData<Boolean> {
    return commitResultLiveData
  }
}
