/*
 * Password setup screen with two entry fields, each with its own visibility toggle, and a confirm
 * button. Confirm checks both fields through TextValidator, compares them, and only on a match
 * asks SetPasswordViewModel to save. A true passwordSetResult then shows a toast and closes the
 * screen.
 */
package com.evnelia.dudu.ui.mine.activity

import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivitySetPasswordBinding
import com.evnelia.dudu.ui.mine.viewmodel.SetPasswordViewModel
import unnamed.EditTextUtils
import unnamed.TextValidator

class SetPasswordActivity :
    AdBaseActivity<SetPasswordViewModel, ActivitySetPasswordBinding>() {

    /**
     * Per-field visibility flags, starting false; each toggle flips its flag and sets both the
     * icon and the field from it, so the two cannot drift apart.
     */
    private var passwordVisible1 = false
    private var passwordVisible2 = false

    override fun initDataObserver() {
        mViewModel.passwordSetResult().observe(this) {
            // Only a true result acts; false leaves the user on the screen.
            if (it) {
                ToastUtil.showShort("密码设置成功")
                finish()
            }
        }
    }

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "设置密码"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }

        mDataBinding.ivPasswordToggle1.setOnClickListener {
            // The flag is flipped first so that the icon and the field both use the new state:
            // false becomes true, selects the open icon and passes true to EditTextUtils.
            passwordVisible1 = !passwordVisible1

            val drawableId =
                when (passwordVisible1) {
                    true -> {
                        R.drawable.icon_common_pwd_open
                    }

                    else -> {
                        R.drawable.icon_common_pwd_hide
                    }
                }


            mDataBinding.ivPasswordToggle1.setImageResource(drawableId)
            EditTextUtils.setPasswordVisible(
                mDataBinding.etPassword1,
                passwordVisible1
            )
        }

        mDataBinding.ivPasswordToggle2.setOnClickListener {
            // Same steps as the first toggle, applied to the second field and its own flag.
            passwordVisible2 = !passwordVisible2

            val drawableId =
                when (passwordVisible2) {
                    true -> {
                        R.drawable.icon_common_pwd_open
                    }

                    else -> {
                        R.drawable.icon_common_pwd_hide
                    }
                }

            mDataBinding.ivPasswordToggle2.setImageResource(drawableId)
            EditTextUtils.setPasswordVisible(
                mDataBinding.etPassword2,
                passwordVisible2
            )
        }

        mDataBinding.tvConfirm.setOnClickListener {
            // orEmpty turns a null Editable into an empty string, so the validator and comparison
            // always get a String.
            val password1 = mDataBinding.etPassword1.text?.toString().orEmpty()
            val password2 = mDataBinding.etPassword2.text?.toString().orEmpty()

            // The && short-circuits, so the second field is checked only after the first passes.
            if (TextValidator.isValid(password1, "请输入密码") &&
                TextValidator.isValid(password2, "请再次输入密码")
            ) {
                // The comparison is exact, with no trimming, so "abc" and "abc " count as a
                // mismatch.
                if (password1 == password2) {
                    // Both values are passed, although they are equal by this point.
                    mViewModel.setPassword(password1, password2)
                } else {
                    ToastUtil.showShort("两次密码输入不一致")
                }
            }
        }

    }

    override fun statusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun getLayoutId() = R.layout.activity_set_password

}
