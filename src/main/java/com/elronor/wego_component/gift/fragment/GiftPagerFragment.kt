/*
 * Shows one gift category as a four-column grid and tracks the selected gift. The category value
 * comes from the arguments written by newInstance. On first visibility the adapter and grid are
 * built, then refreshGiftList loads gifts from IGiftCore, hides package gifts with no count, and
 * switches between the list and the empty view. The selected index lives in
 * GiftConstants.currentGiftTypeSelected, outside this fragment, while currentGiftInfo holds the
 * gift object; the adapter callback and notifyDataSetChanged update them. bindRecycledViewPool
 * must run before the first visibility for the given pool to reach the RecyclerView.
 */
package com.elronor.wego_component.gift.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.taylorzhang.fragmentvisibility.VisibilityFragment

import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.databinding.FragmentGiftPagerListBinding
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.gift.adapter.GiftPagerListItemAdapter
import com.elronor.wego_component.gift.adapter.GiftPagerListItemAdapterDelegate
import com.elronor.wego_component.gift.adapter.GiftViewHolder
import com.elronor.wego_component.gift.constants.GiftClassify
import com.elronor.wego_component.gift.constants.GiftConstants
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.bean.GiftType
import com.elronor.wego_core.gift.core.IGiftCore

/**
 * 礼物分类页面
 */
class GiftPagerFragment: VisibilityFragment(0), GiftPagerListItemAdapterDelegate {

    companion object {
        private const val GIFT_TYPE = "GIFT_TYPE"

        /**
         * 创建并返回一个GiftPagerFragment实例
         * @param giftType GiftClassify类型，表示礼物分类
         * @return GiftPagerFragment实例
         */
        fun newInstance(giftType: GiftClassify): GiftPagerFragment {
            return GiftPagerFragment().apply {
                arguments = bundleOf(GIFT_TYPE to giftType.value)
            }
        }
    }

    /**
     * 礼物分类信息
     */
    private val giftTypeInt by lazy(LazyThreadSafetyMode.NONE) {
        // With no arguments, or no GIFT_TYPE key in them, the category falls back to Normal.
        arguments?.getInt(GIFT_TYPE, GiftClassify.Normal.value) ?: GiftClassify.Normal.value
    }

    /**
     * 绑定的视图对象
     */
    private lateinit var _binding: FragmentGiftPagerListBinding

    /**
     * 礼物页面列表适配器
     */
    private var giftPageListAdapter: GiftPagerListItemAdapter? = null

    /**
     * 回收的视图池对象
     */
    private var _recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * 礼物信息列表
     */
    private var normalGiftInfoList: MutableList<GiftInfo>? = null

    /**
     * 当前选中的礼物信息对象
     */
    private var currentGiftInfo: GiftInfo? = null

    private val giftType: Int
        get() = giftTypeInt

    /**
     * 获取当前选中的礼物信息对象
     * @return 当前选中的礼物信息对象
     */
    val selectedGiftInfo: GiftInfo? get() {
        return currentGiftInfo
    }

    /**
     * 绑定回收的视图池对象
     * @param pool RecycledViewPool对象
     */
    fun bindRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        this._recycledViewPool = pool
    }

    /**
     * 礼物选中回调
     * @param giftInfo 礼物信息对象
     * @param position 礼物的位置
     */
    override fun giftPagerListItemAdapterDelegateOnItemSelected(giftInfo: GiftInfo, position: Int) {
        // Tapping the position already stored in GiftConstants does nothing; the compare is
        // against that global index, not a per-page one.
        if (position == GiftConstants.currentGiftTypeSelected) return

        GiftConstants.currentGiftTypeSelected = position
        currentGiftInfo = giftInfo
        // Rebinds every item with the "PayLoadSelected" payload so the adapter can redraw
        // selection marks; with a null list the range is 0 and nothing is rebound.
        giftPageListAdapter?.notifyItemRangeChanged(0, normalGiftInfoList?.size ?: 0, "PayLoadSelected")
    }


    /**
     * 通知数据改变
     * @param scrollToTop 是否滚动到顶部
     * @param selectCurrent 是否选中当前项
     * @param payload 负载
     */
    fun notifyDataSetChanged(scrollToTop: Boolean = false, selectCurrent: Boolean = false, payload: String = "PayLoadItem") {
        // A null or empty list returns at once, before any notify and without touching
        // currentGiftInfo.
        val listData = normalGiftInfoList.takeUnless { it.isNullOrEmpty() } ?: return
        giftPageListAdapter?.notifyItemRangeChanged(0, listData.size, payload)
        if (selectCurrent) {
            // Expects currentGiftTypeSelected to be a valid index into listData, e.g. at most 2
            // for a three-gift list.
            currentGiftInfo = listData[GiftConstants.currentGiftTypeSelected]
        } else {
            currentGiftInfo = null
        }
        if (scrollToTop) {
            // The scroll runs 100 ms later, so the fragment state is checked when the callback
            // fires, not when it is posted.
            _binding.recyclerView.postDelayed({
                // A null activity counts as destroyed.
                val activitySafeRunning = !(activity?.isDestroyed ?: true)
                        && !isDetached && context != null && isVisible
                if (activitySafeRunning) {
                    (_binding.recyclerView.layoutManager as? GridLayoutManager)?.scrollToPosition(0)
                }
            }, 100)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGiftPagerListBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Only a holder still laid out at the selected position is found and recycled.
     */
    override fun onDestroyView() {
        (_binding.recyclerView.findViewHolderForAdapterPosition(GiftConstants.currentGiftTypeSelected) as? GiftViewHolder)?.let { holder ->
            holder.recycle()
        }

        giftPageListAdapter = null
        normalGiftInfoList?.clear()
        currentGiftInfo = null
        // Clears the pool's cached views, then drops the reference so the next view does not reuse
        // it unless it is bound again.
        _recycledViewPool?.clear()
        _recycledViewPool = null
        super.onDestroyView()
    }

    override fun onVisibleFirst() {
        // setHasStableIds is called before the adapter is attached, because RecyclerView rejects
        // that change once observers are registered.
        giftPageListAdapter = GiftPagerListItemAdapter(giftType, false).apply {
            _delegate = this@GiftPagerFragment
            setHasStableIds(true)
        }
        with(_binding.recyclerView) {
            layoutManager = GridLayoutManager(context, 4)
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            LogUtil.d("GiftRvPagerFragment--", "_recycledViewPool is null : ${_recycledViewPool == null}")
            // A null pool leaves the RecyclerView to create its own when needed.
            setRecycledViewPool(_recycledViewPool)
            adapter = giftPageListAdapter
            setHasFixedSize(true)
        }

        refreshGiftList()

    }

    /**
     * 刷新礼物列表
     * @param scrollToTop 是否滚动到顶部
     */
    fun refreshGiftList(scrollToTop: Boolean = false) {
        // An unknown category maps to null and then to an empty list, so the empty view is shown.
        val giftInfoList = when (giftType) {
            GiftClassify.Normal.value -> _coreImpl.getGiftInfosByType(GiftType.Normal.value)
            GiftClassify.Package.value -> _coreImpl.getPackageGiftList()
            GiftClassify.Vip.value -> _coreImpl.getGiftInfosByType(GiftType.Vip.value)
            GiftClassify.Lucky.value -> _coreImpl.getGiftInfosByType(GiftType.Lucky.value)
            else -> null
        } ?: emptyList()

        // 背包礼物数量为0时不显示
        normalGiftInfoList = giftInfoList.filter { !it.isPackageGift || (it.userGiftPurseNum ?: 0) > 0 }.toMutableList()
        // Package gifts with a null count are treated as 0 and hidden; non-package gifts are
        // always kept.
        if (normalGiftInfoList.isNullOrEmpty()) {
            _binding.tvGiftEmpty.setVisible()
            _binding.recyclerView.setGone()
            // The adapter still receives the empty list so it drops items from the previous load.
            giftPageListAdapter?.setGiftInfoList(normalGiftInfoList)
        } else {
            _binding.recyclerView.setVisible()
            _binding.tvGiftEmpty.setGone()

            giftPageListAdapter?.setGiftInfoList(normalGiftInfoList)
            // On the scroll-to-top path the current selection object is left unchanged.
            if (scrollToTop) {
                _binding.recyclerView.layoutManager?.scrollToPosition(0)
            } else {
                // By default the first gift becomes currentGiftInfo, but
                // GiftConstants.currentGiftTypeSelected is not changed here.
                currentGiftInfo = normalGiftInfoList?.get(0)
            }
        }
    }

    /**查询Core对象的懒加载属性。*/
    private val _coreImpl: IGiftCore by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first use and then reused; the lazy delegate uses no locking.
        CoreManager.getCore(IGiftCore::class.java)
    }

}
