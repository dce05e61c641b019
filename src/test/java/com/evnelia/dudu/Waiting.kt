package com.evnelia.dudu

import android.os.Looper
import org.robolectric.Shadows.shadowOf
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
