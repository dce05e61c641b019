/*
 * Loads the page named by the url extra into a WebView and puts each finished page's title in the
 * toolbar.
 */
package com.evnelia.dudu.ui.web

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.evnelia.dudu.databinding.ActivityWebviewBinding
import com.hkfycallshow.personality.R

/** Shows the page of the "url" extra, with the page's title. */
class WebViewActivity : AdBaseActivity<BaseViewModel<*>, ActivityWebviewBinding>() {

    override fun getLayoutId() = R.layout.activity_webview

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // With a WebViewClient set, links the page opens load inside this WebView rather than
        // being handed to another app.
        mDataBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Runs after every load, so following a link updates the title too.
                mDataBinding.toolbar.tvTitle.text = view.title
            }
        }
        mDataBinding.webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    override fun initDataObserver() {
    }
}
