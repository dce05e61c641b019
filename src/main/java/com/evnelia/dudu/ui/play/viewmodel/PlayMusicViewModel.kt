package com.evnelia.dudu.ui.play.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.event.FavoriteEvent
import com.evnelia.dudu.repository.bean.RingBillBean
import com.evnelia.dudu.repository.bean.RingBillTypeEnum
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import snow.player.audio.MusicItem
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/**
 * The player screen's ring: its id, whether it is a favourite, its words for the lyrics views,
 * and whether the screen was opened by the task chain.
 */
class PlayMusicViewModel : BaseViewModel<NetRepository>() {
    private var musicId = ""
    private var fromTaskChain = false

    var currentMusic: MusicItem? = null
        private set

    val favoriteLiveData = MutableLiveData<Boolean>()

    val lyricsLiveData = MutableLiveData<String>()

    fun setMusicId(id: String) {
        musicId = id
    }

    fun setFromTaskChain(fromTaskChain: Boolean) {
        this.fromTaskChain = fromTaskChain
    }

    fun isFromTaskChain() = fromTaskChain

    fun setMusic(musicItem: MusicItem) {
        currentMusic = musicItem
    }

    fun getMusicItem() = currentMusic

    fun getFavorite(): LiveData<Boolean> = favoriteLiveData

    /** Whether the player opens the crbt entry by itself, as set on the settings screen. */
    fun canAutoPlay() = MMKVUtil.get(AUTO_PLAY, false)

    /** Counts favourite taps and their answers, so a mark read while a tap is under way does not overwrite it. */
    private var favoriteTaps = 0

    /** Reads the ring's favourite mark and words from the server. */
    fun load() {
        if (musicId.isEmpty()) return
        val taps = favoriteTaps
        viewModelScope.launch {
            repository.doRingGetRingInfo(hashMapOf<String, Any>("id" to musicId)).onSuccess {
                if (taps == favoriteTaps) favoriteLiveData.value = it.is_collect == 1
                lyricsLiveData.value = it.aword ?: ""
            }
        }
    }

    fun toggleFavorite(activity: FragmentActivity) {
        if (musicId.isEmpty()) return
        val collect = favoriteLiveData.value != true
        favoriteTaps++
        viewModelScope.launch {
            repository.doRingCollectRing(hashMapOf<String, Any>("id" to musicId, "type" to 1, "isCollect" to if (collect) 1 else 2))
                .onSuccess {
                    favoriteTaps++
                    favoriteLiveData.value = collect
                    EventBus.getDefault().post(FavoriteEvent(1))
                    ToastUtil.showShort(if (collect) "收藏成功" else "已取消收藏")
                }.onFailure()
        }
    }

    /** The user's ring bills, after a tile to create one. */
    val ringBillLiveData = MutableLiveData<List<RingBillBean>>()

    fun loadRingBills() {
        viewModelScope.launch {
            repository.getRingBell(hashMapOf()).onSuccess { bills ->
                ringBillLiveData.value = listOf(RingBillBean(RingBillTypeEnum.CREATE)) +
                    bills.map { RingBillBean(RingBillTypeEnum.BILL, it.id, it.title, it.count, it.headUrl) }
            }.onFailure()
        }
    }

    /** Adds the ring to [bill], or to a new bill named after the ring for the create tile. */
    fun addToRingBill(bill: RingBillBean, onAdded: () -> Unit) {
        val music = currentMusic ?: return
        val params = hashMapOf<String, Any>("ringId" to music.musicId)
        if (bill.type == RingBillTypeEnum.CREATE) params["title"] = music.title else params["id"] = bill.id ?: ""
        viewModelScope.launch {
            repository.editRingSheet(params).onSuccess {
                ToastUtil.showShort("已加入铃单")
                onAdded()
            }.onFailure()
        }
    }

    companion object {
        const val AUTO_PLAY = "auto_play"
    }
}
