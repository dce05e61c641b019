/*
 * Hosts one CallPreviewFragment in fl_container, built from the index, video list and label flag
 * that start() packs into the launching intent. Callers should go through start(), because it
 * writes the three extras under the same keys that initView reads back.
 */
package com.evnelia.dudu.ui.callvideo

import android.content.Context
import android.content.Intent
import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityCallPreviewBinding
import com.evnelia.dudu.repository.bean.VideoBean

class CallPreviewActivity : AdBaseActivity<BaseViewModel<*>, ActivityCallPreviewBinding>() {

    override fun initDataObserver() {
    }

    override fun initView() {
        // Each extra has its own default when missing: page 0, an empty list when data is absent
        // or not an ArrayList, and the label shown.
        val index = intent.getIntExtra("index",0)
        val listData = intent.getSerializableExtra("data") as? ArrayList<VideoBean> ?: ArrayList()
        val showVideoLabel = intent.getBooleanExtra("show_video_label", true)
        val fragment = CallPreviewFragment.newInstance(index, listData, showVideoLabel)
        // Committing now with state loss allowed attaches the fragment before initView returns,
        // and it does not throw if the state was already saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, fragment)
            .commitNowAllowingStateLoss()

        mDataBinding.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun statusBarView(): View? = mDataBinding.vStatusBar

    override fun getLayoutId() = R.layout.activity_call_preview

    companion object {
        fun start(context: Context, index: Int = 0, videoList: ArrayList<VideoBean> = ArrayList(), showVideoLabel: Boolean = true) {
            val intent = Intent(context, CallPreviewActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("data", videoList)
            intent.putExtra("show_video_label", showVideoLabel)
            context.startActivity(intent)
        }
    }
}
