/*
 * Previews a chosen video on a loop and lets the user set it as the call show. initView takes the
 * first VideoBean from the "data" extra and plays the "path" extra, or that video's URL when the
 * path is empty. The tvSet button opens a dialog that switches the audioAndVideo mode. Confirm
 * either requests permission or downloads the video to the SD directory. saveCallShow then stores
 * the file and mode as JSON under "call_show". A loading dialog opens before the download and is
 * closed by saveCallShow, onError or onDestroy.
 */
package com.evnelia.dudu.ui.play.activity

import android.annotation.TargetApi
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import com.allen.library.shape.ShapeLinearLayout
import com.cssq.base.R
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.LogUtil
import com.cssq.base.util.MMKVUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.evnelia.dudu.databinding.ActivitySetVideoRingelvesBinding
import com.evnelia.dudu.databinding.SetIncomeCallVideoBottomSheetDialogBinding
import com.evnelia.dudu.repository.bean.CallShowBean
import com.evnelia.dudu.repository.bean.VideoBean
import com.evnelia.dudu.ui.play.viewmodel.SetVideoRingViewModel
import com.evnelia.dudu.ui.video.CheckPermissionActivity
import com.evnelia.dudu.util.DownLoadManager
import java.io.File
import unnamed.ColorUtils
import unnamed.DialogHelper
import unnamed.PermissionChecker
import unnamed.SdCardManager
import unnamed.ViewUtils
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory

class SetCallShowActivity : AdBaseActivity<SetVideoRingViewModel, ActivitySetVideoRingelvesBinding>() {

    /**
     * Stays null when the "data" list is missing or empty; the dialog's confirm button then does
     * nothing.
     */
    private var selectedVideo: VideoBean? = null
    private var videoPath: String = ""
    /**
     * True means audio plus video and false means video only; saveCallShow stores the negation.
     */
    private var audioAndVideo =true//音频和视频

    companion object {
    }

    private fun requestCallPermission() {
        // Only a grant leads on, to CheckPermissionActivity; no download starts from this path, so
        // the user has to confirm again.
        PermissionChecker.request(this) { granted, _, deniedList ->
            if (granted) {
                startActivity(Intent(requireContext(), CheckPermissionActivity::class.java))
            }
        }
    }

    private fun saveCallShow(path: String, video: VideoBean) {
        val file = File(path)
        // If the path is not a regular file, nothing is saved, but the loading dialog still closes
        // and the tip dialog still shows.
        if (file.isFile) {
            val insertVideoUri = Uri.fromFile(file)
            // Asks the media scanner to index the downloaded file.
            sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insertVideoUri))
            // The third argument is inverted: choosing video only (audioAndVideo false) stores
            // true.
            val callShowBean = CallShowBean(file.absolutePath, video,!audioAndVideo)
            val videoDataStr = Gson().toJson(callShowBean)
            // Overwrites the previous value under the same key, so only the latest call show is
            // kept.
            MMKVUtil.save("call_show", videoDataStr)
        }
        LoadingUtils.closeDialog()
        DialogHelper.showTipDialog(this, 9)
    }


    private fun setUnselectedStyle(ssl: ShapeLinearLayout) {
        ssl.shapeBuilder?.setShapeSolidColor(ColorUtils.parseColor("#26F5F5F5"))?.into(ssl)
    }

    private fun setSelectedStyle(ssl: ShapeLinearLayout) {
        ssl.shapeBuilder?.setShapeSolidColor(ColorUtils.parseColor("#43F3E8"))?.into(ssl)
    }

    private fun showSetDialog() {
        val dialog = Dialog(this,R.style.NormalDialogStyle)
        val binding = SetIncomeCallVideoBottomSheetDialogBinding.inflate(layoutInflater)
        // Highlights the current mode, so reopening the dialog shows the last choice; only the
        // selected card is restyled here, and the other keeps its layout look.
        when (audioAndVideo) {
            true -> {
                setSelectedStyle(binding.tvAudioAndVideo)
                binding.tvAudioAndVideoText.setTextColor(Color.BLACK)
                binding.tvVideoText.setTextColor(Color.WHITE)
            }
            else -> {
                setSelectedStyle(binding.tvVideo)
                binding.tvVideoText.setTextColor(Color.BLACK)
                binding.tvAudioAndVideoText.setTextColor(Color.WHITE)
            }
        }

        // The field changes at once, so the choice remains even if the user then taps cancel.
        binding.tvAudioAndVideo.setOnClickListener {
            audioAndVideo=true
            setSelectedStyle(binding.tvAudioAndVideo)
            setUnselectedStyle(binding.tvVideo)
            binding.tvAudioAndVideoText.setTextColor(Color.BLACK)
            binding.tvVideoText.setTextColor(Color.WHITE)
        }

        binding.tvVideo.setOnClickListener {
            audioAndVideo=false
            setSelectedStyle(binding.tvVideo)
            setUnselectedStyle(binding.tvAudioAndVideo)
            binding.tvVideoText.setTextColor(Color.BLACK)
            binding.tvAudioAndVideoText.setTextColor(Color.WHITE)
        }

        binding.tvConfirm.setOnClickListener {
            // With no selected video, the tap is ignored and the dialog stays open.
            if(selectedVideo!=null){
                checkAndSetCallShow()
                dialog.dismiss()
            }
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)
        // Makes the bottom-sheet container transparent when the content has one.
        dialog.window?.findViewById<View>(com.cssq.ad.R.id.design_bottom_sheet)?.setBackgroundColor(
            Color.TRANSPARENT
        )
        dialog.show()
    }


    private fun checkAndSetCallShow() {
        if (!PermissionChecker.hasPermission()) {
            requestCallPermission()
        } else {
            downloadAndSetCallShow()
        }
    }

    private fun downloadAndSetCallShow() {
        // The file is named after the video id, e.g. id 42 gives "42.mp4"; a null id gives ".mp4"
        // and a null URL gives an empty URL.
        val sdPath = SdCardManager.sdDir().absolutePath
        LoadingUtils.showLoadingDialog(this,"设置中")
        DownLoadManager.download(
            requireActivity(),
            selectedVideo?.videoUrl ?: "",
            "${selectedVideo?.id ?: ""}.mp4",
            sdPath,
            object : DownLoadManager.Callback {
                override fun onSuccess(filePath: String, fileUrl: String) {
                    // selectedVideo was non-null when confirm ran, and nothing in this class sets
                    // it back to null.
                    saveCallShow(filePath,selectedVideo!!)
                }

                // An already downloaded file is handled the same way as a new download.
                override fun onCached(filePath: String, fileUrl: String) {
                    saveCallShow(filePath,selectedVideo!!)
                }

                // On failure only the loading dialog is closed; no message is shown.
                override fun onError(filePath: String, fileUrl: String) {
                    LoadingUtils.closeDialog()
                }

                override fun cancel() {
                }

            })
    }



    override fun initView() {
        adStartInterstitial()
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        val data = intent.getParcelableArrayListExtra<VideoBean>("data")?:ArrayList()
        videoPath = intent.getStringExtra("path")?:""
        LogUtil.d("dev","视频路径："+videoPath)
        if (data.isNotEmpty()) {
            selectedVideo = data[0]
        }
        mDataBinding.toolbar.tvTitle.text = "设置来电秀"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        mDataBinding.videoView.setPlayerFactory(IjkPlayerFactory.create())

        // A local path passed in the intent takes precedence over the video's URL.
        if(videoPath.isEmpty()){
            mDataBinding.videoView.setUrl(selectedVideo?.videoUrl)
        }else{
            mDataBinding.videoView.setUrl(videoPath)
        }
        //循环播放
        mDataBinding.videoView.setLooping(true)
        mDataBinding.videoView.start()


        ViewUtils.initAdView(mDataBinding.ivAd)

        mDataBinding.tvSet.setOnClickListener {
            showSetDialog()
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun onDestroy() {
        super.onDestroy()
        // Closes the loading dialog in case a download is still pending when the screen goes away.
        LoadingUtils.closeDialog()
        mDataBinding.videoView.release()
    }

    /**
     * Pausing and resuming tie playback to the activity's visibility; the player is released in
     * onDestroy.
     */
    override fun onPause() {
        super.onPause()
        mDataBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.videoView.resume()
    }


    override fun getLayoutId() = com.hkfycallshow.personality.R.layout.activity_set_video_ringelves

    override fun initDataObserver() {

    }

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
}
