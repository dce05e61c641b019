/*
 * Finds the songs stored on the device through LocalSongHelper and publishes them in songList,
 * which the screen observes through getSongList.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseRepository
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.LogUtil
import com.google.gson.Gson
import com.evnelia.dudu.repository.bean.Song
import kotlinx.coroutines.launch
import unnamed.LocalSongHelper

class LocalRingFragmentViewModel : BaseViewModel<BaseRepository>() {
  
  private var songList = MutableLiveData<List<Song>>()
  
  fun getSongList(): MutableLiveData<List<Song>> {
    return songList
  }
  
  /**
   * 本地音乐
   */
  fun loadLocalRings(context: Context) {
    // viewModelScope stops the lookup if the ViewModel is cleared, and its main dispatcher lets
    // songList.value be set directly.
    viewModelScope.launch {
      val songs = LocalSongHelper.getLocalSongs(context)
      // Logs the whole song list as JSON.
      LogUtil.d("zfj","本地铃声:" + Gson().toJson(songs))
      songList.value = songs
    }
  }
}
