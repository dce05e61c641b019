/* Stand-in for the maker's ad framework (com.cssq.ad, not served): its chain of ad tasks, which the stand-in runs none of. */
package com.cssq.ad.taskchain

import android.app.Activity

enum class TaskType { CUSTOM_1 }

object TaskChain {
    fun nextTask(activity: Activity, type: TaskType) {
    }
}
