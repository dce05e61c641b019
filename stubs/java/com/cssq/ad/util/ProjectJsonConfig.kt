/*
 * Stand-in for the maker's ad framework (com.cssq.ad, not served): the project's remote config,
 * the one-click login key and the links of the filing, service and privacy pages, which the API
 * server serves (its address is the setting api.base.url).
 */
package com.cssq.ad.util

object ProjectJsonConfig {
    private fun page(name: String) = System.getProperty("api.base.url").orEmpty() + "page/" + name

    /** The one-click login SDK's key; its stand-in needs none. */
    fun getAliMobileOneClickLoginKey(): String = ""

    fun filingLink(): String = page("filing")

    val serviceLink: String
        get() = page("service")

    val policyLink: String
        get() = page("policy")
}
