package unnamed

import com.cssq.base.util.Utils
import java.io.File

object SdCardManager {
    /** The app's folder on the shared storage (no permission needed), or its own files when there is none. */
    fun sdDir(): File = Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir
}
