/*
 * Loads the user's favorite videos page by page and lets the user add or remove a favorite.
 * loadFavoriteList fetches one page from the repository, turns each entry into a MultiItemBean
 * holding a VideoBean, and posts page 1 to refreshResult and any later page to loadMoreResult. The
 * page field is shared state: refreshFirstPage resets it to 1, each successful load moves it up by
 * one, and reloadCurrentPage asks for whatever page it holds.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.LogUtil
import com.evnelia.dudu.event.FavoriteEvent
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.repository.bean.VideoBean
import kotlinx.coroutines.launch
import unnamed.DialogHelper
import org.greenrobot.eventbus.EventBus
import unnamed.onFailure
import unnamed.onSuccess
import unnamed.NetRepository

class FavoriteVideoMineFragmentViewModel : BaseViewModel<NetRepository>() {
  private var loadMoreResult = MutableLiveData<List<MultiItemBean>>()
  private var refreshResult = MutableLiveData<List<MultiItemBean>>()
  private var page = 1
  /**
   * Views keyed by string, handed out through getAdViewCache and emptied by clearViews.
   */
  private val viewCache = mutableMapOf<String, View>()
  private var refreshCount = 1

  /**
   * 刷新首页
   */
  fun refreshFirstPage() {
    // Drops views cached for the old list before the new first page arrives.
    clearViews()
    this.page = 1
    this.refreshCount = 1
    loadFavoriteList(1)
  }

  fun getLoadMoreResult(): MutableLiveData<List<MultiItemBean>> {
    return loadMoreResult
  }

  fun getRefreshResult(): MutableLiveData<List<MultiItemBean>> {
    return refreshResult
  }

  fun getAdViewCache() = viewCache

  /**
   * 清理缓存
   */
  fun clearViews() {
    viewCache.clear()
  }


  /**
   * 加载收藏列表
   */
  fun loadFavoriteList(page: Int) {
    // Runs in viewModelScope, so a request still pending when the ViewModel is cleared is
    // cancelled with it.
    viewModelScope.launch {
      val params = HashMap<String, Any>()
      params["type"] = 2
      params["page"] = page
      params["pageSize"] = 2
      val result = repository.myCollect(params)

      result.onSuccess {
        val dataList: ArrayList<MultiItemBean> = ArrayList()
        // A null list still posts an empty dataList, so observers always get an answer on success.
        if (it.list != null) {
          for (item in it.list) {
            // Null fields become empty strings, the last two VideoBean fields are fixed to "0",
            // and each item is wrapped with type 1.
            dataList.add(
              MultiItemBean(
                VideoBean(
                  item.media_id ?: "",
                  item.title ?: "", item.img_url ?: "", item.audio_url ?: "", item.listen_count ?: "", "0", "0"
                ), 1
              )
            )
          }
        }
        // Moves the stored page up on every success, whatever page was asked for; after
        // refreshFirstPage loads page 1 it holds 2, so reloadCurrentPage then asks for page 2.
        this@FavoriteVideoMineFragmentViewModel.page = this@FavoriteVideoMineFragmentViewModel.page + 1
        // The argument, not the field, decides the target: page 1 replaces the list, any other
        // page is appended.
        if (page == 1) {
          this@FavoriteVideoMineFragmentViewModel.refreshResult.value = dataList
        } else {
          this@FavoriteVideoMineFragmentViewModel.loadMoreResult.value = dataList
        }

      }.onFailure {
        // A failed later page ends its load-more, with nothing added.
        if (page != 1) loadMoreResult.value = ArrayList()
      }
    }
  }

  /**
   * 收藏/取消收藏视频
   */
  fun collectVideo(activity: Activity, id: String, isCollect: Boolean, success: (Boolean) -> Unit) {
    viewModelScope.launch {
      val params = HashMap<String, Any>()
      params["id"] = id
      params["type"] = 2
      // true is sent as 1 and false as 2.
      params["isCollect"] = if (isCollect) 1 else 2
      LogUtil.d("zfj","收藏id:$id")
      val result = repository.doRingCollectRing(
        params
      )

      // On success a different tip dialog is shown for adding than for removing.
      result.onSuccess {
        if (isCollect) {
          DialogHelper.showTipDialog(activity, 4)
        } else {
          DialogHelper.showTipDialog(activity, 11)
        }
        // The event goes out before the callback, and the callback receives isCollect so the
        // caller knows the new state.
        EventBus.getDefault().post(FavoriteEvent(2))
        success.invoke(isCollect)
      }.onFailure()
    }
  }

  /**
   * 重新加载当前页
   */
  fun reloadCurrentPage() {
    loadFavoriteList(page)
  }
}
