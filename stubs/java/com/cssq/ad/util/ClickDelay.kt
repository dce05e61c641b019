/* Stand-in for the maker's ad framework (com.cssq.ad, not served): a click listener that ignores repeated taps. */
package com.cssq.ad.util

import android.os.SystemClock
import android.view.View

private const val CLICK_DELAY_MS = 500L

fun View.clickDelay(action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_DELAY_MS) {
            last = now
            action()
        }
    }
}
