/*
 * Shows a vertical, paged feed of call-show preview videos and plays them through one shared
 * VideoView that is moved into whichever page becomes selected. A ViewPager2 callback tracks
 * scroll direction, pauses or resumes VideoCacheManager preloading, asks the view model for the
 * next page at the end of the list and shows an interstitial on some pages. Child clicks on a page
 * start actions such as share, call show, ringtone and wallpaper, most of them only after a
 * rewarded ad. View-model LiveData either replaces the adapter list or appends to it, and the
 * lifecycle callbacks pause, resume or release the shared player.
 */
package com.evnelia.dudu.ui

import android.content.Intent
import android.media.RingtoneManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.LogUtil
import com.cssq.base.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.like.LikeButton
import com.evnelia.dudu.databinding.FragmentHomeVideoBinding
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.repository.bean.VideoMultiItem
import com.evnelia.dudu.ui.callvideo.adapter.CallPreviewAdapter
import com.evnelia.dudu.ui.callvideo.viewmodel.CallPreviewViewModel
import com.evnelia.dudu.ui.play.activity.SetCallShowActivity
import com.evnelia.dudu.ui.play.activity.SetWallpagerActivity
import com.evnelia.dudu.ui.search.SearchActivity
import com.evnelia.dudu.ui.video.TikTokView
import com.evnelia.dudu.ui.video.NoWarningVideoController
import com.evnelia.dudu.db.table.VideoHistoryEntity
import com.evnelia.dudu.event.RefreshHistoryListEvent
import com.evnelia.dudu.util.ShareUtil
import com.hkfycallshow.personality.R
import kotlinx.coroutines.launch
import unnamed.VideoCacheManager
import unnamed.DialogHelper
import unnamed.VideoDialogHelper
import unnamed.VideoHistoryRepository
import unnamed.SettingsStore
import unnamed.VideoSharer
import org.greenrobot.eventbus.EventBus
import xyz.doikki.videoplayer.render.TextureRenderViewFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Subclasses can change showVideoLabel, but only before initViewPager runs, because the value is
 * copied into the adapter when the adapter is built.
 */
open class TabCallVideoFragment : AdBaseLazyFragment<CallPreviewViewModel, FragmentHomeVideoBinding>() {
    protected lateinit var tikTokAdapter: CallPreviewAdapter
    private var videoController: NoWarningVideoController? = null
    /**
     * The RecyclerView inside the ViewPager2, used to look up the bound view holder for a page
     * position.
     */
    private lateinit var mViewPagerImpl: RecyclerView
    private lateinit var mPreloadManager: VideoCacheManager
    /**
     * A single player for the whole feed; playVideoAt detaches it from the previous page and
     * attaches it to the new one.
     */
    private var videoView: VideoView? = null
    /**
     * Changed only when playVideoAt finds an attached holder, and passed to the preload manager as
     * the anchor when preloading is paused or resumed.
     */
    private var currentPosition: Int = 0

    //从上往下滑为true，否则为false
    private var scrollingUp = false
    /**
     * Called from playVideoAt when the second-to-last item starts playing, if a listener is set.
     */
    private var loadMoreListener: OnLoadMoreListener? = null
    /**
     * Set when the player pauses and cleared on the next PLAYING state, so only the first resume
     * after a pause is checked against playedPositions.
     */
    private var pendingPlayRecord = false
    /**
     * Sent both to the adapter constructor and to the wallpaper screen as "show_video_label".
     */
    protected var showVideoLabel = true

    //视频列表
    private val videoList: MutableList<VideoMultiItem> = ArrayList()

    //暂停后在同一位置恢复播放过的位置
    private val playedPositions: MutableList<Int> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_video
    }

    /**
     * tikTokAdapter is lateinit, so this must run after initViewPager; initView calls them in that
     * order.
     */
    private fun setupListeners() {

        tikTokAdapter.itemLikeListener = object : CallPreviewAdapter.OnItemLikeListener {
            override fun onLikeChanged(
                isLiked: Boolean, position: Int
            ) {
                tikTokAdapter.data[position].videoBean!!
            }
        }

        mDataBinding.searchLayout.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }

        // Each clicked item must carry a videoBean, because the !! throws when it is null.
        tikTokAdapter.setOnItemChildClickListener { adapter, view, position ->
            val videoBean = tikTokAdapter.data[position].videoBean!!
            when (view.id) {
                R.id.tv_cd -> {
                    // The host activity must be an AdBaseActivity; the cast fails otherwise. The
                    // same precondition applies to every branch that casts.
                    val baseActivity = requireContext() as AdBaseActivity<*, *>
                    baseActivity.startRewardVideoAD(
                        onReward = {
                            mDataBinding.viewPager.postDelayed(
                                { shareVideo(videoBean) }, 500L
                            )
                        })
                }

                R.id.ll_call_show -> {
                    val baseActivity = requireContext() as AdBaseActivity<*, *>
                    baseActivity.startRewardVideoAD(
                        onReward = {
                            setCallShow(videoBean)
                        })


                }

                R.id.ll_crbt -> {
                    val baseActivity = requireContext() as AdBaseActivity<*, *>
                    baseActivity.startRewardVideoAD(
                        onReward = {
                            DialogHelper.showOrderRingtoneDialog(
                                requireActivity(), videoBean.id, true
                            )
                        })


                }

                // Sets the ringtone at once, with no rewarded ad or confirmation, unlike tv_ring.
                R.id.tv_ring_2 -> {
                    ShareUtil.setVideoRingtone(
                        RingtoneManager.TYPE_RINGTONE,
                        videoBean.title,
                        videoBean.id,
                        videoBean.videoUrl,
                        requireActivity() as AdBaseActivity<*, *>
                    )
                }

                R.id.tv_ring -> {
                    DialogHelper.showCommonConfirmCrbtDialog(
                        requireActivity()
                    ) {
                        DialogHelper.showOrderRingtoneDialog(
                            requireActivity(), videoBean.id, true
                        )
                    }
                }

                R.id.ll_wallpaper -> {
                    val baseActivity = requireContext() as AdBaseActivity<*, *>
                    baseActivity.startRewardVideoAD(
                        onReward = {
                            setWallpaper(videoBean)
                        })
                }

                else -> {}
            }
        }
    }

    private fun shareVideo(videoBean: VideoBean) {
        VideoDialogHelper.show(
            videoBean.videoUrl,
            videoBean.title,
            videoBean.id,
            requireActivity() as AdBaseActivity<*, *>,
            childFragmentManager
        )
    }

    /**
     * The player loops the current clip, so a page keeps playing until another page is selected or
     * the fragment pauses.
     */
    private fun initVideoView() {
        videoView = VideoView(requireContext()).apply {
            setLooping(true)
        }
        // 设置渲染视图工厂
        videoView?.setRenderViewFactory(TextureRenderViewFactory.create())
        // 创建控制器
        videoController = NoWarningVideoController(requireContext())
        videoView?.setVideoController(videoController)
        videoView?.setOnStateChangeListener(object :
            BaseVideoView.SimpleOnStateChangeListener() {
            // The pager page that was current when the player last paused.
            private var lastPosition: Int = 0
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // 播放中
                    VideoView.STATE_PLAYING -> {
                        // A position is recorded only when playback resumes on the page where it
                        // paused. For example, a pause on page 3 followed by play on page 3 adds
                        // 3, but a pause on 3 followed by play on 5 adds nothing and only clears
                        // the flag.
                        if (pendingPlayRecord) {
                            val position = mDataBinding.viewPager.currentItem
                            if (lastPosition == position) {
                                if (!playedPositions.contains(position)) {
                                    playedPositions.add(mDataBinding.viewPager.currentItem)
                                }
                            }
                            pendingPlayRecord = false
                        }
                    }

                    // 暂停
                    VideoView.STATE_PAUSED -> {
                        lastPosition = mDataBinding.viewPager.currentItem
                        pendingPlayRecord = true
                    }

                    else -> {}
                }
            }
        })
    }

    private fun initViewPager() {


        // Keeps two pages on each side of the current one bound, so nearby holders are often
        // already attached when playVideoAt looks for them.
        mDataBinding.viewPager.offscreenPageLimit = 2

        tikTokAdapter = CallPreviewAdapter(
            videoList, showVideoLabel
        )
        mDataBinding.viewPager.adapter = tikTokAdapter
        //数据为空时显示加载中布局
        tikTokAdapter.setEmptyView(R.layout.common_list_loading_layout)

        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The page that was current when the user began dragging.
            private var lastPosition: Int = 0
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                //开始拖动时记录起始位置
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = mDataBinding.viewPager.currentItem
                }
                //停止滚动后恢复预加载
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Preloading runs only while the pager is idle and is paused during dragging
                    // and settling, in both cases around currentPosition in the last known
                    // direction.
                    mPreloadManager.resumePreload(
                        currentPosition, scrollingUp
                    )
                } else {
                    //滚动中暂停预加载
                    mPreloadManager.pausePreload(
                        currentPosition, scrollingUp
                    )
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled reports the top visible page. Dragging forward from page 4
                // reports 4 and is ignored, while dragging back reports 3, which sets scrollingUp
                // to true. The flag becomes false only when the reported page is past
                // lastPosition.
                if (position == lastPosition) {
                    return
                }
                scrollingUp = position < lastPosition
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Playback starts 200 ms after selection. If the new page's holder is still not
                // attached when the task runs, playVideoAt returns without playing.
                mDataBinding.viewPager.postDelayed({ playVideoAt(position) }, 200)
                // Reaching the last item asks the view model for more, while playVideoAt's
                // listener fires one item earlier.
                if (position == videoList.size - 1) {
                    mViewModel.loadNextPage()
                }
                //每4个展示间插广告
                if (position != 0 && position % 4 == 0) {
                    //间插广告
                    val baseActivity = requireActivity() as AdBaseActivity<*, *>
                    baseActivity.adStartInterstitial(closeAction = {

                    })
                }
            }
        })

        // ViewPager2 hosts its pages in a RecyclerView, which is its first child.
        mViewPagerImpl = mDataBinding.viewPager.getChildAt(0) as RecyclerView

        // Rebinds the same list object the adapter was built with, which is still empty at this
        // point, so the loading empty view set above stays visible.
        tikTokAdapter.setList(videoList)
    }

    /**
     * When the clip is already cached, the local file path is sent along with the bean; otherwise
     * only the bean is sent in "data".
     */
    private fun setCallShow(bean: VideoBean) {
        val cacheManager = VideoCacheManager.getInstance(Utils.getApp())
        if (cacheManager.isCached(bean.videoUrl)) {
            val path = cacheManager.getCachedPath(bean.videoUrl)
            val intent = Intent(requireContext(), SetCallShowActivity::class.java)
            intent.putParcelableArrayListExtra("data", arrayListOf(bean))
            intent.putExtra("path", path)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), SetCallShowActivity::class.java)
            intent.putParcelableArrayListExtra("data", arrayListOf(bean))
            startActivity(intent)
        }
    }

    private fun setWallpaper(bean: VideoBean) {
        val intent = Intent(requireContext(), SetWallpagerActivity::class.java)
        intent.putParcelableArrayListExtra("data", arrayListOf(bean))
        intent.putExtra("show_video_label", showVideoLabel)
        startActivity(intent)
    }

    /**
     * Fetches the collect state, writes the label and like button, then replaces the button's
     * click listener. After each toggle it calls itself again, so the label and button follow the
     * server state and not only the callback's value.
     */
    private fun loadLikeStatus(
        id: String,
        tvLikeNum: TextView,
        btnLike: LikeButton,
    ) {
        mViewModel.getVideoInfo(id) {

            if (it.is_collect() != 0) {
                tvLikeNum.text = "已收藏"
            } else {
                tvLikeNum.text = "收藏"
            }
            btnLike.isLiked = it.is_collect() != 0
            btnLike.setOnClickListener {
                // Requests the opposite of the state the button shows at the moment of the click.
                mViewModel.doRingCollectRing(
                    requireActivity(),
                    id,
                    !btnLike.isLiked
                ) { isLike ->
                    btnLike.isLiked = isLike
                    loadLikeStatus(
                        id,
                        tvLikeNum,
                        btnLike
                    )
                }
            }
        }
    }

    // 加载更多回调
    fun interface OnLoadMoreListener {
        fun onLoadMore()
    }

    // 保存播放历史
    private fun saveHistory(item: VideoMultiItem) {
        item.videoBean?.let { bean ->
            lifecycleScope.launch {
                val userId = SettingsStore.getUserId()
                val loginState = SettingsStore.isLoggedIn()
                // 创建历史记录
                val entity = VideoHistoryEntity(
                    bean.id,
                    bean.title,
                    bean.coverImgUrl,
                    bean.videoUrl,
                    bean.listencount,
                    bean.collectCount,
                    bean.isCollect,
                    userId,
                    loginState,
                    false
                )

                // 保存到数据库
                // The refresh event is posted only after the insert returns inside the same
                // coroutine.
                VideoHistoryRepository.insert(entity)
                //通知列表刷新
                EventBus.getDefault()
                    .post(RefreshHistoryListEvent(2))
            }
        }
    }

    /**
     * Finds the holder by scanning the attached children for a BaseViewHolder tag whose
     * layoutPosition matches. Pages that are not attached cannot be played.
     */
    private fun playVideoAt(position: Int) {
        var holder: BaseViewHolder? = null
        val count = mViewPagerImpl.childCount
        val itemCount = tikTokAdapter.itemCount
        LogUtil.d("zfj", "position: $position ")
        LogUtil.d("zfj", "childCount: $count ")
        LogUtil.d("zfj", "itemCount: $itemCount ")
        for (i in 0..<count) {

            val temp = mViewPagerImpl.getChildAt(i).tag as? BaseViewHolder
            LogUtil.d("zfj", "layoutPosition: ${temp?.layoutPosition} ")
            if (temp != null) {
                if (temp.layoutPosition == position) {
                    holder = temp
                    break
                }
            }
        }
        // No attached holder means no state changes at all, currentPosition included.
        if (holder == null) return
        currentPosition = position

        //加载更多
        if (position == videoList.size - 2) {
            loadMoreListener?.onLoadMore()
        }


        // View type 1 plays a video and type 2 only pauses the shared player; any other type
        // leaves it unchanged.
        when (holder.itemViewType) {
            1 -> {
                // The player is released and detached first, because an Android View can have only
                // one parent, and addView below would throw if it were still inside the previous
                // page.
                videoView?.release()
                val parent = videoView?.parent
                if (parent is ViewGroup) {
                    parent.removeView(videoView)
                }
                val item = videoList[position]
                saveHistory(item)
                val videoBean = item.videoBean
                val videoUrl = videoBean?.videoUrl
                // The player receives the URL the cache manager returns for the clip, not videoUrl
                // directly.
                val playUrl = mPreloadManager.getPlayUrl(videoUrl)
                LogUtil.d("zfj", "startPlay: position: $position  url: $playUrl")
                videoView?.setUrl(playUrl)
                val tikTokView: TikTokView = holder.getView(R.id.tiktok_View)
                val btnLike: LikeButton = holder.getView(R.id.btn_like)
                val tvLikeNum: TextView = holder.getView(R.id.tv_like_num)
                val clContainer: ConstraintLayout = holder.getView(R.id.cl_container)
                val ivHead: ImageView = holder.getView(R.id.iv_head)
                // The share listener is set again each time this page starts playing.
                holder.getView<View>(R.id.tv_share).setOnClickListener {
                    item.videoBean?.let { bean ->
                        val sharer = VideoSharer(requireContext())
                        sharer.share(
                            bean,
                            requireContext()
                        )
                    }
                }
                // The cover image loads 200 ms later, and icon_app_logo is shown if loading fails.
                ivHead.postDelayed({
                    Glide.with(requireContext()).load(item.videoBean?.coverImgUrl ?: "")
                        .error(R.drawable.icon_app_logo).into(ivHead)
                }, 200)
                videoController?.addControlComponent(tikTokView, true)
                // Index 0 puts the player under the container's other children.
                clContainer.addView(videoView, 0)
                videoView?.setMute(false)
                videoView?.start()
                val id = item.videoBean?.id ?: ""
                loadLikeStatus(id, tvLikeNum, btnLike)
            }

            2 -> videoView?.pause()
        }
    }


    /**
     * The order matters: the player and controller must exist before pages can play, and the
     * adapter must exist before setupListeners attaches to it.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarView(com.cssq.ad.R.id.top).init()
        initVideoView()
        initViewPager()
        setupListeners()
        val baseActivity = requireContext() as AdBaseActivity<*, *>
        baseActivity.adStartInterstitial()

    }

    override fun loadData() {
    }

    /**
     * Triggers the first data request; the results arrive through the observers in
     * initDataObserver.
     */
    override fun lazyLoadData() {
        mViewModel.refresh()
    }

    /**
     * Releases the shared player when the fragment is destroyed, not on view teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoadingUtils.closeDialog()
        videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        // The player is read again when the delayed task runs, 200 ms after onPause, and is left
        // playing if the page has been resumed since.
        videoView?.postDelayed({
            if (!isResumed) videoView?.pause()
        }, 200)
    }

    /**
     * Resumes only when the current page is a video page (type 1). The adapter must already be
     * built, because tikTokAdapter is lateinit.
     */
    override fun onResume() {
        super.onResume()
        val tikTokType = tikTokAdapter.getItemViewType(mDataBinding.viewPager.currentItem)
        if (tikTokType == 1) {
            videoView?.resume()
        }
    }


    /**
     * The first observer replaces the whole list and swaps the loading view for the empty layout
     * when no items come back. The second observer appends a further page.
     */
    override fun initDataObserver() {
        mViewModel.getVideos().observe(this) { list ->
            if (list.isEmpty()) {
                tikTokAdapter.setEmptyView(R.layout.common_empty_layout)
            } else {
                tikTokAdapter.removeEmptyView()
            }
            tikTokAdapter.setList(list)
        }
        mViewModel.getMoreVideos().observe(this) { list ->
            tikTokAdapter.addData(list)
        }
    }

    /**
     * mPreloadManager is lateinit and assigned only here, so this must run before any page scroll
     * callback or playVideoAt uses it.
     */
    override fun initVar() {
        mPreloadManager = VideoCacheManager.getInstance(requireContext())
    }
}
