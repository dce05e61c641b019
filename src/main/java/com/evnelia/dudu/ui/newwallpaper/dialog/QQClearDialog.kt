/*
 * Hosts a full-screen dialog fragment with a transparent background, whose content comes from a
 * layout id given to the constructor and which subclasses fill in through setupViews. Setup runs
 * in lifecycle order: onCreate sets the style, onCreateDialog adds back-key handling, onCreateView
 * inflates, onViewCreated sets up the status bar, runs the callback and calls setupViews, and then
 * onStart sizes the window. Every show path and both dismiss paths update the showing flag.
 */
package com.evnelia.dudu.ui.newwallpaper.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.gyf.immersionbar.ImmersionBar
import com.hkfycallshow.personality.R
import unnamed.NavBarUtils

open class QQClearDialog : DialogFragment {
    private var showing = false
    private var contentView: View? = null
    private var onViewCreatedCallback: ((view: View, dialog: QQClearDialog) -> Unit)? = null
    private var layoutResId = -1
    private var animateWindow = true

    constructor() : super()

    constructor(layoutResID: Int) : super(layoutResID) {
        layoutResId = layoutResID
    }

    /**
     * Routes through dismissAllowingStateLoss, so closing after the host has saved its state does
     * not throw the way DialogFragment.dismiss would.
     */
    override fun dismiss() {
        showing = false
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        showing = false
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(
                    dialog: DialogInterface?,
                    keyCode: Int,
                    event: KeyEvent
                ): Boolean {
                    // Back presses are consumed only while the dialog is cancelable; otherwise
                    // false lets the key event pass on unhandled.
                    return if (keyCode == KeyEvent.KEYCODE_BACK && this@QQClearDialog.isCancelable) {
                        this@QQClearDialog.dismiss()
                        true
                    } else {
                        false
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super returns a view only when a layout id reached the Fragment(int) constructor; the
        // manual inflate is a fallback, and with the no-arg constructor layoutResId stays -1, so
        // no view is made.
        contentView = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView == null) {
            if (layoutResId > 0) {
                contentView = inflater.inflate(layoutResId, container, false)
            }
        }
        return contentView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The window is stretched to fill the screen, so bottom padding equal to the
            // navigation bar height keeps the content above that bar.
            val navBarHeight = NavBarUtils.navBarHeight(this@QQClearDialog.context)
            decorView.setPadding(0, 0, 0, navBarHeight)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.TOP
                windowAnimations =
                    if (animateWindow) android.R.style.Animation_InputMethod else -1
            }
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 沉浸式处理
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(android.R.color.transparent)
            .init()
        // The external callback runs before the subclass's setupViews, and both receive the view
        // returned from onCreateView.
        onViewCreatedCallback?.let { it.invoke(contentView!!, this) }
        setupViews(contentView!!)
    }

    open fun setupViews(viewLayout: View) {}

    override fun show(manager: FragmentManager, tag: String?) {
        showing = true
        try {
            // QQClearDialog::class is used rather than this.javaClass, so superclass resolves to
            // DialogFragment even for subclasses; its private fields are set by reflection to the
            // values the base show() would set, and a missing or inaccessible field only prints a
            // stack trace.
            val dismissed = QQClearDialog::class.java.superclass.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownByMe = QQClearDialog::class.java.superclass.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // A transaction committed with state loss allowed lets the dialog be shown even after the
        // host's onSaveInstanceState.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        showing = true
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        showing = true
        return super.show(transaction, tag)
    }
}
