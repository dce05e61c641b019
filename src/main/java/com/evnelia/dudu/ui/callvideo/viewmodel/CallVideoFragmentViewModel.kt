/*
 * Loads ring-rank and random-wallpaper data over the network and publishes the results through
 * LiveData fields that the UI observes. getRingTab and getTabWallpaper each start a coroutine in
 * viewModelScope, so the work is cancelled when the view model is cleared. Of the LiveData fields
 * declared here, only ringsRank and wallpaperRandomList are assigned.
 */
package com.evnelia.dudu.ui.callvideo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.ToastUtils
import com.evnelia.dudu.db.table.RingHistoryEntity
import com.evnelia.dudu.repository.bean.ColsBean
import com.evnelia.dudu.repository.bean.HomeRingsRankBean
import com.evnelia.dudu.repository.bean.MemberInfo
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.RankingTypeEnum
import com.evnelia.dudu.repository.bean.ShowRingsListBean
import com.evnelia.dudu.repository.bean.VideoMultiItem
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.newwallpaper.model.WallpaperRandomListModel
import com.evnelia.dudu.ui.wallpaper.model.RandomRingListModel
import com.evnelia.dudu.ui.wallpaper.model.RandomWallpaperListModel
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import unnamed.NetRepository
import unnamed.RetrofitClient
import unnamed.onFailure
import unnamed.onSuccess

class CallVideoFragmentViewModel : BaseViewModel<NetRepository>() {
    private val ringTabCols = MutableLiveData<List<ColsBean>>()

    /**
     * 随机铃声列表
     */
    private val randomRingList = MutableLiveData<RandomRingListModel>()

    /**
     * 分类列表
     */
    private val cols = MutableLiveData<List<ColsBean>>()

    /**
     * 铃声排行榜
     */
    val ringsRank = MutableLiveData<List<HomeRingsRankBean>>()

    /**
     * 视频铃声列表
     */
    private var videoItems = MutableLiveData<List<VideoMultiItem>>()

    /**
     * 视频壁纸列表
     */
    private var wallpaperVideoItems = MutableLiveData<List<VideoMultiItem>>()

    /**
     * 首页铃声列表
     */
    private val showRings = MutableLiveData<ShowRingsListBean>()


    /**
     * 会员信息
     */
    private var memberInfo = MutableLiveData<MemberInfo>()

    private val ringtones = MutableLiveData<List<RingtoneBean>>()

    /**
     * 当前榜单类型
     */
    private var rankingType = RankingTypeEnum.RE_GE

    /**
     * 首页hor recycleView
     */
    private val multiItems = MutableLiveData<List<MultiItemBean>>()

    /**
     * 铃声历史
     */
    private val ringHistory = MutableLiveData<List<RingHistoryEntity>>()
    /**
     * Read-only LiveData view of ringHistory, so holders of it cannot set values.
     */
    private val ringHistoryView: LiveData<List<RingHistoryEntity>> = ringHistory

    /**
     * 通话
     */
    private val callItems = MutableLiveData<List<MusicItem>>()

    private val randomWallpaperList = MutableLiveData<RandomWallpaperListModel>()

    fun getRingTab() {
        viewModelScope.launch {
            val request = hashMapOf<String, Any>()

            // The request map is sent empty, with no paging or filter keys.
            val response = repository.getHomeRingsRank(request)
            response.onSuccess { success ->
                val homeRingsBeans = arrayListOf<HomeRingsRankBean>()
                success.forEach { item ->
                    when (success.indexOf(item)) {
                        // A response with fewer than four items gets no blank entry.
                        3 -> {
                            //在第4项前插入一个空项
                            homeRingsBeans.add(HomeRingsRankBean())
                            homeRingsBeans.add(item)
                        }

                        else -> {
                            homeRingsBeans.add(item)
                        }
                    }
                }
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                ringsRank.value = homeRingsBeans

            }.onFailure()
        }
    }

    /**
     * Sent as the page number of the random wallpaper request; this class only reads it, and
     * getPage exposes it.
     */
    private var wallpaperPage = 1

    /**
     * 首页分页加载page
     */
    fun getPage(): Int {
        return wallpaperPage
    }

    /**
     * 获取壁纸列表
     */
    fun getTabWallpaper() {
        viewModelScope.launch {

            // 随机壁纸列表
            val random = hashMapOf<String, Any>()
            random["page"] = wallpaperPage
            random["pageSize"] = 5

            // runCatching turns any exception from the call, such as a network error, into the
            // failure branch and shows a toast; a response with null data leaves the LiveData
            // unchanged.
            runCatching {
                RetrofitClient.service.getWallpaperRandomList(random)
            }.onSuccess { response ->
                response.data?.let {
                    wallpaperRandomList.value = it
                }
            }.onFailure {
                ToastUtils.showLong("网络请求失败，请重试")
            }

        }
    }

    /**
     * Declared below its use but initialized during construction, so it exists before any
     * coroutine from getTabWallpaper writes to it.
     */
    val wallpaperRandomList = MutableLiveData<WallpaperRandomListModel>()

}
