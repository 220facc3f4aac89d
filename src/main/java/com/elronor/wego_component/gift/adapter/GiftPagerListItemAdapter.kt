/*
 * Feeds a list of gifts into a RecyclerView page of a gift panel, with one adapter instance per
 * gift type. setGiftInfoList swaps the backing list and issues the matching notify calls.
 * onBindViewHolder fills each cell with name, price, free-count badge, icons, up to two tag images
 * and selection state. The payload overload can refresh only the selection instead of the whole
 * cell. Selection is read from shared state in GiftConstants, and a click on a cell is passed with
 * its gift and position to the delegate set in _delegate.
 */
package com.elronor.wego_component.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.FragmentGiftFramePagerListItemBinding
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_component.ext.setTextColorRes
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.gift.constants.GiftConstants
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_framework.ext.WeakReferenceDelegate

/**
 * 送礼面板 礼物数据适配器
 * @property inRoom 是否是在房间内，在不同的地方显示的颜色不一样
 */
class GiftPagerListItemAdapter(private val currentGiftType: Int, private val inRoom: Boolean) :
    RecyclerView.Adapter<GiftViewHolder>() {

    /**
     * Payload tags: PayLoadItem rebinds the whole cell, PayLoadSelected only refreshes the
     * selected look; any other payload also falls back to a full bind.
     */
    companion object {
        const val PayLoadItem = "PayLoadItem"
        const val PayLoadSelected = "PayLoadSelected"
    }

    private var mDatas: List<GiftInfo>? = null

    private fun getPositionData(position: Int): GiftInfo? {
        // Null only when the list is null or empty; a position past the end of a non-empty list
        // still throws.
        return if (mDatas.isNullOrEmpty()) null else mDatas!![position]
    }

    private fun isCurrentSelectPosition(position: Int): Boolean {
        LogUtil.d("GiftPagerListItemAdapter.kt-->", "isCurrentSelectPosition -> 131 -> position:$position,currentGiftType:$currentGiftType")
        // Both checks are needed: pages of other gift types share the same index space, so without
        // the type check every page would highlight the same slot.
        return position == GiftConstants.currentGiftTypeSelected && currentGiftType == GiftConstants.currentGiftType.value
    }

    override fun getItemId(position: Int): Long {
        // Ids are plain positions, so a slot keeps its id even when a different gift moves into
        // it.
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

    fun setGiftInfoList(giftList: List<GiftInfo>?) {
        // First fill: the new list's size is used as the range, e.g. 12 gifts gives a change over
        // 0..11 tagged PayLoadItem for a full rebind.
        if (mDatas.isNullOrEmpty()) {
            this.mDatas = giftList
            val size = if (giftList.isNullOrEmpty()) 0 else giftList.size
            notifyItemRangeChanged(0, size, PayLoadItem)
        } else {
            if (giftList.isNullOrEmpty()) {
                // The count is read before the list is replaced, because itemCount would otherwise
                // report the new, empty size.
                val removedCount = itemCount
                this.mDatas = giftList
                notifyItemRangeRemoved(0, removedCount)
            } else {
                val oldCount = mDatas?.size ?: 0;
                val newCount = giftList.size;
                // Shrinking, e.g. 10 to 6: itemCount still reads the old list here, so 0..9 is
                // removed, then 0..5 is marked changed after the swap.
                if (oldCount > newCount) {
                    notifyItemRangeRemoved(0, itemCount)
                    this.mDatas = giftList
                    notifyItemRangeChanged(0, newCount)
                } else if (oldCount == newCount) {
                    this.mDatas = giftList
                    notifyItemRangeChanged(0, itemCount)
                } else {
                    // Growing, e.g. 4 to 6: only a change over 0..5 is sent.
                    this.mDatas = giftList
                    notifyItemRangeChanged(0, newCount)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FragmentGiftFramePagerListItemBinding.inflate(inflater, parent, false)
        return GiftViewHolder(binding, inRoom)
    }

    /**
     * Clears the old picture and animation so a reused holder does not briefly show the previous
     * gift.
     */
    override fun onViewRecycled(holder: GiftViewHolder) {
        holder.ivGiftImage.setImageDrawable(null)
        holder.ivGiftImage.clearAnimation()
        holder.recycle()
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Each queued payload is handled in turn, so several PayLoadItem entries lead to
            // several full binds of the same cell.
            payloads.forEach { payload ->
                when {
                    payload == PayLoadItem -> {
                        //礼物item数据刷新
                        onBindViewHolder(holder, position)
                    }

                    payload == PayLoadSelected -> {
                        holder.bindSelected(isCurrentSelectPosition(position))
                    }

                    else -> {
                        onBindViewHolder(holder, position)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        getPositionData(position)?.let { giftInfo ->
            holder.tvGiftName.text = giftInfo.giftName
            holder.tvGiftName.setTextColorRes(if (inRoom) R.color.white else R.color.color_ff333333)
            holder.tvGiftGold.text = giftInfo.goldPrice.toString()
            holder.tvGiftGold.setDrawableLeft(if (giftInfo.isGameGift) R.drawable.ic_game_currency_new else R.drawable.ic_gold_currency_new)
            holder.tvGiftGold.setTextColorRes(if (inRoom) R.color.selector_gift_item_state else R.color.color_ff999999)
            // Elvis binds tighter than the comparison, so this reads (count or 0) > 0; for example
            // 3 shows "x3", while null or 0 hides the badge and sets empty text.
            holder.tvFreeGiftCount.visible(giftInfo.userGiftPurseNum ?: 0 > 0)
            holder.tvFreeGiftCount.text = if (giftInfo.userGiftPurseNum ?: 0 > 0) "x${giftInfo.userGiftPurseNum}" else ""

            holder.userVipIconFlagImageView.load(giftInfo.nobleId?.vipMedalRes ?: 0) {
                size(48, 48)
            }

            holder.relationTypeImageView.load(giftInfo.relationshipType?.iconRes ?: 0) {
                size(48, 48)
            }

            holder.bindSelected(isCurrentSelectPosition(position))

            holder.ivGiftImage.load(giftInfo.giftUrl) {}
            // The listener is replaced on every bind and captures this bind's gift and position.
            holder.itemView.setOnClickListener {
                LogUtil.d("GiftPagerListItemAdapter", "itemSelected: _delegate = $_delegate")
                _delegate?.giftPagerListItemAdapterDelegateOnItemSelected(giftInfo, position)
            }

            when {
                giftInfo.isTimeLimit == true -> { //限时
                    holder.firstTagImageView.load(R.drawable.ic_gift_tag_istimelimit)
                }

                giftInfo.isLatest == true -> { //新品
                    holder.firstTagImageView.load(R.drawable.ic_gift_tag_islatest)
                }

                giftInfo.hasVggPic -> { //动效
                    holder.firstTagImageView.load(R.drawable.ic_gift_tag_hasvggpic)
                }

                giftInfo.isVoice == true -> { //语音
                    holder.firstTagImageView.load(R.drawable.ic_gift_tag_isvoice)
                    return@let
                }
            }
            // The second tag is the next flag down in the same priority. For example, a
            // time-limited voice gift shows the time-limit tag first and the voice tag second. Tag
            // views are only set here, never cleared.
            if (giftInfo.isTimeLimit == true) {
                when {
                    giftInfo.isLatest == true -> { //新品
                        holder.secondTagImageView.load(R.drawable.ic_gift_tag_islatest)
                    }

                    giftInfo.hasVggPic -> { //动效
                        holder.secondTagImageView.load(R.drawable.ic_gift_tag_hasvggpic)
                    }

                    giftInfo.isVoice == true -> { //语音
                        holder.secondTagImageView.load(R.drawable.ic_gift_tag_isvoice)
                    }
                }
            } else if (giftInfo.isLatest == true) {
                when {
                    giftInfo.hasVggPic -> { //动效
                        holder.secondTagImageView.load(R.drawable.ic_gift_tag_hasvggpic)
                    }

                    giftInfo.isVoice == true -> { //语音
                        holder.secondTagImageView.load(R.drawable.ic_gift_tag_isvoice)
                    }
                }
            } else if (giftInfo.hasVggPic) {
                if (giftInfo.isVoice == true) { //语音
                    holder.secondTagImageView.load(R.drawable.ic_gift_tag_isvoice)
                }
            }
        }
    }

    /**
     * Receives item clicks and is stored through WeakReferenceDelegate; while it is null, a click
     * only logs.
     */
    var _delegate : GiftPagerListItemAdapterDelegate? by WeakReferenceDelegate()
}
