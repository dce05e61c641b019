package unnamed

import com.cssq.base.util.MMKVUtil

/**
 * The user's settings (the parts the wallpaper pages read).
 */
object SettingsStore {
    val instance get() = this

    /** A member sees no feed ads. */
    fun isAdFree(): Boolean = MMKVUtil.get("is_member", false)

    /** Adolescent mode leaves out the wallpaper actions. */
    fun shouldHideButtons(): Boolean = MMKVUtil.get("switchAdolescentMode", false)
}
