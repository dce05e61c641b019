/*
 * Supplies ViewPager2 pages from fragments handed to addFragment before the pager asks for them;
 * the list gives each page's fragment and the page count, and a position-keyed map gives each
 * page's stable id.
 */
package com.evnelia.dudu.ui.newwallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 pages of an activity: the fragments added, each under the item id given with it.
 */
class FragmentAdapter(val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = ArrayList<Fragment>()
    private val itemIds = HashMap<Int, Long>()

    fun addFragment(fragment: Fragment, position: Int, itemId: Long) {
        itemIds[position] = itemId
        fragments.add(fragment)
    }

    override fun containsItem(itemId: Long): Boolean = itemIds.containsValue(itemId)

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Throws NullPointerException for a position never passed to addFragment; containsItem matches
     * these same ids when the pager checks its saved pages.
     */
    override fun getItemId(position: Int): Long = itemIds[position]!!

    override fun getItemCount(): Int = fragments.size

}
