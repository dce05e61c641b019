/*
 * Runs after a reward: shows the wallpaper type dialog and passes the chosen type to
 * WriteStoragePermissionHandler for this fragment's binding.
 */
package com.evnelia.dudu.ui.callvideo

import com.evnelia.dudu.databinding.FragmentCallVideoBinding
import unnamed.DialogHelper

class ShowPermissionDialogAction(private val fragment: CallVideoFragment, private val binding: FragmentCallVideoBinding) :
    () -> Unit {
    override fun invoke() {
        DialogHelper.showWallpaperTypeDialog(
            fragment.requireActivity(),
            WriteStoragePermissionHandler(
                fragment,
                binding
            )
        )

    }
}
