/* Stand-in for the one-click login SDK (com.mobile.auth.gatewayauth, not served): a view the app adds to the auth page. */
package com.mobile.auth.gatewayauth

import android.content.Context
import android.view.View

fun interface CustomInterface {
    fun onClick(context: Context)
}

class AuthRegisterViewConfig private constructor(val view: View?, val rootViewId: Int, val customInterface: CustomInterface?) {

    object RootViewId {
        const val ROOT_VIEW_ID_BODY = 0
    }

    class Builder {
        private var view: View? = null
        private var rootViewId = RootViewId.ROOT_VIEW_ID_BODY
        private var customInterface: CustomInterface? = null

        fun setView(view: View) = apply { this.view = view }
        fun setRootViewId(id: Int) = apply { rootViewId = id }
        fun setCustomInterface(customInterface: CustomInterface) = apply { this.customInterface = customInterface }
        fun build() = AuthRegisterViewConfig(view, rootViewId, customInterface)
    }
}
