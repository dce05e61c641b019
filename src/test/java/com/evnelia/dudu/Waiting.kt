package com.evnelia.dudu

import android.os.Looper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import java.time.Duration

/**
 * Runs the main looper, its clock moved on by [step] each round, until [condition] holds, while the
 * API server and the app's other threads answer; fails after about ten seconds.
 */
fun waitFor(what: String = "the condition", step: Duration = Duration.ZERO, condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("waited in vain for $what")
}

/**
 * Waits until [refresh] is at rest (an earlier load may still be closing), stops the API server, asks it for its
 * next page and waits until the failed page has ended the load-more.
 */
fun failNextPage(refresh: SmartRefreshLayout) {
    waitFor("the layout at rest", Duration.ofMillis(100)) { refresh.state == RefreshState.None }
    ApiServer.stop()
    assertTrue(refresh.autoLoadMore())
    waitFor("the failed page", Duration.ofMillis(100)) { refresh.state == RefreshState.None }
}
