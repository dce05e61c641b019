/* Stand-in for LikeButton's listener (com.like, not served). */
package com.like

interface OnLikeListener {
    fun liked(likeButton: LikeButton)

    fun unLiked(likeButton: LikeButton)
}
