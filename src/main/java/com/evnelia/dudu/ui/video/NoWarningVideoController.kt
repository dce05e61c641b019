/*
 * Bare video controller that returns layout id 0 and returns false from showNetWarning, so no
 * network warning is requested.
 */
package com.evnelia.dudu.ui.video

import android.content.Context

import xyz.doikki.videoplayer.controller.BaseVideoController

class NoWarningVideoController(context: Context) : BaseVideoController(context) {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun showNetWarning(): Boolean {
        return false
    }
}
