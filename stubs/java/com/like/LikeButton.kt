/*
 * Stand-in for LikeButton (com.like, not served): a star that a click turns on or off, telling
 * its OnLikeListener; setting isLiked tells no one.
 */
package com.like

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

class LikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), View.OnClickListener {
    private val icon = ImageView(context)
    private var likeListener: OnLikeListener? = null

    var isLiked: Boolean = false
        set(value) {
            field = value
            icon.setImageResource(if (value) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
        }

    init {
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        isLiked = false
        setOnClickListener(this)
    }

    fun setOnLikeListener(listener: OnLikeListener?) {
        likeListener = listener
    }

    override fun onClick(v: View) {
        if (!isEnabled) return
        isLiked = !isLiked
        if (isLiked) likeListener?.liked(this) else likeListener?.unLiked(this)
    }
}
