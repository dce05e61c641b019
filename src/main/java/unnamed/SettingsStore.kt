package unnamed

import com.cssq.base.util.MMKVUtil
import com.evnelia.dudu.repository.bean.CenterInfoBean
import com.evnelia.dudu.repository.bean.LoginInfoModel
import com.evnelia.dudu.repository.bean.MemberInfo
import com.google.gson.Gson

/**
 * The user's settings: the logged-in user (the token goes with every request), the member info
 * and the app switches.
 */
object SettingsStore {
    val instance get() = this

    private val userKeys = listOf("token", "user_id", "nickname", "headimgurl", "mobile", "member_info", "is_member")

    fun isLoggedIn(): Boolean = MMKVUtil.get("token", "").isNotEmpty()

    fun getUserId(): String = MMKVUtil.get("user_id", "")

    fun getNickname(): String = MMKVUtil.get("nickname", "")

    fun getAvatar(): String = MMKVUtil.get("headimgurl", "")

    /** Keeps the user a login answered with. */
    fun saveLogin(info: LoginInfoModel) {
        MMKVUtil.save("token", info.token.orEmpty())
        MMKVUtil.save("user_id", info.id.orEmpty())
        MMKVUtil.save("mobile", info.mobile.orEmpty())
        saveProfile(CenterInfoBean(info.id, info.nickname, info.headimgurl, info.mobile))
    }

    /** Keeps the user's name and avatar; answers whether they changed. */
    fun saveProfile(info: CenterInfoBean): Boolean {
        val changed = info.nickname.orEmpty() != getNickname() || info.headimgurl.orEmpty() != getAvatar()
        MMKVUtil.save("nickname", info.nickname.orEmpty())
        MMKVUtil.save("headimgurl", info.headimgurl.orEmpty())
        return changed
    }

    /** Forgets the user (logout, unregister). */
    fun clearUser() = userKeys.forEach { MMKVUtil.delete(it) }

    fun getMemberInfo(): MemberInfo? =
        MMKVUtil.get("member_info", "").takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, MemberInfo::class.java) }

    fun setMemberInfo(info: MemberInfo) {
        MMKVUtil.save("member_info", Gson().toJson(info))
        MMKVUtil.save("is_member", info.is_member == 1 || info.isForeverVip() == 1)
    }

    fun isMember(): Boolean = MMKVUtil.get("is_member", false)

    /** Free member time (会员免费时长, 600 s) was given and is not used up. */
    fun isTempMember(): Boolean = MMKVUtil.get("temp_member", false) && MMKVUtil.get("all_user_time", 0) < 600

    fun setTempMember(temp: Boolean) = MMKVUtil.save("temp_member", temp)

    /** A membership that had an end date and is over. */
    fun isExpired(): Boolean = getMemberInfo()?.let { !isMember() && !it.expire_time.isNullOrEmpty() } ?: false

    /** A member sees no feed ads. */
    fun isAdFree(): Boolean = isMember()

    fun isAdHidden(): Boolean = isAdFree()

    fun shouldHideAd(): Boolean = isAdFree()

    /** Adolescent mode leaves out the reward actions. */
    fun shouldHideButtons(): Boolean = MMKVUtil.get("switchAdolescentMode", false)

    /** The cover shown on a song sheet. */
    fun getSongSheetPic(): String = MMKVUtil.get("song_sheet_pic", "")

    fun isAutoPlay(): Boolean = MMKVUtil.get("auto_play", true)

    fun setAutoPlay(autoPlay: Boolean) = MMKVUtil.save("auto_play", autoPlay)
}
