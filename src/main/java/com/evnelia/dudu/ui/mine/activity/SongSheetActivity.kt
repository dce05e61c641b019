/*
 * Shows one song sheet whose id, name, cover URL and description arrive as intent extras. The id
 * goes to the view model, and the list it publishes through resultData is fed to the adapter by
 * the observer in initDataObserver. A row tap, play all, and the play action in the more dialog
 * all call playFromList, which builds the playable queue and hands it to startPlay. startPlay sets
 * that queue on the PlayerViewModel and opens the player screen. Edits made elsewhere arrive as an
 * UpdateSongSheetEvent, which only stores new strings, and onResume writes them to the header.
 */
package com.evnelia.dudu.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.cssq.base.base.AdBaseActivity
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivitySongSheetBinding
import com.evnelia.dudu.event.UpdateSongSheetEvent
import com.evnelia.dudu.ui.home.viewmodel.RingtoneBean
import com.evnelia.dudu.ui.mine.adapter.SongSheetAdapter
import com.evnelia.dudu.ui.mine.viewmodel.SongSheetActivityViewModel
import com.evnelia.dudu.ui.play.activity.PlayMusicActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.ThreadMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.RingtoneMoreHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.SettingsStore
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist
import unnamed.PlayerHelper
import unnamed.setPlayCount
import unnamed.DensityUtils

class SongSheetActivity : AdBaseActivity<SongSheetActivityViewModel, ActivitySongSheetBinding>() {
    /**
     * Stays null until initView builds it, so every use goes through a safe call; it can be read
     * from outside but only set here.
     */
    var songSheetAdapter: SongSheetAdapter? = null
        private set
    /**
     * Assigned at the start of initView; startPlay reads it, so it must not run before initView.
     */
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Each of these four fields is filled from an intent extra in initView, or an empty string if
     * the extra is missing; name, description and url are later overwritten by
     * updateSongSheetEvent.
     */
    private var songSheetId:String = ""
    private var songName:String = ""
    private var songDesc:String = ""
    private var songUrl:String = ""

    companion object {
        /**
         * The four keys written here are the ones initView reads back, so a changed key on either
         * side leaves that field empty.
         */
        fun startActivity(context: Context, id:String,name:String,url:String,desc:String ) {
            val intent = Intent(context, SongSheetActivity::class.java)
            intent.putExtra("key_id", id)
            intent.putExtra("key_name", name)
            intent.putExtra("key_url", url)
            intent.putExtra("key_desc", desc)
            context.startActivity(intent)
        }
    }


    override fun initView() {
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)

        songSheetId = intent.getStringExtra("key_id") ?: ""
        songName = intent.getStringExtra("key_name") ?: ""
        songUrl = intent.getStringExtra("key_url") ?: ""
        songDesc = intent.getStringExtra("key_desc") ?: ""


        // The id is handed over before loadSongSheetList is called further down in this method.
        mViewModel.setSheetId(songSheetId)



        mDataBinding.apply {
            tvTitleTxt.text = "我的歌单"

            // The cover here is read from SettingsStore, and the app logo is used both while it
            // loads and if it fails.
            val coverUrl = SettingsStore.getSongSheetPic()

            Glide.with(songSheetPic)
                .load(coverUrl)
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(songSheetPic)

            tvDesc.text = songDesc

            tvSongSheetName.text = songName

            // 配置播放服务
            PlayerHelper.initPlayerViewModel(requireContext(), playerViewModel)

            ivLeft.setOnClickListener { onBackPressed() }

            recycleView.run {
                layoutManager = LinearLayoutManager(requireContext())
                // The divider is 8 dp tall with colour 0, which as an ARGB int is fully
                // transparent, so it only adds spacing between rows.
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(8))
                        .color(0)
                        .build()
                )

                // This lambda receives a row's bean and position and opens the more dialog for it;
                // its play action replays through playFromList at that position, and its remove
                // action asks the view model to drop the ringtone by id.
                songSheetAdapter = SongSheetAdapter(mViewModel) { ringtoneBean, position ->
                    RingtoneMoreHelper.showMoreDialog(
                        true,
                        this@SongSheetActivity,
                        recycleView,
                        supportFragmentManager,
                        ringtoneBean,
                        false,
                        onPlayClick = { playFromList(position) },
                        onRemove = { mViewModel.removeFromPlaySheet(ringtoneBean.id) }
                    )
                }
                adapter = songSheetAdapter
            }

            // 获取歌单列表
            mViewModel.loadSongSheetList()
            // Runs after the adapter is assigned above, because initListener registers the row
            // click listener through songSheetAdapter.
            initListener()
        }
    }

    override fun onResume() {
        super.onResume()



        // The cover, name and description are reapplied on every resume so that values stored by
        // updateSongSheetEvent, for example after editing, show on return.
        mDataBinding.apply {
            Glide.with(songSheetPic)
                .load(songUrl)
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(songSheetPic)

            tvSongSheetName.text = songName
            tvDesc.text = songDesc
        }
    }


    private fun initListener() {
        songSheetAdapter?.setOnItemClickListener { _, _, position ->
            playFromList(position)
        }
        mDataBinding.apply {
            llPlayAll.setOnClickListener {
                // Play all starts at adapter position 0 and does nothing on a null or empty list;
                // if the first row is of itemType 2, playFromList ignores it and nothing plays.
                if (!songSheetAdapter?.data.isNullOrEmpty()) {
                    playFromList(0)
                }
            }
            ivEdit.setOnClickListener {
                // Passes the current fields, which may already hold values from an earlier
                // UpdateSongSheetEvent.
                EditorSongSheetActivity.startActivity(this@SongSheetActivity,songSheetId,songName,songUrl,songDesc)
            }


        }
    }

    // Plays the tapped entry, queueing every non-header item of the sheet
    private fun playFromList(position: Int) {
        val ringtoneList = ArrayList<RingtoneBean>()
        val items = songSheetAdapter?.data
        if (items != null) {
            val tappedItem = items[position]
            // Rows of itemType 2 never play; otherwise the queue is every row not of that type,
            // and the start index is the tapped row's place among them. Example: rows [type 2, A,
            // B] tapped at position 2 give queue [A, B] and index 1.
            if (tappedItem.itemType != 2) {
                val ringtoneBean = tappedItem.data as RingtoneBean
                val playableItems = items.filter { it.itemType != 2 }
                val index = playableItems.indexOf(tappedItem)
                playableItems.forEachIndexed { _, item ->
                    item.data?.let {
                        ringtoneList.add(it as RingtoneBean)
                    }
                }
                startPlay(ringtoneBean, index, ringtoneList)
            }
        }
    }

    /**
     * Builds one MusicItem per bean in list order; duration and play count strings that don't
     * parse as an Int become 0, so an empty duration gives 0.
     */
    private fun startPlay(bean: RingtoneBean, position: Int, list: List<RingtoneBean>) {
        val builder = Playlist.Builder()
        for (item in list) {
            builder.append(
                MusicItem.Builder()
                    .setMusicId(item.id)
                    .setTitle(item.musicName)
                    .setArtist(item.singer)
                    .setAlbum(item.desc)
                    .setDuration(item.duration.toIntOrNull() ?: 0)
                    .autoDuration()
                    .setPlayCount(item.playCount.toIntOrNull() ?: 0)
                    .setUri(item.url)
                    .setIconUri(item.iconUrl)
                    .build()
            )
        }
        val playlist = builder.build()
        // position indexes the list just built, so it has to match the order of list.
        playerViewModel.setPlaylist(playlist, position, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The player screen receives the id of the bean that started playback under the key ID.
        intent.putExtra("ID", bean.id)
        startActivity(intent)
    }

    override fun initDataObserver() {

        // Each new list replaces the adapter data; an empty list also sets the common empty
        // layout, and a non-empty one removes it.
        mViewModel.resultData.observe(this) {
            if (it.isEmpty()) {
                songSheetAdapter?.setEmptyView(R.layout.common_empty_layout_defalut)
            } else {
                songSheetAdapter?.removeEmptyView()
            }
            songSheetAdapter?.setList(it)
        }
    }

    override fun regEvent(): Boolean = true

    /**
     * Runs on the main thread, the same thread onResume runs on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSongSheetEvent(event: UpdateSongSheetEvent) {
        // Only the fields change here. The name, description and cover are shown on the next
        // onResume.
        songName = event.name
        songDesc = event.desc
        songUrl = event.url
    }


    override fun statusBarView(): View = mDataBinding.vStatusBar


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun statusBarIsDark(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_song_sheet

}
