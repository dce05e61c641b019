package unnamed

import android.view.View
import android.view.ViewGroup
import com.cssq.base.config.ProjectConfig

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * The same visibility calls for callers that pass the view.
 */
object ViewUtils {
    fun show(view: View) = view.show()

    fun visible(view: View) = view.visible()

    fun hide(view: View) = view.hide()

    fun gone(view: View) = view.gone()

    /** Lets go of the feed ad that a container held. */
    fun release(container: ViewGroup) = container.removeAllViews()

    /** The ad mark on a reward-gated action shows while the config asks for it. */
    fun initAdView(view: View) {
        if (ProjectConfig.config.isShowAdIcon) view.show() else view.hide()
    }
}
