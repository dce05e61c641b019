/*
 * Shows a swipeable full-screen preview of wallpaper images passed in the launching intent, and
 * lets the user download the current image or apply it as a desktop wallpaper or as a
 * desktop-and-lock wallpaper. initView reads the intent extras, fills imageList through MyAdapter
 * and wires the buttons. Every action first runs a rewarded ad and acts only inside its reward
 * callback. imageList and n's current item decide which image each action uses. Download outcomes
 * arrive through DownloadCallback and wallpaper outcomes through the WallpaperHelper callback, and
 * both end in a result dialog.
 */
package com.evnelia.dudu.ui.wallpaper.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.LogUtil
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.RomUtil
import com.cssq.base.util.ToastUtil
import com.hkfycallshow.personality.R
import com.evnelia.dudu.databinding.ActivityImageViewPreviewBinding
import com.evnelia.dudu.ui.newwallpaper.VideoWallpaperService
import com.evnelia.dudu.util.DownLoadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import unnamed.DialogHelper
import unnamed.ImageItem
import unnamed.LoadingDialog
import unnamed.PermissionChecker
import unnamed.PermissionManager
import unnamed.WallpaperHelper
import unnamed.WallpaperType

// 壁纸预览
class ImageViewPreviewActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityImageViewPreviewBinding>() {

    /**
     * Receives download outcomes. A fresh download and an already-cached file both end in the same
     * result dialog, launched on the main dispatcher in the activity's lifecycleScope so that it
     * is tied to the activity's lifecycle.
     */
    private class DownloadCallback(private val activity: ImageViewPreviewActivity) :
        DownLoadManager.Callback {
        override fun onSuccess(filePath: String, fileUrl: String) {
            LogUtil.d("lyl:success:文件Path:$filePath")
            LogUtil.d("lyl:success:文件Url:$fileUrl")
            activity.lifecycleScope.launch(Dispatchers.Main) {
                DialogHelper.instance.showSetWallpaperResultDialog(
                    activity,
                    5
                )
            }
        }

        /**
         * On failure only the loading dialog held by LoadingUtils is closed, and no message is
         * shown to the user.
         */
        override fun onError(filePath: String, fileUrl: String) {
            LogUtil.d("lyl:fail:$filePath")
            LoadingUtils.closeDialog()
        }

        override fun onCached(filePath: String, fileUrl: String) {
            LogUtil.d("lyl:onDownloaded:$filePath")
            activity.lifecycleScope.launch(Dispatchers.Main) {
                DialogHelper.instance.showSetWallpaperResultDialog(
                    activity,
                    5
                )
            }
        }

        override fun cancel() {

        }
    }

    /**
     * Created in initView and reused by setWallpaper. It stays null until initView runs, which is
     * why it is reached through safe calls.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Set to true when the intent passes isAd. Otherwise onResume sets it on the first resume, so
     * the interstitial runs at most once per activity instance.
     */
    private var isAd = false
    /**
     * Reset to false before each rewarded ad for a wallpaper action and set by the first reward
     * callback, so a repeated reward callback cannot apply the wallpaper twice.
     */
    private var adPending: Boolean = false
    /**
     * Download counterpart of adPending. downloadCurrentImage resets it and the first reward
     * callback sets it, so one ad starts at most one download.
     */
    private var actionInProgress: Boolean = false

    // vivo 设置壁纸权限提示对话框
    private var permissionDialog: Dialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_image_view_preview
    }

    /**
     * Pages over the activity's imageList rather than over a copy of its own. The constructor
     * appends the given list, so building a second adapter would append the same items again.
     */
    inner class MyAdapter(list: ArrayList<ImageItem>) : PagerAdapter() {
        init {
            imageList.addAll(list)
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun getCount(): Int {
            return imageList.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeViewAt(position)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@ImageViewPreviewActivity)
                .inflate(R.layout.item_image_preview, null)
            val imageView = view.findViewById<ImageView>(R.id.imageView)
            // The type extra is read again for each page, with the same default of 2 as
            // previewType. For types 4 and 5 the image fills the whole page and is center-cropped.
            val type = intent.getIntExtra("type", 2)
            if (type == 4 || type == 5) {
                val para = imageView.layoutParams
                para.height = ViewGroup.LayoutParams.MATCH_PARENT
                para.width = ViewGroup.LayoutParams.MATCH_PARENT
                imageView.layoutParams = para
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }


            Glide.with(imageView).load(imageList[position].url).into(imageView)
            container.addView(view)

            return view
        }
    }

    override fun initDataObserver() {

    }

    // 图片链接对象
    private val imageList = ArrayList<ImageItem>()

    private var previewType = 2

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // controlAd
        if (ProjectConfig.config.isShowAdIcon) {
            mDataBinding.h.visibility = View.VISIBLE
            mDataBinding.g.visibility = View.VISIBLE
            mDataBinding.e.visibility = View.VISIBLE
            mDataBinding.f.visibility = View.VISIBLE
        } else {
            mDataBinding.h.visibility = View.GONE
            mDataBinding.g.visibility = View.GONE
            mDataBinding.e.visibility = View.GONE
            mDataBinding.f.visibility = View.GONE
        }

        // Must exist before setWallpaper runs, which can only happen through the wallpaper buttons
        // wired below.
        progressDialog = LoadingDialog(this)

        previewType = intent.getIntExtra("type", 2)

        val mList: ArrayList<ImageItem>? = intent.getParcelableArrayListExtra("list")
        isAd = intent.getBooleanExtra("isAd", false)

        // With a null or empty list no adapter is set and imageList stays empty, so the counter
        // below reads 1/0. Setting the offscreen limit to the list size keeps every created page
        // alive.
        if (mList != null && mList.size > 0) {
            val adapter = MyAdapter(mList)
            mDataBinding.n.adapter = adapter
            mDataBinding.n.offscreenPageLimit = mList.size
        }
        // Only types 2 and 3 reveal m, whose click applies the desktop-and-lock wallpaper.
        if (previewType == 2 || previewType == 3) {
            mDataBinding.m.visibility = View.VISIBLE
        }

        mDataBinding.k.setOnClickListener(this::onSetWallpaperClick)
        mDataBinding.m.setOnClickListener(this::onSetLockWallpaperClick)

        // The counter is a one-based position over the total. For example, a position extra of 2
        // with five images gives 3/5.
        mDataBinding.j.text = "${intent.getIntExtra("position", 0) + 1}/${imageList.size}"

        val position = intent.getIntExtra("position", 0)

        // The same position is sent as arg1 of message 1 after 50 ms. onPageSelected repeats this
        // for each newly selected page.
        mDataBinding.n.currentItem = position
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 50)
        /**
         * 返回
         */
        mDataBinding.d.setOnClickListener {
            onBackClick(it)
        }

        /**
         * 滑动壁纸页面
         */
        mDataBinding.n.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // 更新 position
                mDataBinding.j.text =
                    "${mDataBinding.n.currentItem + 1}/${imageList.size}"
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 50)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mDataBinding.c.setOnClickListener {
            onDownloadClick(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code defined by VideoWallpaperService, together with RESULT_OK,
        // produces the live-wallpaper success toast. All other results are ignored.
        if (VideoWallpaperService.REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            showToast("设置动态壁纸成功")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isAd) {
            isAd = true
            adStartInterstitial()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun applyWallpaperType(type: WallpaperType) {
        setWallpaper(type)
    }

    /**
     * Applies the desktop wallpaper after a rewarded ad. Inside the reward callback the
     * write-storage permission is checked. If it is missing, a tips dialog stays up while the
     * request runs and is dismissed whatever the outcome. The wallpaper is applied only when every
     * requested permission was granted.
     */
    private fun onSetWallpaperClick(@Suppress("UNUSED_PARAMETER") view: View) {
        adPending = false
        startRewardVideoAD(onReward = {
            if (adPending) return@startRewardVideoAD
            adPending = true
            if (PermissionManager.isGranted(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                applyWallpaperType(WallpaperType.DesktopWallpaper)
            } else {
                val tipsDialog =
                    DialogHelper.instance.showWallpaperTipsDialog(requireActivity())
                PermissionManager.request(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback { allGranted, grantedList, deniedList ->
                        tipsDialog.dismiss()
                        if (allGranted) {
                            applyWallpaperType(WallpaperType.DesktopWallpaper)
                        }
                    }
            }
        })
    }

    /**
     * Same flow as onSetWallpaperClick but applies WallpaperType.DesktopAndLockWallpaper. It is
     * reachable only through m, which initView shows for types 2 and 3.
     */
    private fun onSetLockWallpaperClick(@Suppress("UNUSED_PARAMETER") view: View) {
        adPending = false
        startRewardVideoAD(onReward = {
            if (adPending) return@startRewardVideoAD
            adPending = true
            if (PermissionManager.isGranted(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                applyWallpaperType(WallpaperType.DesktopAndLockWallpaper)
            } else {
                val tipsDialog =
                    DialogHelper.instance.showWallpaperTipsDialog(requireActivity())
                PermissionManager.request(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback { allGranted, grantedList, deniedList ->
                        tipsDialog.dismiss()
                        if (allGranted) {
                            applyWallpaperType(WallpaperType.DesktopAndLockWallpaper)
                        }
                    }
            }
        })
    }


    /**
     * 下载
     */
    private fun onDownloadClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Storage permission is requested before any ad is shown, and the download starts only
        // when everything is granted. The long toast appears only on a denial for which Android
        // reports that no rationale should be shown, typically after the user chose not to be
        // asked again.
        PermissionChecker.requestStorage(this) { allGranted, _, _ ->
            if (allGranted) {
                downloadCurrentImage()
            }
            if (!allGranted && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ToastUtil.showLong("未开启该应用存储权限，无法下载壁纸")
            }
        }
    }

    private fun downloadCurrentImage() {
        actionInProgress = false
        startRewardVideoAD(onReward = {
            if (actionInProgress) return@startRewardVideoAD
            actionInProgress = true
            try {
                // The image is the one on n's current page when the reward arrives, not when the
                // button was pressed.
                val position: Int = mDataBinding.n.currentItem
                val image: ImageItem = imageList[position]
                val name: String = WallpaperHelper.instance.getFileName(image.url) + ".jpg"
                // The file is saved as the external storage root, then Download, then the name
                // built above from the image URL with .jpg appended.
                val path: String = Environment.getExternalStorageDirectory().absoluteFile.absolutePath +
                    File.separator + "Download" + File.separator
                DownLoadManager.download(
                    requireActivity(),
                    image.url,
                    name,
                    path,
                    DownloadCallback(this@ImageViewPreviewActivity)
                )
            } catch (e: Exception) {
                // Any exception while building the path or starting the download is reported with
                // the same toast. This includes an index outside an empty imageList.
                e.printStackTrace()
                showToast("URL下载异常")
            }
        })
    }

    /**
     * 设置静态壁纸
     */
    private fun setWallpaper(type: WallpaperType) {
        try {
            // The loading dialog stays up until the WallpaperHelper callback or the catch below
            // dismisses it.
            progressDialog?.showLoading("壁纸加载中...")

            if (RomUtil.isVivo()) {
                // 权限申请流程
                if (!MMKVUtil.get("setWallpaper", false)) {
                    permissionDialog =
                        DialogHelper.instance.showPermissionWallpaperDialog(requireActivity())
                    MMKVUtil.save("setWallpaper", true)
                }
            }
            // The URL comes from n's current page at the moment the call starts.
            WallpaperHelper.instance.setWallpaper(
                this, imageList[mDataBinding.n.currentItem].url, type
            ) { result ->
                if (RomUtil.isVivo()) {
                    permissionDialog?.dismiss()
                }
                progressDialog?.dismiss()
                // Both outcomes show the same result dialog, and only while the activity is not
                // finishing. The dialog follows a 500 ms pause on the IO dispatcher and a switch
                // back to the main thread.
                if (result.isEmpty()) {
                    if (!isFinishing) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            delay(500)
                            withContext(Dispatchers.Main) {
                                DialogHelper.instance.showSetWallpaperResultDialog(
                                    requireActivity(), 8
                                )
                            }
                        }
                    }
                } else {
                    if (!isFinishing) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            delay(500)
                            withContext(Dispatchers.Main) {
                                DialogHelper.instance.showSetWallpaperResultDialog(
                                    requireActivity(), 8
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while starting the call are reported with a toast, and the loading
            // dialog is closed here because the callback that would close it may never run.
            e.printStackTrace()
            showToast("URL下载异常")
            progressDialog?.dismiss()
        }
    }
}
