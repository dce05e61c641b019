/*
 * Ads stand-in (the maker's ad SDK is not rebuilt): a feed ad fills nothing, so its container
 * stays empty and the cache of ad views is left as it is.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

object AdHelper {
    fun loadAd(context: Context, container: ViewGroup, key: String, cache: MutableMap<String, View>) {
    }
}
