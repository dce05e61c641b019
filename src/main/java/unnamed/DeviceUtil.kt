package unnamed

import com.cssq.base.util.MMKVUtil
import java.util.UUID

object DeviceUtil {
    /**
     * The device's id, kept in the setting DEVICES_ID_UUID; a new one is made when it is absent.
     */
    val DEVICES_ID: String
        get() = MMKVUtil.get("DEVICES_ID_UUID", "").ifEmpty {
            UUID.randomUUID().toString().also { MMKVUtil.save("DEVICES_ID_UUID", it) }
        }
}
