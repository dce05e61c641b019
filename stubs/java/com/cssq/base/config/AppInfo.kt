/* Stand-in for the maker's framework (com.cssq.base, not served): the app's release channel. */
package com.cssq.base.config

object AppInfo {
    var channel: String = "official"
}
