/*
 * Stand-in for the payment apps (Alipay, WeChat Pay; not available here): no payment goes
 * through, so every order comes back unpaid and stays unpaid on the server.
 */
package stubs.pay

import android.app.Activity

object Payment {
    /** Pays the order; answers whether it was paid. */
    fun pay(activity: Activity, orderNo: String, onResult: (Boolean) -> Unit) {
        onResult(false)
    }
}
