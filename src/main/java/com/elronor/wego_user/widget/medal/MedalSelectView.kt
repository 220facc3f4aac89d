/*
 * Shows a paged three-column grid of medals that the user can pick into numbered slots, and sends
 * the picked medals for an expiry check on confirm. Construction inflates the layout, wires the
 * buttons and grid, and requests page 1; later pages come from the adapter's load-more hook, and
 * updateList fills the grid. Selection state is the map from medal id to slot index, which clicks
 * update. Medals reported as expired by markExpired are flagged and dropped from that map.
 * setupUserInfo must be called before the first click, because click handling reads userInfo.
 */
package com.elronor.wego_user.widget.medal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.elronor.wego_component.decoration.SpacingDecoration
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.user.UserModel
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.medal.MedalDetailInfo
import com.elronor.wego_core.medal.MedalSeatData
import com.elronor.wego_core.medal.MedalSelectBean
import com.elronor.wego_core.medal.getMedalSelectBeans
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_user.adapter.medal.MedalSelectAdapter
import com.calvenor.android.R
import app.databinding2.WidgetMedalSelectViewBinding
import com.blankj.utilcode.util.SizeUtils

class MedalSelectView constructor(
    context: Context,
) : FrameLayout(context, null, 0), OnLoadMoreListener, OnItemClickListener {
    
    /**
     * Receives navigation, limit and progress events; it is set to null when the view is detached.
     */
    var delegate: MedalDelegate? = null
    private val binding: WidgetMedalSelectViewBinding
    /**
     * Built lazily, so the click and load-more listeners are attached the first time the grid's
     * adapter is set in init.
     */
    private val selectAdapter: MedalSelectAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MedalSelectAdapter().apply {
            setOnItemClickListener(this@MedalSelectView)
            loadMoreModule.setOnLoadMoreListener(this@MedalSelectView)
        }
    }
    private val userModel: UserModel by lazy(LazyThreadSafetyMode.NONE) {
        UserModel()
    }
    /**
     * Stays unset until setupUserInfo gets a non-null value; reading it earlier, as onItemClick
     * does, throws.
     */
    private lateinit var userInfo: UserInfo
    private val firstPage = 1
    /**
     * Page last requested; updateList compares it with firstPage to choose between replacing and
     * appending.
     */
    private var page = 1
    // 映射选中索引位置：MedalId -> MedalIndex
    @JvmField val selectedIndexes = mutableMapOf<Long, Int>()
    // 已过期的勋章 ID
    private val expiredIds = mutableListOf<Long>()
    /**
     * Slot to prefer for the next selection; -1 means none, and getAvailableIndex ignores it when
     * another medal already holds that slot.
     */
    @JvmField var cachedIndex = -1
    
    init {
        binding = LayoutInflater.from(context).inflate(
            R.layout.layout_widget_medal_select_view, this, false
        ).apply {
            addView(this)
        }.run {
            WidgetMedalSelectViewBinding.bind(this)
        }.apply {
    
            // Init Close Layout
            ivClose.setOnClickListener {
                delegate?.onPreviousTapped()
            }
            
            // Init Question Mark Layout
            ivQuestionMark.setOnClickListener {
                delegate?.onNextTapped()
            }
            
            // Init Confirm Button Layout
            tvConfirm.setOnClickListener {
                confirmMedals()
            }
            
            // Init Recycler View
            recyclerView.apply {
                layoutManager = GridLayoutManager(this.context, 3)
    
                (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        
                adapter = selectAdapter
                overScrollMode = OVER_SCROLL_NEVER
                setHasFixedSize(true)
                val spacing = SizeUtils.dp2px(8f)
                addItemDecoration(
                    SpacingDecoration(
                        spacing,
                        spacing,
                        true
                    )
                )
            }
        }
        
        // The first request uses page 1, because page starts equal to firstPage.
        userModel.getMedalNoExpiredListInfo(page, MedalSelectViewRequestDataCallback(this))
    }
    
    /**
     * Handles one page of results: a non-empty list fills or extends the grid, and a null or empty
     * list either shows the empty state on page 1 or ends paging on later pages.
     */
    fun updateList(list: List<MedalDetailInfo>?) {
        val isFirstPage = page == firstPage
        list?.takeIf {
            it.isNotEmpty()
        }?.run {
            binding.noDataText.setGone()
            // The beans come from the ids in selectedIndexes, so the adapter's items depend on the
            // current selection.
            val selectedMedals = getMedalSelectBeans(
                selectedIndexes.keys.toList()
            )
            if (isFirstPage) {
                selectAdapter.setList(selectedMedals)
                // A first page with fewer than 20 entries cannot have a next page, so load-more is
                // shut off at once; for example, 12 results stop paging immediately.
                if (this.size < 20) {
                    selectAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                selectAdapter.addData(selectedMedals)
                selectAdapter.loadMoreModule.loadMoreComplete()
            }
        } ?: run {
            if (isFirstPage) {
                selectAdapter.setList(null)
                binding.noDataText.setVisible()
            } else {
                selectAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }
    
    /**
     * Returns cachedIndex when it is set and still free; otherwise it returns the lowest slot from
     * 0 to 14 that is not taken. For example, with slots {0, 1, 3} taken it returns 2. If all 15
     * slots were taken, first() would throw; onItemClick prevents this by refusing a 16th
     * selection.
     */
    private fun getAvailableIndex(): Int {
        if (cachedIndex == -1 || selectedIndexes.containsValue(cachedIndex)) {
            val allIndex = IntArray(15) { it }.toList().toSet()
            val selectedIndex = selectedIndexes.values.toList().toSet()
            return allIndex.subtract(selectedIndex).sorted().first()
        }
        return cachedIndex
    }
    
    /**
     * Builds a map from slot index to bean, skipping expired ids and ids whose bean is not among
     * the loaded adapter items.
     */
    fun getCurrentSelectedItems(): Map<Int, MedalSelectBean> {
        return selectedIndexes.mapNotNull { (medalId, index) ->
            if (expiredIds.contains(medalId)) return@mapNotNull null
            val bean = selectAdapter.data.find {
                it.medalDetailInfo.id == medalId
            }
            bean?.let { index to it }
        }.toMap()
    }
    
    /**
     * Turns an item's selection on or off. Before selecting, the absolute cap of 15 is checked
     * first and then the VIP cap; each refusal calls onVipLevelChanged, with false for the
     * absolute cap and true for the VIP cap. Deselecting is never blocked.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val vipGrade = userInfo.vipLevel.vipGrade
        val maxMedal = MedalSeatData.getMedalMaxSupportPositionForVip(vipGrade)
        val isSelected = (selectAdapter.getItem(position) as MedalSelectBean).isSelected
        if (!isSelected) {
            if (selectedIndexes.size >= 15) {
                delegate?.onVipLevelChanged(false, userInfo.nextVipLevel)
                return
            }
            if (selectedIndexes.size >= maxMedal) {
                delegate?.onVipLevelChanged(true, userInfo.nextVipLevel)
                return
            }
        }
        selectAdapter.getItem(position).let { item ->
            item.isSelected = !item.isSelected
            val medalId = item.medalDetailInfo.id
            if (item.isSelected) {
                // Selecting claims a free slot; deselecting frees the slot so a later selection
                // can reuse it.
                selectedIndexes[medalId] = getAvailableIndex()
            } else {
                selectedIndexes -= medalId
            }
            selectAdapter.notifyItemChanged(position, "PAYLOAD_UPDATE_SELECTE_STATE")
            // The delegate receives the new slot-to-bean map after every toggle.
            delegate?.onProgressUpdated(position, getCurrentSelectedItems())
        }
    }
    
    override fun onLoadMore() {
        // page is advanced before the request, so updateList treats the response as a later page
        // and appends it.
        userModel.getMedalNoExpiredListInfo(++page, MedalSelectViewRequestDataCallback(this))
    }
    
    fun setupUserInfo(userInfo: UserInfo?) {
        userInfo?.also { it ->
            this.userInfo = it
        }
    }
    
    /**
     * Only non-expired medals whose beans are loaded are sent for the expiry check.
     */
    fun confirmMedals() {
        getCurrentSelectedItems().values.map {
            it.medalDetailInfo.id
        }.toList().run {
            userModel.checkMedalExpired(
                this,
                MedalSelectViewOnConfirmResultCallback(this@MedalSelectView)
            )
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        delegate = null
    }
    
    /**
     * Medal ids arrive as strings and are parsed with toLong, which throws on non-numeric text.
     * Every loaded item whose id is expired is flagged and redrawn with a payload. Once any match
     * is found, all expired ids are removed from selectedIndexes, so they also drop out of
     * getCurrentSelectedItems.
     */
    fun markExpired(list: List<String>?) {
        list?.takeIf {
            it.isNotEmpty()
        }?.toList()?.run {
            val dataArraySet = selectAdapter.data
            this@MedalSelectView.expiredIds += map {
                it.toLong()
            }
            dataArraySet.forEachIndexed { index, medalSelectBean ->
                if (expiredIds.contains(medalSelectBean.medalDetailInfo.id)) {
                    medalSelectBean.isExpired = true
                    selectAdapter.notifyItemChanged(index, "PAYLOAD_UPDATE_EXPIRED_STAET")
                    expiredIds.forEach {
                        selectedIndexes.remove(it)
                    }
                }
            }
        }
    }
    
}
