package unnamed

import com.cssq.base.util.MMKVUtil
import com.evnelia.dudu.repository.bean.CallShowBean
import com.evnelia.dudu.repository.bean.VideoBean
import com.google.gson.Gson
import java.util.Calendar

/** A day of the week and its call show video. */
data class WeekItem(val time: String, val video: VideoBean?, var isSelected: Boolean = false) {
    companion object {
        /** Monday to Sunday, today selected and showing the call show in force (the setting "call_show"). */
        fun thisWeek(): List<WeekItem> {
            val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
            val callShow = MMKVUtil.get("call_show", "").takeIf { it.isNotEmpty() }
                ?.let { Gson().fromJson(it, CallShowBean::class.java).video }
            return listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
                .mapIndexed { day, time -> WeekItem(time, callShow.takeIf { day == today }, day == today) }
        }
    }
}
