/*
 * Builds a bottom sheet of actions for one ringtone and runs the action of the row that is tapped.
 * The rows go into one list whose order fixes their positions. The click listener reads the tapped
 * position back from that same list, so a row and its action stay paired. The caller learns of
 * results only through the lambdas it passes: onPlayClick, onFavoriteClick after a successful
 * favourite call, and onRemove.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.ToastUtil
import com.evnelia.dudu.databinding.MoreBottomSheetDialogBinding
import com.evnelia.dudu.repository.bean.BottomTypeEnum
import com.evnelia.dudu.repository.bean.MoreSheetBean
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.mine.adapter.MoreSheetAdapter
import com.evnelia.dudu.util.DownloadHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hkfycallshow.personality.R
import kotlinx.coroutines.launch

/**
 * A ring's "more" sheet: play (from a list), favourite or unfavourite, set as ringtone and
 * download (both behind a reward video unless freed), and remove (where the caller can).
 */
object RingtoneMoreHelper {

    fun showMoreDialog(
        isFromList: Boolean,
        context: Context,
        collectIv: View,
        supportFragmentManager: FragmentManager,
        ringItemBean: RingtoneBean,
        isRemoveFavorite: Boolean,
        onFavoriteClick: () -> Unit = {},
        onRemove: (() -> Unit)? = null,
        onPlayClick: () -> Unit
    ) {
        // context must be an AdBaseActivity, or this cast throws ClassCastException; the activity
        // supplies the favourite call's lifecycle scope and the reward video.
        val activity = context as AdBaseActivity<*, *>
        val items = mutableListOf<MoreSheetBean>()
        // Row order is play (only from a list), favourite, set ring, download, then remove (only
        // when onRemove is given); from a list without onRemove that makes four rows, with PLAY at
        // 0 and UPLOAD at 3.
        if (isFromList) items.add(MoreSheetBean(R.drawable.ic_play, context.getString(R.string.play), BottomTypeEnum.PLAY))
        // isRemoveFavorite sets this row's icon and label, and also the isCollect value sent on a
        // tap: 2 to unfavourite, 1 to favourite.
        items.add(
            if (isRemoveFavorite) MoreSheetBean(R.drawable.icon_favorite, "取消收藏", BottomTypeEnum.COLLECT)
            else MoreSheetBean(R.drawable.icon_favorite_default, context.getString(R.string.favorite), BottomTypeEnum.COLLECT)
        )
        items.add(MoreSheetBean(R.drawable.icon_ring_list, context.getString(R.string.set_ring), BottomTypeEnum.RING))
        items.add(MoreSheetBean(R.drawable.ic_download, context.getString(R.string.download), BottomTypeEnum.UPLOAD))
        if (onRemove != null) items.add(MoreSheetBean(R.drawable.ic_close, "移出铃单", BottomTypeEnum.REMOVE))

        val dialog = BottomSheetDialog(context)
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.text = ringItemBean.musicName
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        val adapter = MoreSheetAdapter(ringItemBean.id)
        adapter.setList(items)
        // Every tap closes the sheet before its action runs.
        adapter.setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            when (items[position].type) {
                BottomTypeEnum.PLAY -> onPlayClick()
                // Runs in the activity's lifecycleScope, so the call is cancelled if the activity
                // is destroyed first; the toast and onFavoriteClick follow only a successful
                // answer.
                BottomTypeEnum.COLLECT -> activity.lifecycleScope.launch {
                    NetRepository().doRingCollectRing(
                        hashMapOf("id" to ringItemBean.id, "type" to 1, "isCollect" to if (isRemoveFavorite) 2 else 1)
                    ).onSuccess {
                        ToastUtil.showShort(if (isRemoveFavorite) "已取消收藏" else "收藏成功")
                        onFavoriteClick()
                    }.onFailure()
                }
                BottomTypeEnum.RING -> {
                    val setRing = {
                        RingSetter.setRing(activity, collectIv, ringItemBean.url, ringItemBean.musicName, ringItemBean.id, supportFragmentManager)
                    }
                    // A ring that the config frees for this id is set at once; otherwise setRing
                    // is passed as onReward and runs only once the reward video grants it.
                    if (ProjectConfig.config.isADRewordFree(ringItemBean.id, false)) setRing() else activity.startRewardVideoAD(onReward = setRing)
                }
                BottomTypeEnum.UPLOAD -> DownloadHelper.download(activity, ringItemBean.toMusicItem())
                // This row is added only when onRemove is non-null, so the call reaches it.
                BottomTypeEnum.REMOVE -> onRemove?.invoke()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
