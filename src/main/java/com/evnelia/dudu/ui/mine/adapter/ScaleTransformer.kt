/*
 * Scales ViewPager pages by their offset from the centre: the current page is full size and
 * neighbours shrink to 0.8.
 */
package com.evnelia.dudu.ui.mine.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScaleTransformer : ViewPager.PageTransformer {

    private val minScale = 0.8f // 最小缩放比例

    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> { // 远离左边缘
                page.scaleX = minScale
                page.scaleY = minScale
            }

            position <= 1 -> { // 位置在 -1 到 1 之间，进行动画
                when {
                    position < 0 -> { // 左侧页面
                        // Offset -0.1 gives 0.9; from -0.2 down to -1 the clamp holds the scale at
                        // 0.8, which equals minScale, so there is no jump at -1.
                        val scaleFactor = position.coerceAtLeast(-0.2f) + 1 // 控制缩放比例
                        page.scaleX = scaleFactor
                        page.scaleY = scaleFactor
                    }

                    else -> { // 右侧页面
                        // Mirror of the left side: offset 0.1 gives 0.9, and anything from 0.2 to
                        // 1 stays at 0.8.
                        val scaleFactor = 1 - position.coerceAtMost(0.2f) // 控制缩放比例
                        page.scaleX = scaleFactor
                        page.scaleY = scaleFactor
                    }
                }
            }

            else -> { // 远离右边缘
                page.scaleX = minScale
                page.scaleY = minScale
            }
        }
    }
}
