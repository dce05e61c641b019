package unnamed

import com.evnelia.dudu.repository.bean.VideoBean

/** A page of the recommendation banner: its title and subtitle, and the video it shows, if any. */
data class RecommendBanner(val title: String, val subtitle: String, val video: VideoBean?)
