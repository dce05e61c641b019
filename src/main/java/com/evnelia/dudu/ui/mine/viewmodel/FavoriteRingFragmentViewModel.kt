/*
 * Loads favourite rings a page of 20 at a time. refreshFavorites resets the page to 1 before
 * loading, and loadMoreFavorites asks for the current page. After a success the page moves on, and
 * the rows go to favorites for page 1 and to more for later pages.
 */
package com.evnelia.dudu.ui.mine.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.repository.bean.MultiItemBean
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import kotlinx.coroutines.launch
import unnamed.NetRepository
import unnamed.onFailure
import unnamed.onSuccess

/** The user's favourite rings (myCollect type 1), a page at a time. */
class FavoriteRingFragmentViewModel : BaseViewModel<NetRepository>() {
    private val favorites = MutableLiveData<List<MultiItemBean>>()
    private val more = MutableLiveData<List<MultiItemBean>>()
    private val adViewCache = mutableMapOf<String, View>()
    /**
     * This is the next page to request, advanced only after a success.
     */
    private var page = 1

    /** Page 1, replacing the list. */
    fun favoriteList(): LiveData<List<MultiItemBean>> = favorites

    /** A later page, added to the list. */
    fun favoriteMore(): LiveData<List<MultiItemBean>> = more

    fun getAdViewCache() = adViewCache

    fun refreshFavorites() {
        page = 1
        load()
    }

    /**
     * After page 1 succeeds this asks for page 2.
     */
    fun loadMoreFavorites() = load()

    private fun load() {
        // The page is fixed before launching, so the result goes to the stream of the page it
        // asked for.
        val current = page
        viewModelScope.launch {
            repository.myCollect(hashMapOf("type" to 1, "page" to current, "pageSize" to 20)).onSuccess { result ->
                val rings = result.list.orEmpty().map {
                    MultiItemBean(
                        RingtoneBean(
                            it.media_id ?: "", it.audio_url ?: "", it.img_url ?: "", it.title ?: "", it.singer ?: "",
                            it.duration ?: "", it.listen_count ?: "", ""
                        ), 1
                    )
                }
                // Take refresh: current is 1, then page becomes 2 and favorites is set. The next
                // loadMore asks for 2 and leaves page at 3. A failure leaves page as it was, so a
                // retry asks for the same page.
                page = current + 1
                // A later page with no rows still sets more, with an empty list.
                if (current == 1) favorites.value = rings else more.value = rings
            }.onFailure()
        }
    }
}
