/*
 * Supplies a ViewPager2 with one GiftFramePagerFragment per gift tab and caches each fragment in a
 * SparseArray keyed by its tab's gift type value, so getCurrentFragment can find it by
 * GiftClassify. Each fragment built here receives the same RecycledViewPool and the same list-item
 * delegate. onDetachFromWindow empties and drops both the pool and the cache; the next use then
 * creates new, empty ones.
 */
package com.elronor.wego_component.gift.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.gift.constants.GiftClassify
import com.elronor.wego_component.gift.constants.GiftPageInfo
import com.elronor.wego_component.gift.fragment.GiftFramePagerFragment

class GiftFrameStateAdapter(
    fragmentActivity: FragmentActivity,
    private val tabItems : List<GiftPageInfo>,
    private val delegate : GiftPagerListItemAdapterDelegate
) : FragmentStateAdapter(fragmentActivity){

    private var _fragmentContainer : SparseArray<GiftFramePagerFragment>? = null

    private var _recycledViewPool : RecyclerView.RecycledViewPool? = null

    override fun getItemCount(): Int = tabItems.size

    override fun createFragment(position: Int): Fragment {

        LogUtil.d(TAG, "createFragment -- position : $position")

        // A cached fragment for this gift type is returned as is; on a miss a new one is built and
        // stored. Because the key is the gift type, two tabs with the same type get the same
        // fragment.
        val itemFragment = requireContainer()?.get(getGiftTypeValue(position = position)) ?: fragmentFactory(position).also {
            requireContainer()?.put(getGiftTypeValue(position = position), it)
        }
        return itemFragment
    }

    /**
     * Returns null until at least one fragment is cached, and also when no fragment has been
     * created for the requested type.
     */
    fun getCurrentFragment(giftType : GiftClassify) : GiftFramePagerFragment? = if (isNullOrEmpty()) null else requireContainer()[giftType.value]

    private fun fragmentFactory(position: Int) : GiftFramePagerFragment{
        val fragment = GiftFramePagerFragment.newInstance(
            giftType = tabItems[position].localGiftType
        ).apply {
            // Sharing one pool lets the pages reuse each other's item views.
            bindRecycledViewPool(getRecycledViewPool())
            bindDelegate(delegate)
        }
        return fragment
    }

    private fun getGiftTypeValue(position: Int) : Int = tabItems[position].localGiftType.value

    /**
     * Created on first request and created again after onDetachFromWindow has set it to null.
     */
    private fun getRecycledViewPool() : RecyclerView.RecycledViewPool{
        if (_recycledViewPool == null){
            _recycledViewPool = RecyclerView.RecycledViewPool()
        }
        return _recycledViewPool!!
    }

    private fun requireContainer() : SparseArray<GiftFramePagerFragment>
            = _fragmentContainer ?: SparseArray<GiftFramePagerFragment>(tabItems.size + 1).also {
        _fragmentContainer = it
    }

    /**
     * True only when no fragment is cached yet. requireContainer never returns null, so the check
     * comes down to whether the size is zero.
     */
    fun isNullOrEmpty() : Boolean
            = requireContainer()?.takeIf {
        it.size() != 0
    }?.let { false } ?: true

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Lets the pager's RecyclerView keep as many detached pages as there are tabs.
        recyclerView.setItemViewCacheSize(tabItems.size)
    }

    fun onDetachFromWindow() {
        LogUtil.d(TAG, "onDetachFromWindow --> final clear.")
        _recycledViewPool?.clear()
        _recycledViewPool = null
        _fragmentContainer?.clear()
        _fragmentContainer = null
    }

    companion object{

        private const val TAG = "GiftFragmentStateAdapter"
    }
}
