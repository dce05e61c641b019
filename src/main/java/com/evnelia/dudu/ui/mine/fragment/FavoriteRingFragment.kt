/*
 * Shows the user's favourite ringtones in a pull-to-refresh list and lets them play, download, set
 * or order entries, or play the whole list. Refreshes come from lazyLoadData, onRefresh, a
 * FavoriteEvent or removing a favourite, and all call refreshFavorites; the favoriteList observer
 * then replaces the adapter data. Loading more appends favoriteMore results. The play button and
 * mode icon mirror the shared PlayerViewModel through LiveData, and click handlers rebuild a
 * Playlist from the adapter's current rows. playerViewModel is lateinit and assigned in initView,
 * so initView must run before initDataObserver or any click.
 */
package com.evnelia.dudu.ui.mine.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseLazyFragment
import com.hkfycallshow.personality.R
import com.luck.picture.lib.utils.ToastUtils
import com.evnelia.dudu.databinding.FragmentFavoriteRingBinding
import com.evnelia.dudu.event.FavoriteEvent
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.mine.adapter.FavoriteAdapter
import com.evnelia.dudu.ui.mine.viewmodel.FavoriteRingFragmentViewModel
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import com.evnelia.dudu.util.DownloadHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.PlayMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.DialogHelper
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist
import snow.player.PlaybackState
import unnamed.PlayerHelper
import unnamed.setPlayCount
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.RingSetter
import unnamed.RingtoneMoreHelper

class FavoriteRingFragment : BaseLazyFragment<FavoriteRingFragmentViewModel, FragmentFavoriteRingBinding>(), OnRefreshLoadMoreListener, OnLoadMoreListener {

    /**
     * Holds the player state that both the observers and the play handlers use; assigned only in
     * initView.
     */
    private lateinit var playerViewModel: PlayerViewModel

    override fun getLayoutId() = R.layout.fragment_favorite_ring

    private var adapter: FavoriteAdapter? = null
    /**
     * Set only when the user pulls to refresh or load more. Before that it stays null, so the
     * first load from lazyLoadData skips the finishRefresh call.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    override fun initDataObserver() {
        // A null or unlisted play mode leaves the icon as it is.
        playerViewModel.getPlayMode().observe(this) { mode ->
            mode?.let {
                mDataBinding.apply {
                    when (it) {
                        PlayMode.PLAYLIST_LOOP -> btModel.setImageResource(R.drawable.icon_list_circle)
                        PlayMode.LOOP -> btModel.setImageResource(R.drawable.icon_single_cycle)
                        PlayMode.SHUFFLE -> btModel.setImageResource(R.drawable.icon_list_random)
                        else -> {}
                    }
                }
            }
        }

        // The label set here is also read back by the tvPlay click handler to decide between play
        // and stop, so these strings must match the ones compared there.
        playerViewModel.getPlaybackState().observe(this) { state ->
            state?.let {
                mDataBinding.apply {
                    when (it) {
                        PlaybackState.PLAYING -> {
                            btPlay.setImageResource(R.drawable.icon_pause)
                            tvPlay.text = "暂停播放"
                        }

                        PlaybackState.PAUSED,
                        PlaybackState.STOPPED,
                        PlaybackState.ERROR,
                        PlaybackState.NONE -> {
                            btPlay.setImageResource(R.drawable.icon_play)
                            tvPlay.text = "播放全部"
                        }

                        else -> {}
                    }
                }
            }
        }

        // An empty result installs an empty view that hosts a feed ad in its R.id.ad container. A
        // non-empty result removes it. setList runs in both cases, so stale rows are always
        // cleared.
        mViewModel.favoriteList().observe(this) {
            if (it.isEmpty()) {
                val emptyView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.common_empty_layout_history_sleep, null)
                adStartFeed(emptyView.findViewById<ViewGroup>(R.id.ad))
                adapter?.setEmptyView(emptyView)
            }else{
                adapter?.removeEmptyView()
            }
            adapter?.setList(it)
            refreshLayout?.finishRefresh()
        }

        // Appends a page rather than replacing the list, then closes the load-more spinner if a
        // pull started it.
        mViewModel.favoriteMore().observe(this) {
            adapter?.addData(it)
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * Queues every adapter row whose data is a RingtoneBean, in list order, and starts from index
     * 0. A duration or play count that isn't numeric becomes 0.
     */
    private fun playAll() {
        val playListBuilder = Playlist.Builder()
        adapter?.data?.forEach { item ->
            if (item.data is RingtoneBean) {
                val ringtoneBean = item.data
                playListBuilder.append(
                    MusicItem.Builder().setMusicId(ringtoneBean.id)
                        .setTitle(ringtoneBean.musicName)
                        .setArtist(ringtoneBean.singer)
                        .setAlbum(ringtoneBean.desc)
                        .setDuration(ringtoneBean.duration.toIntOrNull() ?: 0)
                        .autoDuration()
                        .setPlayCount(ringtoneBean.playCount.toIntOrNull() ?: 0)
                        .setUri(ringtoneBean.url)
                        .setIconUri(ringtoneBean.iconUrl)
                        .build()
                )
            }
        }
        playerViewModel.setPlaylist(
            playListBuilder.build(),
            0,
            true
        )
    }

    /**
     * pos must index into list, not into the adapter data, which can hold extra rows. The clicked
     * item's id goes to PlayMusicActivity under the "ID" extra.
     */
    private fun playList(item: RingtoneBean, pos: Int, list: MutableList<RingtoneBean>) {
        val playListBuilder = Playlist.Builder()
        list.forEach { ringtoneBean ->
            playListBuilder.append(
                MusicItem.Builder().setMusicId(ringtoneBean.id)
                    .setTitle(ringtoneBean.musicName)
                    .setArtist(ringtoneBean.singer)
                    .setAlbum(ringtoneBean.desc)
                    .setDuration(ringtoneBean.duration.toIntOrNull() ?: 0)
                    .autoDuration()
                    .setPlayCount(ringtoneBean.playCount.toIntOrNull() ?: 0)
                    .setUri(ringtoneBean.url)
                    .setIconUri(ringtoneBean.iconUrl)
                    .build()
            )
        }
        playerViewModel.setPlaylist(
            playListBuilder.build(),
            pos,
            true
        )
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", item.id)
        startActivity(intent)
    }

    /**
     * Rows of itemType 2 are not songs. Clicking one does nothing, and they are dropped before the
     * position is mapped. Example: data [A, type 2, B] with B clicked at 2 gives filtered [A, B],
     * so newPosition is 1.
     */
    private fun playFromPosition(adapterPosition: Int) {
        val data = adapter?.data ?: return
        val clickedItem = data[adapterPosition]

        if (clickedItem.itemType == 2) {
            return
        }

        val ringtoneBean = clickedItem.data as RingtoneBean

        val filteredData = data.filter { it.itemType != 2 }

        val newPosition = filteredData.indexOf(clickedItem)

        val playList = mutableListOf<RingtoneBean>()
        filteredData.forEachIndexed { _, item ->
            item.data?.let {
                playList.add(it as RingtoneBean)
            }
        }
        playList(ringtoneBean, newPosition, playList)
    }

    override fun initView() {
        // Scoped to this fragment, so the instance lives as long as the fragment does.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        mDataBinding.smartRefresh.apply {
            // This fragment is both the refresh and load-more listener. Each callback records the
            // layout so the observers can close its spinner.
            setEnableLoadMore(true)
            setOnRefreshListener(this@FavoriteRingFragment)
            setOnLoadMoreListener(this@FavoriteRingFragment)
        }

        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)

        // The divider is 8dp of color 0, which is fully transparent in ARGB, so it only adds
        // spacing between rows.
        mDataBinding.recycleView.apply {
            layoutManager = LinearLayoutManager(requireContext())

            // 添加分割线
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp2px(8))
                    .color(0)
                    .build()
            )

            // The lambda opens the "more" dialog for a row. Its play action goes through
            // playFromPosition, so filtering of type 2 rows also applies there.
            adapter = FavoriteAdapter(mViewModel, { item, pos ->
                RingtoneMoreHelper.showMoreDialog(
                    true,
                    context = requireContext(),
                    collectIv = mDataBinding.recycleView,
                    supportFragmentManager = childFragmentManager,
                    ringItemBean = item,
                    isRemoveFavorite = true,
                    onPlayClick = {
                        playFromPosition(pos)
                    },
                    onFavoriteClick = {
                        // 收藏取消后刷新列表
                        mDataBinding.recycleView.postDelayed({
                            // Runs one second after the favourite is removed, then reloads from
                            // the first page.
                            mViewModel.refreshFavorites()
                        }, 1000)
                    }
                )
            }).apply {
                // Only these child views send clicks to the listener below.
                addChildClickViewIds(com.cssq.ad.R.id.ll_download, R.id.ll_ring, R.id.ll_crbt, R.id.ll_play)
            }.also {
                this@FavoriteRingFragment.adapter = it
            }.also {
                // The row's data is cast to RingtoneBean before the view id is checked, so every
                // handled click assumes a song row.
                it.setOnItemChildClickListener { _, view, position ->
                    val ringtoneBean = this@FavoriteRingFragment.adapter?.data?.get(position)?.data as RingtoneBean
                    when (view.id) {
                        // Builds the same MusicItem fields as the playlist builders and hands it
                        // to DownloadHelper. The host activity must be an AdBaseActivity or the
                        // cast throws.
                        com.cssq.ad.R.id.ll_download -> ringtoneBean.apply {
                            MusicItem.Builder().setMusicId(id)
                                .setTitle(musicName).setArtist(singer)
                                .setAlbum(desc)
                                .setDuration(duration.toIntOrNull() ?: 0)
                                .autoDuration()
                                .setPlayCount(playCount.toIntOrNull() ?: 0)
                                .setUri(url)
                                .setIconUri(iconUrl).build()
                                .let {
                                    DownloadHelper.download(requireActivity() as AdBaseActivity<*, *>, it)
                                }
                        }

                        R.id.ll_play -> {
                            playFromPosition(position)
                        }

                        // The tapped view is passed along together with the ringtone's url, name
                        // and id.
                        R.id.ll_ring -> {
                            RingSetter.setRing(
                                requireActivity() as AdBaseActivity<*, *>,
                                view.findViewById(R.id.ll_ring),
                                ringtoneBean.url,
                                ringtoneBean.musicName,
                                ringtoneBean.id,
                                childFragmentManager
                            )
                        }

                        R.id.ll_crbt -> {
                            ringtoneBean.apply {
                                DialogHelper.instance.showOrderRingtoneDialog(
                                    requireActivity(),
                                    id,
                                    false
                                )
                            }

                        }
                    }
                }
            }
        }

        // 设置点击事件
        bindClickListeners()
    }

    private fun bindClickListeners() {
        mDataBinding.apply {
            // 播放全部
            tvPlay.setOnClickListener {
                // Compares against the label set by the playback-state observer. "播放全部" means
                // nothing is playing, so the list is queued. Any other label means playing, so
                // playback stops.
                if (tvPlay.text == "播放全部") {
                    playAll()
                } else {
                    playerViewModel.stop()
                }
            }

            // 播放模式
            btModel.setOnClickListener {
                // The mode cycles PLAYLIST_LOOP to LOOP to SHUFFLE and back, and a toast names the
                // new mode. An unset mode counts as PLAYLIST_LOOP, so the first tap selects LOOP.
                when (playerViewModel.getPlayMode().value ?: PlayMode.PLAYLIST_LOOP) {
                    PlayMode.PLAYLIST_LOOP -> {
                        playerViewModel.setPlayMode(PlayMode.LOOP)
                        ToastUtils.showToast(requireContext(), "单曲循环")
                    }

                    PlayMode.LOOP -> {
                        playerViewModel.setPlayMode(PlayMode.SHUFFLE)
                        ToastUtils.showToast(requireContext(), "列表随机")
                    }

                    PlayMode.SHUFFLE -> {
                        playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
                        ToastUtils.showToast(requireContext(), "列表循环")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * First load for the fragment. It uses the same refresh path as pull-to-refresh.
     */
    override fun lazyLoadData() {
        mViewModel.refreshFavorites()
    }

    override fun regEvent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteEvent(event: FavoriteEvent ) {
        if(event.type == 1) {
            mViewModel.refreshFavorites()
        }
    }


    /**
     * Keeps the layout so the favoriteList observer can end this refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.refreshFavorites()
    }

    /**
     * Keeps the layout so the favoriteMore observer can end this load-more.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadMoreFavorites()
    }
}
