/*
 * Shows the user's profile from the view model's infoLiveData. The nickname row opens an input
 * dialog whose text goes to updateNickname. Each new value redraws the name, phone and avatar.
 */
package com.evnelia.dudu.ui.mine.activity

import android.view.View
import com.bumptech.glide.Glide
import com.cssq.base.base.AdBaseActivity
import com.evnelia.dudu.databinding.ActivityPersonBinding
import com.evnelia.dudu.ui.mine.viewmodel.PersonViewModel
import com.hkfycallshow.personality.R
import unnamed.DialogHelper

/** 个人中心: the user's avatar, name and phone number; the name can be changed. */
class PersonActivity : AdBaseActivity<PersonViewModel, ActivityPersonBinding>() {

    override fun getLayoutId() = R.layout.activity_person

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "个人中心"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.llNickname.setOnClickListener {
            // The dialog's entered text is passed as the new nickname.
            DialogHelper.showCommonUpdateInfoDialog(this, "修改昵称", "请输入昵称") { mViewModel.updateNickname(it) }
        }
        // The info arrives through infoLiveData, observed in initDataObserver.
        mViewModel.loadInfo()
    }

    override fun initDataObserver() {
        mViewModel.infoLiveData.observe(this) {
            mDataBinding.tvNickname.text = it.nickname
            mDataBinding.tvMobile.text = it.mobile
            // The default head image shows while loading and when the avatar fails.
            Glide.with(mDataBinding.ivAvatar).load(it.headimgurl).centerCrop()
                .error(R.drawable.ic_head_default).placeholder(R.drawable.ic_head_default)
                .into(mDataBinding.ivAvatar)
        }
    }
}
