/*
 * Robolectric tests of data binding. MainActivity's content view must carry an ActivityMainBinding
 * whose tab bar matches its pager, and a dialog binding inflated on its own must hold the views of
 * its layout.
 */
package com.evnelia.dudu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evnelia.dudu.databinding.ActivityMainBinding
import com.evnelia.dudu.databinding.DialogPermissionTipsBinding
import com.evnelia.dudu.ui.main.MainActivity
import com.hkfycallshow.personality.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithTabBar() {
        // setup() takes the activity through create, start and resume, so the pager adapter and
        // the tab row exist before the checks.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The first child of android.R.id.content is the inflated layout root. getBinding returns
        // null if the layout was not bound through data binding, and !! turns that into a failure.
        val binding = DataBindingUtil.getBinding<ActivityMainBinding>(content)!!
        assertSame(activity.findViewById(R.id.ll_tab), binding.llTab)
        // One tab view is expected for each pager page.
        assertEquals(binding.vpMain.adapter!!.itemCount, binding.llTab.childCount)
    }

    @Test
    fun committedBindingHoldsItsLayoutViews() {
        val binding = DialogPermissionTipsBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertSame(binding.root.findViewById(R.id.ll_store_permission), binding.llStorePermission)
        assertSame(binding.root.findViewById(R.id.tv_title), binding.tvTitle)
        assertNotNull(binding.llContent)
        // getBinding on the root must return the same binding object that inflate produced.
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
    }
}
