/*
 * Hands back AppInfo.channel unchanged, as the app's channel.
 */
package unnamed

import com.cssq.base.config.AppInfo

object ChannelManager {
    fun realChannel(): String = AppInfo.channel
}
