/*
 * Shows a dialog with two voice options for a video wallpaper, reports the choice as a Boolean
 * through the callback given to setOnGranted, and then closes. Views are wired only when an
 * activity was passed in, so an instance made with the no-arg constructor gets no listeners.
 */
package com.evnelia.dudu.ui.newwallpaper.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.allen.library.shape.ShapeLinearLayout
import com.hkfycallshow.personality.R

class VideoWallpaperDialog : QQClearDialog {
    private var onGrantedCallback: ((Boolean) -> Unit)? = null
    private var activity: AppCompatActivity? = null
    private var hideOnButton = false

    constructor() : super()

    constructor(
        mActivity: AppCompatActivity, hideOnButton: Boolean = false
    ) : super(
        R.layout.dialog_video_wallpaper_layout
    ) {
        activity = mActivity
        this.hideOnButton = hideOnButton
    }

    override fun setupViews(viewLayout: View) {
        super.setupViews(viewLayout)

        if (activity == null) return

        isCancelable = true
        var isVoiceFlag = false
        viewLayout.findViewById<View>(R.id.ivClose)?.run {
            setOnClickListener { onCloseClicked(it) }
        }
        val voiceOff = viewLayout.findViewById<ShapeLinearLayout>(R.id.but_dialog_off_voien)
        val voiceOffText = viewLayout.findViewById<View>(R.id.tv_dialog_off_voien)
        val voiceOn = viewLayout.findViewById<ShapeLinearLayout>(R.id.but_dialog_on_voien)
        val voiceONText = viewLayout.findViewById<View>(R.id.tv_dialog_on_voien)
        // The off option starts selected, and tapping either option reports the choice at once
        // instead of only moving the selection.
        voiceOff.isSelected = true
        voiceOffText.isSelected = true
        voiceOff.setOnClickListener { onOffClicked(it) }
        // With hideOnButton true, only the off and commit buttons stay visible.
        if (hideOnButton) {
            voiceOn.visibility = View.GONE
        }
        voiceOn.setOnClickListener { onOnClicked(it) }
        viewLayout.findViewById<View>(R.id.btCommit)
            .setOnClickListener { onCommitClicked(isVoiceFlag, it) }
    }

    private fun onCommitClicked(
        isVoiceFlag: Boolean, view: View
    ) {
        onGrantedCallback?.invoke(isVoiceFlag)
        // This closes the underlying Dialog directly, while the close button goes through the
        // fragment's dismiss().
        dialog?.dismiss()
    }


    private fun onOnClicked(view: View) {
        onGrantedCallback?.invoke(true)
        dialog?.dismiss()
    }

    private fun onOffClicked(view: View) {
        onGrantedCallback?.invoke(false)
        dialog?.dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Set this before a choice is tapped; with no callback, the buttons only dismiss the dialog.
     */
    fun setOnGranted(onGranted: (Boolean) -> Unit) {
        this.onGrantedCallback = onGranted
    }
}
