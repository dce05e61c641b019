/*
 * Static screen explaining how to cancel ringback-tone auto-renewal: initView fills in the toolbar
 * and the content text and makes the back icon call finish; initDataObserver observes nothing.
 */
package com.evnelia.dudu.ui.vip

import android.graphics.Color
import android.view.View

import com.cssq.base.base.BaseActivity
import com.cssq.base.base.BaseRepository
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityCancelAutoRenewalBinding

import unnamed.buildSpan
import unnamed.span
import unnamed.text

class CancelAutoRenewalActivity : BaseActivity<BaseViewModel<BaseRepository>, ActivityCancelAutoRenewalBinding>() {
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun getLayoutId() = R.layout.activity_cancel_auto_renewal

    override fun initView() {
        mDataBinding.toolbar.apply {
            tvTitle.text = "彩铃自动续费解除说明"
            tvTitle.setTextColor(Color.BLUE)
            ivBack.setImageResource(R.drawable.ic_back_black)
        }

        // buildSpan appends the plain sentence first and then a span with its own text color, so
        // only the trailing number is colored.
        mDataBinding.tvContent.text = buildSpan {
            text("5.然后展示退订结果注意事项:若退订失败您可以拨打我们客服热线进行再次尝试,客服热线为")
            span("4000000000") {
                textColor(Color.parseColor("#FF6DA0F6"))
            }
        }

        // Back closes only this activity.
        mDataBinding.toolbar.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initDataObserver() {
    }
}
