/*
 * When the interstitial closes, requests another wallpaper batch for the fragment's list.
 */
package com.evnelia.dudu.ui.callvideo

class OnInterstitialClosed(private val fragment: CallVideoFragment) : () -> Unit {
    override fun invoke() {
        CallVideoFragment.getFragmentViewModel(fragment).getTabWallpaper()
    }
}
