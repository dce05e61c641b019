/*
 * Shows the VIP combos and buys the chosen one. A pay button needs a combo selected and a login;
 * VipViewModel then places an order, whose number arrives on order and is handed to Payment.pay.
 * Member status is read from SettingsStore and redrawn when member info arrives. That info is
 * loaded on every resume while logged in, and again after each payment attempt.
 */
package com.evnelia.dudu.ui.vip

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.databinding.ActivityVipBinding
import com.evnelia.dudu.ui.login.activity.SmsLoginActivity
import com.evnelia.dudu.ui.vip.adapter.VipAdapter
import com.evnelia.dudu.ui.vip.viewmodel.VipViewModel
import com.hkfycallshow.personality.R
import stubs.pay.Payment
import unnamed.SettingsStore

/** 开通会员: the VIP combos; the chosen one is ordered and paid. */
class VipActivity : AdBaseActivity<VipViewModel, ActivityVipBinding>() {
    private val adapter = VipAdapter()

    override fun getLayoutId() = R.layout.activity_vip

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "开通会员"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            // The whole list is redrawn so the previous choice loses its mark.
            adapter.notifyDataSetChanged()
        }
        mDataBinding.tvPayAli.setOnClickListener { buy(true) }
        mDataBinding.tvPayWechat.setOnClickListener { buy(false) }
        mDataBinding.tvCancelRenewal.setOnClickListener {
            startActivity(Intent(this, CancelAutoRenewalActivity::class.java))
        }
        mViewModel.loadCombos()
    }

    private fun buy(ali: Boolean) {
        // With no combo at the chosen position, such as before the list has loaded, the tap does
        // nothing.
        val combo = adapter.data.getOrNull(adapter.selectedPosition) ?: return
        if (SettingsStore.isLoggedIn()) {
            mViewModel.buy(combo, ali)
        } else {
            // After logging in, the user taps pay again; onResume then loads the member info.
            startActivity(Intent(this, SmsLoginActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        if (SettingsStore.isLoggedIn()) mViewModel.loadMemberInfo()
        showMember()
    }

    private fun showMember() {
        mDataBinding.tvMember.text = if (SettingsStore.isMember()) "您已是会员" else "您还不是会员"
    }

    override fun initDataObserver() {
        mViewModel.combos.observe(this) { adapter.setList(it) }
        mViewModel.memberInfo.observe(this) { showMember() }
        mViewModel.order.observe(this) { orderNo ->
            Payment.pay(this, orderNo) { paid ->
                ToastUtil.showShort(if (paid) "支付成功" else "支付未完成")
                // Reloaded whether or not the payment completed, so the status shown comes from
                // the server.
                mViewModel.loadMemberInfo()
            }
        }
    }
}
