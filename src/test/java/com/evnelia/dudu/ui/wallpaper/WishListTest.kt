/*
 * Adds a wish through the wish tab's dialog, marks it as done, and checks that the mark is kept
 * both in WishRepository and in a freshly created MainActivity. The tab is found by its visible
 * text, and rows are read from the WallpaperTabFragment's binding.
 */
package com.evnelia.dudu.ui.wallpaper

import android.graphics.Paint
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.dudu.ui.main.MainActivity
import com.evnelia.dudu.ui.newwallpaper.fragment.WallpaperTabFragment
import com.hkfycallshow.personality.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.WishRepository

@RunWith(RobolectricTestRunner::class)
class WishListTest {

    private fun openWishTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<ViewGroup>(R.id.ll_tab)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == "心愿单" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun wishRows(activity: MainActivity): RecyclerView =
        activity.supportFragmentManager.fragments.filterIsInstance<WallpaperTabFragment>().single().getMDataBinding().recyclerView

    @Test
    fun addedWishMarkedDoneSurvivesRestart() {
        val activity = openWishTab()
        activity.findViewById<TextView>(R.id.add_wish).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.title).setText("星空壁纸")
        dialog.findViewById<EditText>(R.id.tag).setText("风景")
        dialog.findViewById<ViewGroup>(R.id.ll_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = wishRows(activity)
        assertEquals(1, rows.adapter!!.itemCount)
        val row = rows.getChildAt(0)
        assertEquals("星空壁纸", row.findViewById<TextView>(R.id.title).text.toString())
        // The tag entered as 风景 is expected to be shown with a leading #.
        assertEquals("#风景", row.findViewById<TextView>(R.id.tag).text.toString())
        row.findViewById<android.view.View>(R.id.stage).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The stage flag is read straight from the repository to confirm that the tap was stored,
        // not only drawn.
        assertEquals(true, WishRepository.instance.getWishList().single().stage)
        // A second MainActivity is built, and it must read the wish back from storage.
        val restarted = openWishTab()
        val restartedTitle = wishRows(restarted).getChildAt(0).findViewById<TextView>(R.id.title)
        assertEquals("星空壁纸", restartedTitle.text.toString())
        // A done wish is drawn struck through, which is checked as a bit in the title's paint
        // flags.
        assertTrue(restartedTitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }
}
