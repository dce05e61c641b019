/*
 * Turns the repository's wish list into type 1 rows for the page.
 */
package com.evnelia.dudu.ui.home.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.repository.bean.MultiItemBean
import unnamed.WishRepository

/**
 * The wish list as list rows (type 1).
 */
class WallpaperTabFragmentViewModel : BaseViewModel<WishRepository>() {
    private val wishList = MutableLiveData<List<MultiItemBean>>()
    private val adViewCache = mutableMapOf<String, View>()

    fun getWishList(): LiveData<List<MultiItemBean>> = wishList

    fun getAdViewCache() = adViewCache

    fun loadWishList() {
        // This runs synchronously and sets the value directly, so callers must be on the main
        // thread.
        wishList.value = repository.getWishList().map { MultiItemBean(it, 1) }
    }
}
