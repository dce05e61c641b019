/*
 * Stand-in for the one-click login SDK (com.mobile.auth.gatewayauth, not served), which asks the
 * carrier's gateway for a token of the SIM's phone number. There is no carrier here: the stand-in
 * auth page is a dialog with the login button, the switch to another way and the app's own views;
 * the login button answers a token for this device, which the app's server turns into a user.
 */
package com.mobile.auth.gatewayauth

import android.app.AlertDialog
import android.content.Context
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson

interface TokenResultListener {
    fun onTokenSuccess(ret: String)
    fun onTokenFailed(ret: String)
}

object ResultCode {
    const val CODE_SUCCESS = "600000"
    const val CODE_START_AUTHPAGE_SUCCESS = "600001"
    const val CODE_ERROR_USER_CANCEL = "700000"
    const val CODE_ERROR_USER_SWITCH = "700001"
}

class TokenRet(val code: String = "", val msg: String = "", val token: String = "") {
    companion object {
        @JvmStatic
        fun fromJson(json: String): TokenRet = Gson().fromJson(json, TokenRet::class.java)
    }
}

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener) {
    private var secret = ""
    private var uiConfig = AuthUIConfig.Builder().create()
    private val views = LinkedHashMap<String, AuthRegisterViewConfig>()
    private var page: AlertDialog? = null

    fun setAuthSDKInfo(secret: String) {
        this.secret = secret
    }

    fun setAuthUIConfig(config: AuthUIConfig) {
        uiConfig = config
    }

    fun addAuthRegistViewConfig(id: String, config: AuthRegisterViewConfig) {
        views[id] = config
    }

    /** Shows the auth page; the user's choice comes back through the listener. */
    fun getLoginToken(context: Context, timeout: Int) {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
        }
        content.addView(TextView(context).apply { text = "本机号码" })
        content.addView(Button(context).apply {
            text = uiConfig.logBtnText
            setOnClickListener { answer(true, ResultCode.CODE_SUCCESS, "获取token成功", token(context)) }
        })
        if (!uiConfig.switchAccHidden) content.addView(TextView(context).apply {
            text = uiConfig.switchAccText
            setPadding(0, 24, 0, 24)
            setOnClickListener { answer(false, ResultCode.CODE_ERROR_USER_SWITCH, "用户切换其他登录方式") }
        })
        val root = FrameLayout(context)
        root.addView(content)
        views.values.forEach { config ->
            val view = config.view ?: return@forEach
            (view.parent as? ViewGroup)?.removeView(view)
            config.customInterface?.let { custom -> view.setOnClickListener { custom.onClick(context) } }
            root.addView(view)
        }
        page = AlertDialog.Builder(context).setView(root)
            .setOnCancelListener { answer(false, ResultCode.CODE_ERROR_USER_CANCEL, "用户取消") }
            .show()
        answer(true, ResultCode.CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功")
    }

    fun quitLoginPage() {
        page?.dismiss()
        page = null
    }

    private fun answer(success: Boolean, code: String, msg: String, token: String = "") {
        val ret = Gson().toJson(TokenRet(code, msg, token))
        if (success) listener.onTokenSuccess(ret) else listener.onTokenFailed(ret)
    }

    private fun token(context: Context) =
        "gateway-" + (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "device")

    companion object {
        private var instance: PhoneNumberAuthHelper? = null

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener): PhoneNumberAuthHelper =
            instance?.also { it.listener = listener } ?: PhoneNumberAuthHelper(listener).also { instance = it }
    }
}
