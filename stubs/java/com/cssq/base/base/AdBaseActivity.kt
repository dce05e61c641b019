/*
 * Stand-in for the maker's framework (com.cssq.base, not served): BaseActivity with the ad calls.
 * Ads are not rebuilt: a reward video counts as watched, an interstitial closes at once, a feed ad
 * fills nothing.
 */
package com.cssq.base.base

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.cssq.base.util.ToastUtil

abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>() {

    val mHandler = Handler(Looper.getMainLooper())

    open fun enterLoadInterstitialAd(): Boolean = true

    fun adStartFeed(container: ViewGroup) {
    }

    fun adStartInterstitial(onShow: () -> Unit = {}, closeAction: () -> Unit = {}, onFailure: () -> Unit = {}) {
        closeAction()
    }

    fun startRewardVideoAD(onReward: () -> Unit = {}, onDismiss: () -> Unit = {}) {
        onReward()
        onDismiss()
    }

    fun showToast(msg: String) {
        ToastUtil.showShort(msg)
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
