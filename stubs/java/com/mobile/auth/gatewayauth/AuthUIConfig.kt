/*
 * Stand-in for the one-click login SDK's auth page look (com.mobile.auth.gatewayauth, not served):
 * the stand-in page uses the button texts; the other settings are taken and not drawn.
 */
package com.mobile.auth.gatewayauth

import android.graphics.drawable.Drawable

class AuthUIConfig private constructor(val logBtnText: String, val switchAccText: String, val switchAccHidden: Boolean) {

    class Builder {
        private var logBtnText = "本机号码一键登录"
        private var switchAccText = "切换到其他方式"
        private var switchAccHidden = false

        fun setLogBtnText(text: String) = apply { logBtnText = text }
        fun setSwitchAccText(text: String) = apply { switchAccText = text }
        fun setSwitchAccHidden(hidden: Boolean) = apply { switchAccHidden = hidden }
        fun setAppPrivacyOne(name: String, url: String) = this
        fun setAppPrivacyTwo(name: String, url: String) = this
        fun setAppPrivacyColor(base: Int, link: Int) = this
        fun setUncheckedImgPath(path: String) = this
        fun setCheckedImgPath(path: String) = this
        fun setNavReturnHidden(hidden: Boolean) = this
        fun setNavColor(color: Int) = this
        fun setStatusBarUIFlag(flag: Int) = this
        fun setPrivacyOffsetY(y: Int) = this
        fun setNavHidden(hidden: Boolean) = this
        fun setLogoHidden(hidden: Boolean) = this
        fun setLogoImgPath(path: String) = this
        fun setLogoWidth(width: Int) = this
        fun setLogoHeight(height: Int) = this
        fun setSloganHidden(hidden: Boolean) = this
        fun setSwitchOffsetY(y: Int) = this
        fun setPrivacyState(checked: Boolean) = this
        fun setCheckboxHidden(hidden: Boolean) = this
        fun setCheckBoxHeight(height: Int) = this
        fun setCheckBoxWidth(width: Int) = this
        fun setLogBtnWidth(width: Int) = this
        fun setLogBtnHeight(height: Int) = this
        fun setLogBtnBackgroundDrawable(drawable: Drawable?) = this
        fun setLogBtnOffsetY(y: Int) = this
        fun setLightColor(light: Boolean) = this
        fun setLogBtnTextColor(color: Int) = this
        fun setStatusBarColor(color: Int) = this
        fun setWebNavTextSize(size: Int) = this
        fun setNumberSize(size: Int) = this
        fun setNumberColor(color: Int) = this
        fun setNumFieldOffsetY(y: Int) = this
        fun setVendorPrivacyPrefix(prefix: String) = this
        fun setVendorPrivacySuffix(suffix: String) = this
        fun setPageBackgroundPath(path: String) = this
        fun create() = AuthUIConfig(logBtnText, switchAccText, switchAccHidden)
    }
}
