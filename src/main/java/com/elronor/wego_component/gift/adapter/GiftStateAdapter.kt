/*
 * Supplies ViewPager2 with one GiftPagerFragment per tab in tabItems. Each fragment is built for
 * its tab's gift type and cached by position in a SparseArray. The same RecycledViewPool is handed
 * to every fragment while the pool reference survives. Callers can then reach a page's fragment by
 * position or by gift type.
 */
package com.elronor.wego_component.gift.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.gift.constants.GiftPageInfo
import com.elronor.wego_component.gift.fragment.GiftPagerFragment
import com.elronor.wego_framework.ext.WeakReferenceDelegate

class GiftStateAdapter(fragmentActivity: FragmentActivity, private val tabItems: List<GiftPageInfo>) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val TAG = "GiftFragmentStateAdapter"
    }

    override fun createFragment(position: Int): Fragment {
        LogUtil.e(TAG, "createFragment -- position : $position")
        // Reuses the cached fragment for this position, or builds and caches one so later lookups
        // return the same instance.
        return requireContainer()?.get(position) ?: fragmentFactory(position).also {
            requireContainer()?.put(position, it)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeping as many off-screen views as there are tabs means a page swiped away is kept
        // rather than rebound.
        recyclerView.setItemViewCacheSize(tabItems.size)
    }

    override fun getItemCount(): Int {
        return tabItems.size
    }

    /**
     * The pool is held weakly (when collected, the getter below creates a fresh, empty one), the pages plainly.
     */
    private var _recycledViewPool: RecyclerView.RecycledViewPool? by WeakReferenceDelegate()
    private var _fragmentContainer: SparseArray<GiftPagerFragment>? = null

    private fun getRecycledViewPool(): RecyclerView.RecycledViewPool? {
        if (_recycledViewPool == null) {
            _recycledViewPool = RecyclerView.RecycledViewPool()
        }
        return _recycledViewPool
    }

    private fun requireContainer() : SparseArray<GiftPagerFragment>? {
        if (_fragmentContainer == null) {
            // Capacity is set to the tab count plus one.
            _fragmentContainer = SparseArray<GiftPagerFragment>(tabItems.size + 1)
        }
        return _fragmentContainer
    }

    fun getCurrentFragment(currentPage: Int): GiftPagerFragment? {
        // Returns null until createFragment has cached at least one page.
        if (isNullOrEmpty()) {
            return null
        }
        return requireContainer()?.get(currentPage)
    }

    fun getCurrentFragmentByGiftType(giftType: Int): GiftPagerFragment? {
        if (isNullOrEmpty()) {
            return null
        }
        // The last tab with a matching type wins. If no tab matches, index stays 0 and the first
        // page's fragment is returned.
        var index = 0
        tabItems.forEachIndexed { i, giftPageInfo ->
            if (giftPageInfo.localGiftType.value == giftType) {
                index = i
            }
        }
        return requireContainer()?.get(index)
    }

    /**
     * True when no fragment has been cached yet.
     */
    fun isNullOrEmpty(): Boolean {
        // requireContainer creates the array on demand, so in practice this only checks the size.
        val container = requireContainer() ?: return true
        return container.size() == 0
    }

    private fun fragmentFactory(position: Int): GiftPagerFragment {
        return tabItems[position].localGiftType.let {
            val fragment = GiftPagerFragment.newInstance(it)
            // Lets the pages share view holders through one pool.
            fragment.bindRecycledViewPool(getRecycledViewPool())
            fragment
        }
    }
}
