package unnamed

import com.cssq.base.util.MMKVUtil

/** Who is using the app: the user id and login token that the login saves in the settings. */
object AccountInfo {
    fun getUserId(): String = MMKVUtil.get("userId", "")

    fun getLoginState(): Boolean = MMKVUtil.get("token", "").isNotEmpty()
}
