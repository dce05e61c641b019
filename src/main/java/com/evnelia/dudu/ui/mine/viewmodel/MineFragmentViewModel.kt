package com.evnelia.dudu.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.event.MemberEquityEvent
import com.evnelia.dudu.repository.bean.LoginInfoModel
import com.evnelia.dudu.repository.bean.MemberInfo
import com.cssq.base.net.Result
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.NetRepository
import unnamed.SettingsStore
import unnamed.onFailure
import unnamed.onSuccess

class MineFragmentViewModel : BaseViewModel<NetRepository>() {

    /** Player state changes that the page follows. */
    val playerStateLiveData = MutableLiveData<Any>()

    /** The stored user changed: the page shows it again. */
    val refreshLiveData = MutableLiveData<Boolean>()

    val memberInfoLiveData = MutableLiveData<MemberInfo>()

    /** 一键登录: the carrier token logs in. */
    fun loginByToken(token: String, done: () -> Unit) =
        login(done) { repository.doOneClickLogin(hashMapOf("token" to token)) }

    /** 微信登录: WeChat's auth code logs in. */
    fun loginByWeChat(code: String, done: () -> Unit) =
        login(done) { repository.doRegisterByWechat(hashMapOf("code" to code)) }

    private fun login(done: () -> Unit, request: suspend () -> Result<LoginInfoModel>) {
        viewModelScope.launch {
            request().onSuccess {
                SettingsStore.saveLogin(it)
                refreshLiveData.value = true
                done()
            }.onFailure()
        }
    }

    /** The user's name and avatar from the server. */
    fun loadUserInfo() {
        if (!SettingsStore.isLoggedIn()) return
        viewModelScope.launch {
            repository.doCenterCenterInfo(HashMap()).onSuccess {
                if (SettingsStore.saveProfile(it)) refreshLiveData.value = true
            }
        }
    }

    /** The user's membership from the server. */
    fun loadVipInfo() {
        if (!SettingsStore.isLoggedIn()) return
        viewModelScope.launch {
            repository.vipInfo(HashMap()).onSuccess {
                SettingsStore.setMemberInfo(it)
                memberInfoLiveData.value = it
            }
        }
    }

    /** 会员免费时长: free member time that is left is counted down on the page. */
    fun loadFreeTime() {
        if (SettingsStore.isTempMember()) EventBus.getDefault().post(MemberEquityEvent())
    }

    /** The stored membership, shown at once. */
    fun loadMemberInfo() {
        memberInfoLiveData.value = SettingsStore.getMemberInfo() ?: MemberInfo()
    }
}
