/*
 * Logs in by phone number and verification code. The send button asks the view model for a code
 * once the number passes TextValidator. The login button checks the number and then the code
 * before calling login. The observers toast the outcome and close the screen after a successful
 * login.
 */
package com.evnelia.dudu.ui.login.activity

import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.databinding.ActivitySmsLoginBinding
import com.evnelia.dudu.ui.login.viewmodel.SmsLoginViewModel
import com.hkfycallshow.personality.R
import unnamed.TextValidator

/** 验证码登录 */
class SmsLoginActivity : AdBaseActivity<SmsLoginViewModel, ActivitySmsLoginBinding>() {

    override fun getLayoutId() = R.layout.activity_sms_login

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "手机号登录"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvSendCode.setOnClickListener {
            val mobile = mDataBinding.etPhone.text.toString().trim()
            // No request is made when the number does not pass the check.
            if (TextValidator.isValid(mobile, "请输入手机号")) mViewModel.sendCode(mobile)
        }
        mDataBinding.tvLogin.setOnClickListener {
            val mobile = mDataBinding.etPhone.text.toString().trim()
            val code = mDataBinding.etCode.text.toString().trim()
            // && stops at the first failed check, so the code is checked only once the number
            // passes.
            if (TextValidator.isValid(mobile, "请输入手机号") && TextValidator.isValid(code, "请输入验证码")) {
                mViewModel.login(mobile, code)
            }
        }
    }

    override fun initDataObserver() {
        // Any value sets off the toast, since the value itself is not read.
        mViewModel.codeSent.observe(this) { ToastUtil.showShort("验证码已发送") }
        mViewModel.loginResult.observe(this) {
            ToastUtil.showShort("登录成功")
            // The screen closes only when loginResult gets a value, which the view model sets on
            // success.
            finish()
        }
    }
}
