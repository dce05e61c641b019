package unnamed

import android.content.Context
import android.content.Intent
import com.evnelia.dudu.repository.bean.VideoBean

/** Shares a video's title and address through the apps that take text. */
class VideoSharer(context: Context) {
    fun share(bean: VideoBean, context: Context) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${bean.title} ${bean.videoUrl}")
        context.startActivity(Intent.createChooser(send, "分享视频"))
    }
}
