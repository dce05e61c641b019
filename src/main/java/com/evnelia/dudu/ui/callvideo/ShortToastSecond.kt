/*
 * Shows each message it receives as a short toast.
 */
package com.evnelia.dudu.ui.callvideo

import com.cssq.base.util.ToastUtil

object ShortToastSecond : (String) -> Unit {
    override
    fun invoke( msg: String ) {
        ToastUtil.showShort( msg)
    }
}
