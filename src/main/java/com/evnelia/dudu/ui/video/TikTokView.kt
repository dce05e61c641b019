/*
 * Lays a cover over a VideoView. The player's controller calls attach with its ControlWrapper and
 * then reports state changes. Only play-state changes are used: the thumbnail shows at idle and
 * hides once the video plays. A click anywhere on the view toggles play through the stored
 * wrapper.
 */
package com.evnelia.dudu.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.hkfycallshow.personality.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * A page's cover over the player: the thumbnail iv_thumbnail shows until the video plays, and a
 * click pauses or resumes it.
 */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IControlComponent {
    /**
     * Null until attach, so a click before that does nothing.
     */
    private var controlWrapper: ControlWrapper? = null

    init {
        setOnClickListener { controlWrapper?.togglePlay() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        val thumbnail = findViewById<ImageView>(R.id.iv_thumbnail)
        // Other states leave the thumbnail as it is, so a pause after playing keeps it hidden.
        when (playState) {
            VideoView.STATE_IDLE -> thumbnail.visibility = View.VISIBLE
            VideoView.STATE_PLAYING -> thumbnail.visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
