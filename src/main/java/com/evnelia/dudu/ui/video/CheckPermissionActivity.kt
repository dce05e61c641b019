package com.evnelia.dudu.ui.video

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.databinding.ActivityCheckPermissionBinding
import com.hkfycallshow.personality.R
import unnamed.PermissionChecker

/**
 * 权限检测: the call show also needs to draw over other apps, which only the system settings
 * grant. The screen closes once every permission is there.
 */
class CheckPermissionActivity : AdBaseActivity<BaseViewModel<*>, ActivityCheckPermissionBinding>() {

    override fun getLayoutId() = R.layout.activity_check_permission

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "权限检测"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvOpen.setOnClickListener {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        if (PermissionChecker.hasPermission()) {
            ToastUtil.showShort("权限已开启，请再次设置来电秀")
            finish()
        }
    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
}
