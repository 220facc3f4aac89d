/*
 * Shows one gift category as a four-column grid inside a pager, loading the list from IGiftCore by
 * the category value stored in the arguments. It drops package gifts with no remaining count. The
 * selection is kept in two places: the shared GiftConstants.currentGiftTypeSelected index and the
 * local currentGiftInfo. The fragment is its own adapter's delegate and passes real selection
 * changes on to wrapDelegate. Call bindDelegate and bindRecycledViewPool before the page is first
 * shown, because onVisibleFirst builds the adapter and attaches the pool. Until then,
 * refreshGiftList only rebuilds the list, since every adapter call is null-safe.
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
import com.dylanc.longan.arguments
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.databinding.FragmentGiftPagerListBinding
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.gift.adapter.GiftPagerListItemAdapter
import com.elronor.wego_component.gift.adapter.GiftPagerListItemAdapterDelegate
import com.elronor.wego_component.gift.adapter.GiftViewHolder
import com.elronor.wego_component.gift.constants.GiftClassify
import com.elronor.wego_component.gift.constants.GiftConstants
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.bean.GiftType
import com.elronor.wego_core.gift.core.IGiftCore
import kotlin.LazyThreadSafetyMode

/**
 * Implements the adapter delegate so that taps reach this fragment first, which filters repeats
 * before forwarding them.
 */
class GiftFramePagerFragment : VisibilityFragment(), GiftPagerListItemAdapterDelegate {

    companion object {
        private const val GIFT_TYPE = "GIFT_TYPE"
        /**
         * Stores only the integer category value. If the argument is absent, giftTypeInt falls
         * back to GiftType.All.value, and refreshGiftList gives an empty list unless that value
         * matches one of the GiftClassify values it checks.
         */
        fun newInstance(giftType: GiftClassify): GiftFramePagerFragment {
            return GiftFramePagerFragment().apply {
                arguments = bundleOf(GIFT_TYPE to giftType.value)
            }
        }
    }


    /**
     * View Binding
     */
    private lateinit var _binding: FragmentGiftPagerListBinding

    /**
     * RecyclerView's Pool
     */
    private var _recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * 获取 GIFT_TYPE
     */
    private val giftTypeInt by arguments(GIFT_TYPE, GiftType.All.value)

    /**
     * 礼物类型
     */
    private val giftType get() = giftTypeInt

    /**
     * 当前被选中的礼物信息
     */
    private var currentGiftInfo: GiftInfo? = null


    /**
     * 真正对外回调的代理
     */
    private var wrapDelegate: GiftPagerListItemAdapterDelegate? = null


    /**
     * 礼物分页适配器
     */
    private var giftPageListAdapter: GiftPagerListItemAdapter? = null

    /**
     * 当前的礼物列表
     */
    private var normalGiftInfoList: MutableList<GiftInfo>? = null


    /**
     * IGiftCore
     */
    private val _coreImpl: IGiftCore by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE adds no locking, so the first access should come from a single
        // thread.
        CoreManager.getCore(IGiftCore::class.java)
    }

    /**
     * 数据刷新回调
     */
    fun notifyDataSetChanged(
        scrollToTop: Boolean = false,
        setSelectedGift: Boolean = false,
        payload: String = "PayLoadItem"
    ) {
        // Returning on an empty or null list keeps the indexed lookup below from running against
        // no data.
        if (normalGiftInfoList == null || normalGiftInfoList!!.isEmpty()) return
        // Rebinds every row with the given payload, so the adapter can do a partial bind instead
        // of recreating the rows.
        giftPageListAdapter?.notifyItemRangeChanged(0, normalGiftInfoList!!.size, payload)
        currentGiftInfo = when {
            // The shared index must lie within the current list here, otherwise the lookup throws.
            setSelectedGift -> normalGiftInfoList!![GiftConstants.currentGiftTypeSelected]
            else -> null
        }
        if (scrollToTop) {
            scrollToTargetPosition(0)
        }
    }


    /**
     * 刷脸礼物列表数据
     * RecyclerView
     */
    fun refreshGiftList(scrollToTop: Boolean = false) {
        normalGiftInfoList?.clear()
        // The Package category reads the separate package list, and any unmatched value or null
        // result becomes an empty list.
        val giftInfoList: List<GiftInfo> = when (giftType) {
            GiftClassify.Normal.value -> _coreImpl.getGiftInfosByType(GiftType.Normal.value)
            GiftClassify.Game.value -> _coreImpl.getGiftInfosByType(GiftType.Game.value)
            GiftClassify.Starlight.value -> _coreImpl.getGiftInfosByType(GiftType.Starlight.value)
            GiftClassify.Package.value -> _coreImpl.packageGiftList
            GiftClassify.Vip.value -> _coreImpl.getGiftInfosByType(GiftType.Vip.value)
            GiftClassify.Lucky.value -> _coreImpl.getGiftInfosByType(GiftType.Lucky.value)
            GiftClassify.Relation.value -> _coreImpl.getGiftInfosByType(GiftType.Relation.value)
            GiftClassify.Famous.value -> _coreImpl.getGiftInfosByType(GiftType.Famous.value)
            GiftClassify.Country.value -> _coreImpl.getGiftInfosByType(GiftType.Country.value)
            else -> null
        } ?: listOf()
        // Only package gifts are filtered: one with a purse count of 0 or null is removed, one
        // with a count of 2 stays, and normal gifts always stay.
        normalGiftInfoList = giftInfoList.filter { giftInfo ->
            /**
             * ---> 礼物列表，去掉无效包裹礼物
             */
            !(giftInfo.isPackageGift && (giftInfo.userGiftPurseNum ?: 0) <= 0)
        }.toMutableList()
        when {
            // The adapter gets the empty list and the list is then cleared, while currentGiftInfo
            // is left as it was.
            normalGiftInfoList.isNullOrEmpty() -> {
                //显示空的占位
                setEmptyViewVisible(visible = true)
                giftPageListAdapter?.setGiftInfoList(normalGiftInfoList)
                normalGiftInfoList?.clear()
            }
            else -> {
                //显示列表视图
                setEmptyViewVisible(visible = false)
                giftPageListAdapter?.setGiftInfoList(normalGiftInfoList)
                var newPosition = 0
                var isPositionPage = false
                when {
                    // Resets the shared index to 0 and selects the first gift.
                    scrollToTop -> {
                        //跳转至第一页
                        scrollToTargetPosition(0)
                        newPosition = 0
                        GiftConstants.currentGiftTypeSelected = newPosition
                        currentGiftInfo = normalGiftInfoList?.get(0)
                    }
                    else -> {
                        //设置选中的位置
                        val findItem = currentGiftInfo?.run {
                            normalGiftInfoList?.firstOrNull { it.giftId == currentGiftInfo?.giftId }
                        }
                        findItem?.run {
                            newPosition = normalGiftInfoList?.indexOf(this) ?: 0
                        } ?: run {
                            isPositionPage = true
                        }
                        /**
                         * ---> 设置选中礼物的位置
                         */
                        GiftConstants.currentGiftTypeSelected = newPosition
                        // Using setSelectedGift=false briefly sets currentGiftInfo to null. The
                        // assignment after the scroll restores it.
                        notifyDataSetChanged(
                            scrollToTop = false,
                            setSelectedGift = false,
                            payload = "PayLoadSelected"
                        )
                        /**
                         * 页面数量大于 4 页时，在翻页到其它礼物类型之后，再返回，还原之前选中位置
                         */
                        scrollToTargetPosition(newPosition)
                        // Only when the old gift is gone is the outside told that item 0 is
                        // selected. This calls wrapDelegate directly, because this fragment's own
                        // handler would ignore it when the shared index is already 0.
                        normalGiftInfoList?.getOrNull(newPosition)?.run {
                            // 之前选中的礼物不在列表中时，通知外部选中了新位置
                            if (isPositionPage) {
                                wrapDelegate?.giftPagerListItemAdapterDelegateOnItemSelected(
                                    this,
                                    newPosition
                                )
                            }
                        }
                        currentGiftInfo = normalGiftInfoList?.getOrNull(newPosition)
                    }
                }
            }
        }
    }


    /**
     * 滚动至指定的位置
     */
    private fun scrollToTargetPosition(scrollTargetPosition: Int) {
        // The 100 ms delay lets the adapter update and layout finish first. The guard skips the
        // scroll when the activity is destroyed, the fragment is detached, there is no context, or
        // the page is not visible.
        _binding.recyclerView.postDelayed({
            if ((activity?.isDestroyed ?: true) || isDetached || context == null || !isVisible) return@postDelayed
            (_binding.recyclerView.layoutManager as? GridLayoutManager)?.scrollToPosition(
                scrollTargetPosition
            )
        }, 100)
    }

    /**
     * 刷新页面显示状态
     */
    private fun setEmptyViewVisible(visible: Boolean) {
        // When the view is already laid out, the visibility changes apply at once. Otherwise a
        // one-shot layout listener applies them after the first layout. With no view at all,
        // nothing changes.
        when {
            view != null && requireView().isLaidOut -> {
                _binding.tvGiftEmpty.visible(visible)
                _binding.recyclerView.visible(!visible)
            }
            else -> {
                view?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view?.removeOnLayoutChangeListener(this)
                        _binding.tvGiftEmpty.visible(visible)
                        _binding.recyclerView.visible(!visible)
                    }
                })
            }
        }
    }


    /**
     * Receives the selections that this fragment forwards, including the fallback selection made
     * in refreshGiftList.
     */
    fun bindDelegate(delegate: GiftPagerListItemAdapterDelegate) {
        wrapDelegate = delegate
    }

    /**
     * Must be bound before onVisibleFirst to take effect. onDestroyView clears the pool, which
     * empties it for every RecyclerView using it.
     */
    fun bindRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        this._recycledViewPool = pool
    }

    /**
     * Read-only view of the gift currently treated as selected, or null.
     */
    val selectedGiftInfo get() = currentGiftInfo


    /**
     * Tapping the already selected index does nothing. Otherwise the index and gift are stored,
     * all rows are rebound with the selected payload, and the change is forwarded.
     */
    override fun giftPagerListItemAdapterDelegateOnItemSelected(giftInfo: GiftInfo, position: Int) {
        if (position == GiftConstants.currentGiftTypeSelected) {
            LogUtil.d("GiftFramePagerFragment.kt-->", "giftPagerListItemAdapterDelegateOnItemSelected -> 125 -> ")
            return
        }
        LogUtil.d("GiftFramePagerFragment.kt-->", "giftPagerListItemAdapterDelegateOnItemSelected -> 128 -> position:$position")
        GiftConstants.currentGiftTypeSelected = position

        /**
         * ---> 设置正在选中的那个礼物信息
         */
        currentGiftInfo = giftInfo

        giftPageListAdapter?.notifyItemRangeChanged(
            0,
            normalGiftInfoList?.size ?: 0,
            "PayLoadSelected"
        )
        /**
         * ---> 回调可以不需要设置 currentGiftInfo
         */
        wrapDelegate?.giftPagerListItemAdapterDelegateOnItemSelected(giftInfo, position)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding is lateinit. Any of the methods above that touch it before this point throws.
        _binding = FragmentGiftPagerListBinding.inflate(inflater, container, false)
        return _binding.root
    }


    /**
     * Recycles the holder at the selected index and clears the adapter's delegate so the adapter
     * no longer points back to this fragment. It also drops the list, the selection and the pool
     * reference, but _binding keeps the old views.
     */
    override fun onDestroyView() {
        (_binding.recyclerView.findViewHolderForAdapterPosition(GiftConstants.currentGiftTypeSelected) as? GiftViewHolder)?.recycle()
        giftPageListAdapter?._delegate = null
        giftPageListAdapter = null
        normalGiftInfoList?.clear()
        currentGiftInfo = null
        _recycledViewPool?.clear()
        _recycledViewPool = null
        super.onDestroyView()
    }


    /**
     * The adapter is created only on first visibility, so pages that are never shown load no rows.
     */
    override fun onVisibleFirst() {
        /**
         * 初始化适配器
         */
        giftPageListAdapter = GiftPagerListItemAdapter(giftType, true).apply {
            _delegate = this@GiftFramePagerFragment
            // setHasStableIds has to be set before the adapter is attached to the RecyclerView,
            // which the apply block ensures.
            setHasStableIds(true)
        }
        /**
         * 设置 RecyclerView
         */
        _binding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 4)
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            LogUtil.d("GiftRvPagerFragment--", "_recycledViewPool is null : ${_recycledViewPool == null}")
            // If the pool is null, the RecyclerView uses its own pool.
            setRecycledViewPool(_recycledViewPool)
            adapter = giftPageListAdapter
            setHasFixedSize(true)
        }
        refreshGiftList()
    }
}
