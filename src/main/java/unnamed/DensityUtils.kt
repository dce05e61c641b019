/*
 * Converts dp to whole pixels by screen density, rounding to nearest: at density 2.75, 2dp gives
 * 5.5 plus 0.5, so 6px.
 */
package unnamed

import android.content.Context
import com.cssq.base.util.Utils

object DensityUtils {
    fun dp2px(dp: Int, context: Context = Utils.getApp()): Int = dip2px(dp.toFloat(), context)

    fun dip2px(dp: Float, context: Context = Utils.getApp()): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
