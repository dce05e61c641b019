/*
 * Stand-in for SuperTextView's ShapeBuilder (com.allen.library, not served): a solid and stroke
 * colour drawn as the view's background.
 */
package com.allen.library.helper

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {
    private val drawable = GradientDrawable()
    private var strokeWidth = 2

    fun setShapeSolidColor(color: Int): ShapeBuilder {
        drawable.setColor(color)
        return this
    }

    fun setShapeStrokeColor(color: Int): ShapeBuilder {
        drawable.setStroke(strokeWidth, color)
        return this
    }

    fun setShapeCornersRadius(radius: Float): ShapeBuilder {
        drawable.cornerRadius = radius
        return this
    }

    fun into(view: View?) {
        view?.background = drawable
    }
}
