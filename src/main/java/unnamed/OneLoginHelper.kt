package unnamed

import android.content.Context
import android.widget.ImageView
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.TokenRet

/**
 * 一键登录: the carrier's auth page gives a token of the phone number, which logs in; the page's
 * switch leads to the other ways of logging in.
 */
object OneLoginHelper {
    private var helper: PhoneNumberAuthHelper? = null
    private var weChat: () -> Unit = {}

    /** Prepares the auth page for this screen's callbacks. */
    fun oneClick(context: Context, key: String, onSuccess: (String) -> Unit, onWeChat: () -> Unit, onOther: () -> Unit) {
        weChat = onWeChat
        helper = PhoneNumberAuthHelper.getInstance(context, object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                val tokenRet = TokenRet.fromJson(ret)
                if (tokenRet.code == ResultCode.CODE_SUCCESS) {
                    helper?.quitLoginPage()
                    onSuccess(tokenRet.token)
                }
            }

            override fun onTokenFailed(ret: String) {
                helper?.quitLoginPage()
                if (TokenRet.fromJson(ret).code != ResultCode.CODE_ERROR_USER_CANCEL) onOther()
            }
        }).apply { setAuthSDKInfo(key) }
    }

    fun setAuthUi(config: AuthUIConfig) {
        helper?.setAuthUIConfig(config)
    }

    fun getPhoneHelper(): PhoneNumberAuthHelper? = helper

    /** The WeChat way out of the auth page. */
    fun showWeChatLogin(context: Context, onClick: () -> Unit) {
        weChat = onClick
    }

    /** Adds the WeChat icon to the auth page: a tap leaves the page for WeChat. */
    fun addAuthView(authRegisterViewConfig: AuthRegisterViewConfig, imageView: ImageView, onClick: () -> Unit) {
        imageView.setOnClickListener {
            helper?.quitLoginPage()
            onClick()
        }
        helper?.addAuthRegistViewConfig("wechat", authRegisterViewConfig)
    }

    /** Opens the auth page, or the fallback (SMS login) when one-click login is not prepared. */
    fun showSmsLogin(context: Context, fallback: () -> Unit) {
        helper?.getLoginToken(context, 5000) ?: fallback()
    }
}
