/*
 * Sets the card currently shown in the pager as wallpaper of the chosen type, asking for write
 * storage permission first when it is missing.
 */
package com.evnelia.dudu.ui.callvideo

import androidx.appcompat.app.AppCompatActivity
import com.evnelia.dudu.databinding.FragmentCallVideoBinding
import unnamed.DialogHelper
import unnamed.PermissionHelper
import unnamed.WallpaperHelper
import unnamed.WallpaperType

class WriteStoragePermissionHandler(private val fragment: CallVideoFragment, private val binding: FragmentCallVideoBinding) : (WallpaperType) -> Unit {

    override
    fun invoke( t: WallpaperType ) {
        setWallpaperWithPermission(t)

    }

    fun setWallpaperWithPermission(type: WallpaperType) {
        if (PermissionHelper.isGranted(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The card is looked up at this moment, so it is whichever page is current when the
            // type is picked.
            val wallpaper = CallVideoFragment.getWallpapers(fragment)[binding.viewPager.currentItem]
            WallpaperHelper.setWallpaper(fragment.requireActivity() as AppCompatActivity, wallpaper.url, type, ShortToastFirst)
            return
        }
        val dialog = DialogHelper.showWallpaperTipsDialog(fragment.requireActivity())
        // The tips dialog is dismissed on every outcome. The wallpaper is set only when all
        // requested permissions were granted, and the current page is read again after the grant.
        PermissionHelper.init(fragment).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request { isAllGranted, _, _ ->
            dialog.dismiss()
            if (isAllGranted) {
                val wallpaper = CallVideoFragment.getWallpapers(fragment)[binding.viewPager.currentItem]
                WallpaperHelper.setWallpaper(fragment.requireActivity() as AppCompatActivity, wallpaper.url, type, ShortToastSecond)
            }
        }
    }
}
