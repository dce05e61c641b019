/*
 * Stand-in for WeChat sign-in (the WeChat app and its SDK are not available here): a request is
 * answered, as WeChat does after the user agrees, with an auth code, here one for this device,
 * which the app's server turns into a user.
 */
package stubs.wechat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings

object WeChat {
    fun authorize(context: Context, state: String, onCode: (String) -> Unit) {
        val device = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "device"
        Handler(Looper.getMainLooper()).post { onCode("wx-$device") }
    }
}
