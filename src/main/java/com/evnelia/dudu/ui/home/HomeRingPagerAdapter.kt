/*
 * Supplies one ViewPager2 page per tab, each a HomeVpFragment built from that tab's type.
 */
package com.evnelia.dudu.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnelia.dudu.repository.bean.HomeTabBean

class HomeRingPagerAdapter(
    private val list: List<HomeTabBean>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        // A null type becomes an empty string.
        val type = list[position].type
        return HomeVpFragment.newInstance(type ?: "")
    }

}
