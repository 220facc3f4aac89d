/*
 * Feeds a ViewPager2 owned by an activity: the page count is fixed at construction, and each page
 * fragment comes from the supplied factory, called with the page index.
 */
package com.elronor.wego_component.face.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2ActivityAdapter(
    fragmentActivity: FragmentActivity,
    private val size: Int,
    private val create : (Int) -> Fragment
) :
    FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return create.invoke(position)
    }
    override fun getItemCount(): Int {
        return size
    }
}
