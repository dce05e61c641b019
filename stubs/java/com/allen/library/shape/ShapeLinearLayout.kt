/* Stand-in for SuperTextView's ShapeLinearLayout (com.allen.library, not served): the plain view with a ShapeBuilder for its background. */
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import com.allen.library.helper.ShapeBuilder

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.LinearLayout(context, attrs) {
    var shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
