/*
 * Runs a music player screen. initVar reads the intent extras, gives the music id and task-chain
 * flag to mViewModel, and builds a PlayerViewModel through PlayerHelper. initView wires the
 * buttons, the seek bar and a one-page ViewPager2. initDataObserver binds the player's LiveData to
 * icons, texts and the seek bar. Control clicks go straight to playerViewModel, while the ring
 * button takes the current item from musicViewModel and hands it to RingSetter. On back, a screen
 * opened from a task chain advances the task of each live MainActivity before closing.
 */
package com.evnelia.dudu.ui.play.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cssq.ad.taskchain.TaskChain
import com.cssq.ad.taskchain.TaskType
import com.cssq.ad.util.clickDelay
import com.cssq.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.hkfycallshow.personality.R
import com.luck.picture.lib.utils.ToastUtils
import com.evnelia.dudu.base.BusinessBaseActivity
import com.evnelia.dudu.databinding.ActivityPlayMusicBinding
import com.evnelia.dudu.ui.main.MainActivity
import com.evnelia.dudu.ui.play.dialog.RingListDialog
import com.evnelia.dudu.ui.play.dialog.BottomSetTimerDialog
import com.evnelia.dudu.ui.play.fragment.MusicFragment
import com.evnelia.dudu.ui.play.viewmodel.PlayMusicViewModel
import snow.player.PlayMode
import snow.player.PlaybackState
import snow.player.lifecycle.PlayerViewModel
import unnamed.RingSetter
import unnamed.gone
import unnamed.PlayerHelper
import unnamed.toColor

@SuppressLint("SetTextI18n")
class PlayMusicActivity:BusinessBaseActivity<PlayMusicViewModel, ActivityPlayMusicBinding>(){

    /**
     * Index of the selected ViewPager2 page, written by pageChangeCallback.
     */
    private var currentPosition = 0
    /**
     * Resolved on first use and scoped to requireActivity() rather than to this, so its first
     * access comes from an observer or a click.
     */
    private val musicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlayMusicViewModel::class.java)
    }

    /**
     * Filled from the RING_TYPE extra (default 0) in initVar and passed to
     * MusicFragment.newInstance in initView.
     */
    private var ringType = 0

    /**
     * Assigned in initVar; initDataObserver and every click handler dereference it and would throw
     * if it were still unset.
     */
    private lateinit var playerViewModel: PlayerViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_play_music
    }

    override fun statusBarIsDark(): Boolean {
        return true
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return  false
    }

    /**
     * The same view q is given to ImmersionBar as its status bar view at the end of initVar.
     */
    override fun statusBarView(): View? {
        return mDataBinding.q
    }
    
    override fun initDataObserver() {
        // 观察Service产生的异常
        playerViewModel.isError().observe(this) { error ->
            if (error) {
                // A service error skips to the next song, as the next button does.
                playerViewModel.skipToNext()
            }
        }
        // 观察当前播放器的播放状态
        playerViewModel.getPlaybackState().observe(this) { playerState ->
            if (playerState != null) mDataBinding.apply {
                // Only PLAYING shows the pause icon on d, since a tap then pauses; every other
                // state shows play. A null state is skipped and leaves the last icon.
                when (playerState) {
                    PlaybackState.PLAYING -> {
                        d.setImageResource(R.drawable.icon_pause)
                    }
                    PlaybackState.PAUSED -> {
                        d.setImageResource(R.drawable.icon_play)
                    }
                    PlaybackState.STOPPED -> {
                        d.setImageResource(R.drawable.icon_play)

                    }
                    PlaybackState.ERROR -> {
                        d.setImageResource(R.drawable.icon_play)

                    }
                    PlaybackState.NONE -> {
                        d.setImageResource(R.drawable.icon_play)

                    }

                }
            }
        }
        // Progress and duration arrive both as display text for g and h and as raw numbers for the
        // seek bar m.
        playerViewModel.getTextPlayProgress().observe(this) { position ->
            mDataBinding.g.text = position
        }

        // Only the three known modes change b's icon; any other mode, or null, leaves it as it
        // was.
        playerViewModel.getPlayMode().observe(this) {
            if(it!= null) mDataBinding.apply {
                when(it){
                    PlayMode.PLAYLIST_LOOP -> b.setImageResource(R.drawable.icon_list_circle)
                    PlayMode.LOOP->{
                        b.setImageResource(R.drawable.icon_single_cycle)
                    }
                    PlayMode.SHUFFLE->{
                        b.setImageResource(R.drawable.icon_list_random)

                    }
                    else -> {}
                }
            }
        }

        musicViewModel.getFavorite().observe(this) {
            mDataBinding.k.setImageResource(if (it) R.drawable.icon_favorite else R.drawable.icon_favorite_default)
        }

        // A tap cycles PLAYLIST_LOOP to LOOP to SHUFFLE and back, e.g. LOOP becomes SHUFFLE with a
        // toast. b's icon is not set here but by the getPlayMode observer once the new mode is
        // published.
        mDataBinding.b.setOnClickListener {
            // 未取到播放模式时按列表循环处理
            when(playerViewModel.getPlayMode().value ?: PlayMode.PLAYLIST_LOOP){
                PlayMode.PLAYLIST_LOOP -> {
                    playerViewModel.setPlayMode(PlayMode.LOOP)
                    ToastUtils.showToast(requireContext(),"单曲循环")

                }
                PlayMode.LOOP->{
                    playerViewModel.setPlayMode(PlayMode.SHUFFLE)
                    ToastUtils.showToast(requireContext(),"列表随机")

                }
                PlayMode.SHUFFLE->{
                    playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
                    ToastUtils.showToast(requireContext(),"列表循环")

                }
                else -> {}
            }
        }

        // Because max is the duration, progress shares its units; progress 30 with max 180 puts
        // the thumb at one sixth.
        playerViewModel.getPlayProgress().observe(this) {
            mDataBinding.m.progress = it
        }
        playerViewModel.getDuration().observe(this) {
            mDataBinding.m.max = it
        }
        playerViewModel.getTextDuration().observe(this) {
            mDataBinding.h.text = it
        }

    }

    override fun initVar() {
        super.initVar()
        // Missing extras fall back to "", 0 and false; the "== true" check also turns a null
        // intent into false.
        val id = intent?.getStringExtra("ID") ?:""
        ringType = intent?.getIntExtra("RING_TYPE",0) ?:0
        val fromTaskChain = intent?.getBooleanExtra("FROM_TASK_CHAIN", false) == true

        ImmersionBar.with(this).keyboardEnable(false).init()
        mViewModel.setMusicId(id)
        mViewModel.setFromTaskChain(fromTaskChain)

        // Scoped to this activity, then set up by PlayerHelper before any observer or click uses
        // it.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)

        mDataBinding.n.setTextColor("#ffffff".toColor())

        mDataBinding.i.setOnClickListener(::onBackClick)

        // The second ImmersionBar setup makes the status bar transparent, turns keyboard handling
        // on and uses q as the status bar placeholder.
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).statusBarView(mDataBinding.q).init()
    }

    override fun initView() {

        // Replaces the onBackClick listener set on i in initVar; both handlers call onBackPressed.
        mDataBinding.i.setOnClickListener(::onCloseClick)

        // Only visibility depends on the flag; the click handler below is attached either way.
        if (!ProjectConfig.config.isShowAdIcon) {
            mDataBinding.o.gone()
        }

        mDataBinding.o.clickDelay {
            // If there is no current music item, the tap does nothing.
            val music = musicViewModel.getMusicItem()
            music?.let {
                RingSetter.setRing(
                    this,
                    mDataBinding.o,
                    music.uri,
                    music.title,
                    music.musicId,
                    this.supportFragmentManager
                )
            }
        }

        mDataBinding.j.setOnClickListener(::onTimerClick)

        // The fragment is built once, and createFragment returns that same instance by position.
        val data: List<MusicFragment> = listOf(MusicFragment.newInstance(ringType))
        mDataBinding.r.adapter = null
        mDataBinding.r.adapter = object : FragmentStateAdapter(
            this@PlayMusicActivity.supportFragmentManager,
            lifecycle
        ) {
            override fun createFragment(position: Int): Fragment {
                return data[position]
            }

            override fun getItemCount(): Int {
                return data.size
            }

        }

        mDataBinding.r.registerOnPageChangeCallback(pageChangeCallback)

        // Per-tick progress changes are ignored here; only the start and end of a drag are passed
        // to playerViewModel.
        mDataBinding.m.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                playerViewModel.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                playerViewModel.onStopTrackingTouch(seekBar)
            }

        })

        mDataBinding.e.setOnClickListener(::onPreviousClick)
        mDataBinding.d.setOnClickListener(::onPlayClick)
        mDataBinding.c.setOnClickListener(::onNextClick)
        mDataBinding.n.setOnClickListener(::onFirstTabClick)
        mDataBinding.p.setOnClickListener(::onSecondTabClick)
        mDataBinding.a.setOnClickListener(::onRingListClick)
    }

    override fun loadData() {
        super.loadData()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    private fun onTimerClick(view: View) {
        // Shown with the class's simple name as its fragment tag.
        BottomSetTimerDialog().show(requireActivity().supportFragmentManager,BottomSetTimerDialog::class.java.simpleName)
    }

    private fun onPreviousClick(view: View) {
        playerViewModel.skipToPrevious()
    }

    private fun onNextClick(view: View) {
        playerViewModel.skipToNext()
    }

    private fun onPlayClick(view: View) {
        playerViewModel.playPause()
    }

    private fun onFirstTabClick(view: View) {
        mDataBinding.r.currentItem = 0
    }

    private fun onSecondTabClick(view: View) {
        mDataBinding.r.currentItem = 1
    }

    private fun onRingListClick(view: View) {
        RingListDialog().show(supportFragmentManager,RingListDialog::class.java.simpleName)
    }

    /**
     * A property initializer, so it exists from construction, before initView registers it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@PlayMusicActivity.currentPosition = position
        }
    }

    override fun onBackPressed() {
        // Runs only for screens opened with FROM_TASK_CHAIN true. Every MainActivity in
        // ProjectConfig.activityList gets nextTask with CUSTOM_1; if there is none, nothing
        // happens.
        if (mViewModel.isFromTaskChain()) {
            //执行任务链, 完成任务
            for (activity in ProjectConfig.activityList) {
                if (activity is MainActivity) {
                    TaskChain.nextTask(activity, TaskType.CUSTOM_1)
                }
            }
        }

        // Called after the task-chain step, so the tasks are advanced before this screen is
        // closed.
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object
}
