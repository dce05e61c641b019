/*
 * Shows the playing track's cover, title, artist and lyrics, and lets the user set it as a ring,
 * download it, favorite it or change the play mode. Player state comes from a fragment-scoped
 * PlayerViewModel, which PlayerHelper binds in initVar. The observers in initDataObserver pass
 * each new item into the activity-scoped PlayMusicViewModel, save it to history, load lyrics and
 * refresh the ad markers. Most buttons act on playMusicViewModel.currentMusic. Ad markers are also
 * recomputed when an AdFreeReword event arrives through EventBus, and the ringType argument picks
 * which history table records plays.
 */
package com.evnelia.dudu.ui.play.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cssq.ad.util.clickDelay
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.AppInfo
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LogUtil
import com.google.gson.Gson
import com.hkfycallshow.personality.R
import com.luck.picture.lib.utils.ToastUtils
import com.evnelia.dudu.databinding.FragmentMusicBinding
import com.evnelia.dudu.db.table.CrbtHistoryEntity
import com.evnelia.dudu.db.table.RingHistoryEntity
import com.evnelia.dudu.event.AdFreeReword
import com.evnelia.dudu.event.RefreshHistoryListEvent
import com.evnelia.dudu.ui.play.dialog.RingBillDialog
import com.evnelia.dudu.ui.play.viewmodel.PlayMusicViewModel
import com.evnelia.dudu.util.DownloadHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.PlayMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import unnamed.CrbtHistoryDao
import unnamed.DeviceInfo
import unnamed.PlayerHelper
import unnamed.RingHistoryDao
import unnamed.RingSetter
import unnamed.gone
import unnamed.playCount
import unnamed.invisible
import unnamed.visible

class MusicFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentMusicBinding>() {

    /**
     * Scoped to this fragment, so each MusicFragment has its own PlayerViewModel; it is created
     * lazily on first access.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * Scoped to the hosting activity, so the current music, favorite flag and lyrics are shared
     * with anything else in that activity that asks for PlayMusicViewModel.
     */
    private val playMusicViewModel by lazy {
        ViewModelProvider(requireActivity())[PlayMusicViewModel::class.java]
    }

    /**
     * Holds the layout the next toggleLyricsView call will show, not the one on screen: true means
     * the next toggle shows lyricsView2 alone.
     */
    private var showLyrics = false
    /**
     * Set from the RING_TYPE argument in initView and passed to saveHistory for every played item.
     */
    private var ringType = 0

    /**
     * Limits the interstitial request in onResume to the first resume of this instance.
     */
    private var firstResume = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_music
    }

    /**
     * Returning true registers this fragment with EventBus, which onAdFreeRewordEvent needs in
     * order to run.
     */
    override fun regEvent(): Boolean {
        return true
    }

    override fun initDataObserver() {
        playMusicViewModel.favoriteLiveData.observe(this){
            mDataBinding?.favoriteIcon?.setImageResource(if (it) R.drawable.icon_favorite else R.drawable.icon_favorite_default)
        }
        // Any mode other than the three handled leaves the button image as it was.
        playerViewModel.getPlayMode().observe(this){
            mDataBinding?.apply {
                it?.let {
                    when (it) {
                        PlayMode.LOOP -> modeButton.setImageResource(R.drawable.icon_single_cycle)
                        PlayMode.PLAYLIST_LOOP -> modeButton.setImageResource(R.drawable.icon_list_circle)
                        PlayMode.SHUFFLE -> modeButton.setImageResource(R.drawable.icon_list_random)

                        else -> {}
                    }
                }
            }
        }
        // Fires for each new playing item. A non-null item is saved to history and pushed into the
        // shared view model, then lyrics are reloaded and the ad markers refreshed. The header
        // below also runs for null, which blanks the texts and leaves the cover on the app logo
        // drawable.
        playerViewModel.getPlayingMusicItem().observe(this) { item ->
            item?.let {
                saveHistory(it, ringType)
                LogUtil.d("lmn", "当前播放的音乐:" + Gson().toJson(it))
                playMusicViewModel.setMusicId(it.musicId)
                playMusicViewModel.setMusic(it)
                mDataBinding?.lyricsView?.setLabel(it.album ?: "")
                playMusicViewModel.load()
                updateAdIcons()
            }
            mDataBinding?.apply {
                Glide.with(requireContext())
                    .load(item?.iconUri ?: "")
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(coverImage)
                artistText.text = item?.artist ?: ""
                titleText.text = item?.title ?: ""
                subtitleText.text = item?.title ?: ""
            }
        }
        // Both lyric views get the same lyrics, so toggleLyricsView can switch between them
        // without reloading.
        playMusicViewModel.lyricsLiveData.observe(this) {
            mDataBinding?.apply {
                lyricsView.loadLyrics(it)
                lyricsView2.loadLyrics(it)
            }
        }
        // progress is reported in seconds, the lyric views seek in milliseconds
        playerViewModel.getPlayProgress().observe(this) {
            // Views that are not running are not seeked; for example, progress 42 moves a running
            // view to 42000 ms.
            if (mDataBinding?.lyricsView?.isRunning == true) {
                mDataBinding?.lyricsView?.seekTo(it * 1000L)
            }
            if (mDataBinding?.lyricsView2?.isRunning == true) {
                mDataBinding?.lyricsView2?.seekTo(it * 1000L)
            }
        }
    }

    override fun initVar() {
        super.initVar()
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)
    }

    override fun initView() {
        // A missing bundle or a missing key both give 0, which selects ring history.
        ringType = arguments?.getInt(RING_TYPE,0) ?: 0
        mDataBinding?.apply {
            // Sets only the initial visibility. Once a current item exists, updateAdIcons refines
            // the two ad markers per track, while ivCrbt keeps the state set here.
            if (ProjectConfig.config.isShowAdIcon()){
                ivDownloadAd.visible()
                ivDownloadAd2.visible()
                ivCrbt.visible()
                ivCrbtAd.visible()
            }else{
                ivDownloadAd.gone()
                ivDownloadAd2.gone()
                ivCrbt.gone()
                ivCrbtAd.gone()
            }
            // Hides the whole crbt row for this channel value, whatever the ad-icon setting.
            if (AppInfo.channel == "004"){
                llCrbt.gone()
            }
        }
        updateAdIcons()
        mDataBinding?.titleText?.setOnClickListener {
            toggleLyricsView()
        }
        // Tapping the artist performs a click on the title, so both share the single lyrics toggle
        // handler.
        mDataBinding?.artistText?.setOnClickListener {
            mDataBinding?.titleText?.performClick()
        }

        // Does nothing until an item is in the shared view model; the row itself is passed to
        // RingSetter as the view argument.
        mDataBinding?.llRing?.clickDelay {
            playMusicViewModel.currentMusic?.apply {
                RingSetter.setRing(requireActivity() as AdBaseActivity<*, *>,mDataBinding?.llRing!!,uri,title,musicId,childFragmentManager)
            }
        }
        mDataBinding?.ringBillView?.setOnClickListener {
            RingBillDialog().show(childFragmentManager, RingBillDialog::class.java.simpleName)
        }
        // The cast requires the host activity to be an AdBaseActivity, otherwise it throws.
        mDataBinding?.llDownload?.clickDelay {
            playMusicViewModel.currentMusic?.apply {
                DownloadHelper.download(requireActivity() as AdBaseActivity<*, *>,this)
            }
        }

        // cycles PLAYLIST_LOOP -> LOOP -> SHUFFLE -> PLAYLIST_LOOP
        mDataBinding?.modeButton?.setOnClickListener {
            // An unset mode counts as PLAYLIST_LOOP, so the first tap with no value selects LOOP;
            // each branch shows a toast naming the new mode.
            val mode = playerViewModel.getPlayMode().value ?: PlayMode.PLAYLIST_LOOP
            when (mode) {
                PlayMode.LOOP -> {
                    playerViewModel.setPlayMode(PlayMode.SHUFFLE)
                    ToastUtils.showToast(requireContext(), "列表随机")
                }
                PlayMode.PLAYLIST_LOOP -> {
                    playerViewModel.setPlayMode(PlayMode.LOOP)
                    ToastUtils.showToast(requireContext(), "单曲循环")
                }
                PlayMode.SHUFFLE -> {
                    playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
                    ToastUtils.showToast(requireContext(), "列表循环")
                }

                else -> {}
            }
        }

        mDataBinding?.apply {
            llFavorite.clickDelay {
                playMusicViewModel.toggleFavorite(requireActivity())
            }
            // fl3, fl2 and fl each call RingSetter.setRing with the same current item and differ
            // only in the view they pass.
            fl3.clickDelay {
                playMusicViewModel.currentMusic?.apply {
                    RingSetter.setRing(
                        requireActivity() as AdBaseActivity<*, *>,
                        fl3,
                        uri,
                        title,
                        musicId,
                        childFragmentManager
                    )
                }
            }
            fl2.clickDelay {
                playMusicViewModel.currentMusic?.apply {
                    RingSetter.setRing(
                        requireActivity() as AdBaseActivity<*, *>,
                        fl2,
                        uri,
                        title,
                        musicId,
                        childFragmentManager
                    )
                }
            }
            fl.clickDelay {
                playMusicViewModel.currentMusic?.apply {
                    RingSetter.setRing(
                        requireActivity() as AdBaseActivity<*, *>,
                        fl,
                        uri,
                        title,
                        musicId,
                        childFragmentManager
                    )
                }
            }
        }
        // With showLyrics still false, this shows lyricsView, the cover and the bottom bar, hides
        // lyricsView2 and sets the flag to true, so the first title tap shows lyricsView2 alone.
        toggleLyricsView()
    }

    private fun updateAdIcons() {
        // Returns without touching any view when no current item exists yet.
        val item = playMusicViewModel.currentMusic ?: return
        mDataBinding?.apply {
            val config = ProjectConfig.config
            if (config.isShowAdIcon()){
                // The boolean chooses which marker is checked: true for the download marker, false
                // for the crbt marker; each is hidden once config reports the item as reward-free
                // for that action.
                if (config.isADRewordFree(item.musicId,true)){
                    ivDownloadAd.gone()
                }else{
                    ivDownloadAd.visible()
                }
                if (config.isADRewordFree(item.musicId,false)){
                    ivCrbtAd.gone()
                }else{
                    ivCrbtAd.visible()
                }
            }else{
                ivDownloadAd.gone()
                ivCrbtAd.gone()
            }
        }
    }

    override fun lazyLoadData() {
        // Triggers the shared view model's load when the base class starts lazy loading; the
        // playing-item observer also calls load on each new item.
        playMusicViewModel.load()
    }


    // ringType 0 records ring history, any other value records crbt history
    private fun saveHistory(musicItem: MusicItem, ringType: Int) {
        // Items with an empty musicId are never stored.
        if (musicItem.musicId.isEmpty()) {
            return
        }
        // The coroutine is tied to the fragment's lifecycle, so it is cancelled if that lifecycle
        // is destroyed first.
        lifecycleScope.launch {
            val versionCode = DeviceInfo.versionCode
            val versionName = DeviceInfo.versionName

            if (ringType == 0) {
                // Both history types are stored with isUpload false and the current device version
                // info; only ring entries carry playCount.
                RingHistoryDao.insert(
                    RingHistoryEntity(
                        musicId = musicItem.musicId,
                        title = musicItem.title,
                        artist = musicItem.artist,
                        album = musicItem.album,
                        uri = musicItem.uri,
                        iconUri = musicItem.iconUri,
                        duration = musicItem.duration,
                        versionCode = versionCode.toInt(),
                        versionName = versionName,
                        isUpload = false,
                        playCount = musicItem.playCount
                    )
                )
                // Posted after the insert call returns; the argument 0 or 1 matches the table just
                // written, so listeners can refresh the matching list.
                EventBus.getDefault().post(RefreshHistoryListEvent(0))
            } else {
                CrbtHistoryDao.insert(
                    CrbtHistoryEntity(
                        musicId = musicItem.musicId,
                        title = musicItem.title,
                        artist = musicItem.artist,
                        album = musicItem.album,
                        uri = musicItem.uri,
                        iconUri = musicItem.iconUri,
                        duration = musicItem.duration,
                        versionCode = versionCode.toInt(),
                        versionName = versionName,
                        isUpload = false
                    )
                )
                EventBus.getDefault().post(RefreshHistoryListEvent(1))
            }
        }
    }


    /**
     * Delivered on the main thread because updateAdIcons changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdFreeRewordEvent(event: AdFreeReword){
        updateAdIcons()
    }


    private fun toggleLyricsView() {
        mDataBinding?.apply {
            // Shows either the full lyricsView2 or the normal layout of lyricsView, cover and
            // bottom bar, then flips the flag for the next call.
            if (showLyrics) {
                lyricsView2.visible()
                lyricsView.invisible()
                flCover.invisible()
                llBottom.invisible()
            } else {
                lyricsView2.invisible()
                lyricsView.visible()
                flCover.visible()
                llBottom.visible()
            }
        }
        showLyrics = !showLyrics
    }

    override fun onResume() {
        super.onResume()
        // on the first resume an interstitial is shown, after which the crbt entry may be opened automatically
        if (firstResume){
            (requireContext() as AdBaseActivity<*,*>).adStartInterstitial({

            },{
                // Runs only in the second of the three callbacks passed to adStartInterstitial. If
                // the view model allows auto play, it simulates a tap on llCrbt 200 ms later,
                // reading the binding again when the delay ends.
                if (playMusicViewModel.canAutoPlay()){
                    mDataBinding?.llCrbt?.postDelayed({
                        mDataBinding?.apply {
                            llCrbt.performClick()
                        }

                    },200)
                }
            },{

            })
        }
        // Cleared after the first resume whatever happens with the interstitial, so later resumes
        // never request it again.
        firstResume = false

    }
    companion object {
        private const val RING_TYPE = "RING_TYPE"
        /**
         * Stores ringType in the fragment arguments, which the framework restores when it
         * recreates the fragment, so initView reads the same value again.
         */
        fun newInstance(ringType: Int) : MusicFragment{
            val bundle = Bundle()
            bundle.putInt(RING_TYPE,ringType)
            val fragment = MusicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
