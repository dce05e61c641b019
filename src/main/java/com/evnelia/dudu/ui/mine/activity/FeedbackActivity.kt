/*
 * Collects a feedback text and an optional contact, then hands both to
 * FeedbackViewModel.submitFeedback once the user accepts a confirm dialog. The outcome comes back
 * through the view model's commit-result LiveData, observed in initDataObserver. On success that
 * observer shows a thank-you toast and goes back. The spinner only mirrors the chosen label into
 * tvType, and a text watcher keeps a character counter up to date.
 */
package com.evnelia.dudu.ui.mine.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.databinding.ActivityFeedbackBinding
import com.evnelia.dudu.ui.mine.viewmodel.FeedbackViewModel

import unnamed.DialogHelper

/**
 * @功能:意见反馈页面
 */
class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

   /**
    * The spinner adapter and onItemSelected both use this one array, so a spinner position always
    * indexes the label it shows.
    */
   private var feedbackTypes = arrayOf("优化建议", "服务流程", "问题反馈")

    override fun initDataObserver() {
        // A false result does nothing, so the screen stays open with its input and the user can
        // submit again.
        mViewModel.getCommitResultLiveData().observe(this) { isSuccess ->

            if (isSuccess) {

                ToastUtil.showShort("感谢您的反馈")
                onBackPressed()
            }
        }
    }

    override fun enterLoadInterstitialAd(): Boolean = false
    override fun getLayoutId(): Int {
        return com.hkfycallshow.personality.R.layout.activity_feedback
    }

    override fun statusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun initView() {
        setupSpinner()
        mDataBinding.apply {
            // Setup listeners
            ivBack.setOnClickListener { onBackPressed() }

            // Setup text watcher
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence counts as 0, so typing 12 characters shows "12/500"; the 500
                    // is fixed text in the label.
                    tvLimit.text = "${s?.toString()?.length ?: 0}/500"
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Setup commit button
            btCommit.setOnClickListener {
                // Null text becomes an empty string, so the check below catches both cases the
                // same way.
                val content = etContent.text?.toString() ?: ""
                val contact = etContact.text?.toString() ?: ""

                // Only the content must be non-empty; the contact may be left blank.
                if (content.isEmpty()) {
                    ToastUtil.showShort("请输入反馈的问题或建议")
                    return@setOnClickListener
                }
               // Submit only after the user confirms
               DialogHelper.showCommonConfirmDialog(this@FeedbackActivity, null) {
                   // content and contact were read at tap time, so edits made while the dialog is
                   // open are not sent.
                   mViewModel.submitFeedback(content, contact)
               }

            }
        }
    }


    private fun setupSpinner() {
        val adapter =
            ArrayAdapter(this, com.hkfycallshow.personality.R.layout.item_spinner, feedbackTypes)


        mDataBinding.spinnerList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Copies the label at the chosen position into tvType; for example, position 2
                // shows the third label.
                mDataBinding.tvType.text = feedbackTypes[position]
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
        // The listener is set before the adapter, so the spinner's first selection callback
        // (position 0) already fills tvType with the first label.
        mDataBinding.spinnerList.adapter = adapter
    }
}
