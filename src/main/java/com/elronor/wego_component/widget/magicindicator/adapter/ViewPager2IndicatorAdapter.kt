/*
 * Pager adapter that turns each route string in fragments into a page Fragment. For each position
 * it first asks a delegate held through WeakReferenceDelegate. Only if that returns null does it
 * build the page through ARouter navigation. Either result is cast to Fragment, so each route must
 * resolve to a Fragment or the cast throws. The adapter also keeps a list of the fragments it has
 * created.
 */
package com.elronor.wego_component.widget.magicindicator.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_framework.ext.WeakReferenceDelegate

class ViewPager2IndicatorAdapter
/**
 * 通过fragment管理器实例化
 *
 * @param fragmentManager fragment管理器
 * @param lifecycle       fragment生命周期
 * @param fragments       fragments
 */
private constructor(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    private val fragments: Array<String>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    var _delegate: ViewPager2IndicatorAdapterDelegate? by WeakReferenceDelegate()

    private var fragmentList: MutableList<Fragment> = ArrayList()

    constructor(activity: FragmentActivity, fragments: Array<String>) :
    		this(activity.supportFragmentManager, activity.lifecycle, fragments)

    constructor(fragment: Fragment, fragments: Array<String>) :
    		this(fragment.childFragmentManager, fragment.lifecycle, fragments)

    override fun createFragment(position: Int): Fragment {
        val fragment =
            (_delegate?.viewPager2IndicatorAdapterDelegateCreateFragment(position, fragments[position])
                ?: ARouter.getInstance()
                    .build(fragments[position])
                    .navigation()) as Fragment
        // Drops fragments that are no longer added before recording the new one, so the list does
        // not keep growing as pages are recreated.
        fragmentList.removeAll { !it.isAdded }
        fragmentList.add(fragment)
        return fragment
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
