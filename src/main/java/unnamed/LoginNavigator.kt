package unnamed

import android.content.Context
import com.evnelia.dudu.event.WeChatAuthEvent
import org.greenrobot.eventbus.EventBus
import stubs.wechat.WeChat

/** Asks WeChat to sign the user in; WeChat's answer comes back as a WeChatAuthEvent (type 1). */
class LoginNavigator(private val context: Context) {
    fun open(state: String) {
        WeChat.authorize(context, state) { code -> EventBus.getDefault().post(WeChatAuthEvent(code, 1)) }
    }
}
