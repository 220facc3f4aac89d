/*
 * Works like the activity-backed pager adapter with a fixed count and factory, but pages live in
 * the host fragment's child fragment manager and follow that fragment's lifecycle.
 */
package com.elronor.wego_component.face.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter(
    fragment: Fragment,
    private val size: Int,
    private val create: (Int) -> Fragment
) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return create.invoke(position)
    }

    override fun getItemCount(): Int {
        return size
    }
}
