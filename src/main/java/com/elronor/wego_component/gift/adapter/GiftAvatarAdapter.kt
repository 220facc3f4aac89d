/*
 * Shows mic members as avatars with a selectable checkbox and tracks how many are selected. Each
 * bind loads the avatar through Coil, mirrors the item's isSelect flag onto the checkbox and
 * avatar, and shows either the mic position or an owner badge. Tapping a row flips that item's
 * flag, adjusts selectCount, reports to the delegate whether every item is now selected, and
 * rebinds the row. selectCount is kept apart from the items, and setAllSelect changes only that
 * counter, not any item's isSelect flag.
 */
package com.elronor.wego_component.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.ListItemGiftAvatarBinding
import com.elronor.wego_core.frame.bean.MicroMemberInfo
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.blankj.utilcode.util.Utils

class GiftAvatarAdapter: BaseQuickAdapter<MicroMemberInfo, BaseViewHolder>(R.layout.list_item_gift_avatar) {

    /**
     * Running count of selected items, changed by taps and by setAllSelect, and compared with
     * itemCount to decide the all-selected state.
     */
    var selectCount : Int = 0

    /**
     * Held through WeakReferenceDelegate; when it reads null, the click handler skips the
     * callback.
     */
    var _delegate : GiftAvatarAdapterDelegate? by WeakReferenceDelegate<GiftAvatarAdapterDelegate>()
    /**
     * Returning the inner ViewHolder lets convert cast the holder and reach its binding; a holder
     * of any other type is skipped by the safe cast in convert.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(
            ListItemGiftAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun setAllSelect(allSelect : Boolean){
        // Example: with 5 items, true sets the count to 5 and false sets it to 0; the rows are not
        // redrawn until notifyItemRangeChanged is called.
        selectCount = if (allSelect) itemCount else 0
    }

    fun notifyItemRangeChanged(){
        notifyItemRangeChanged(0, itemCount)
    }

    inner class ViewHolder(private val binding : ListItemGiftAvatarBinding) : BaseViewHolder(binding.root){

        val itemBinding : ListItemGiftAvatarBinding get() = binding

        /**
         * Captured when the holder is created so that a recycled holder that last showed the owner
         * badge can get its normal background back.
         */
        val defaultSelectBackground = binding.cbMemberSelect.background
    }

    override fun convert(holder: BaseViewHolder, item: MicroMemberInfo) {
        (holder as? ViewHolder)?.itemBinding?.let {  viewBinding ->
            val avatarImageView = viewBinding.avatarImageView
            val imageLoader = Coil.imageLoader(avatarImageView.context)
            val request = ImageRequest.Builder(avatarImageView.context)
                .data(item.avatar)
                .target(avatarImageView)
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default)
                .size(80, 80)
                .build()
            imageLoader.enqueue(request)

            viewBinding.cbMemberSelect.isChecked = item.isSelect
            viewBinding.avatarSelect.isSelected = item.isSelect

            viewBinding.cbMemberSelect.text = item.micPosition

            // The owner row gets a badge background and an empty label; the else branch restores
            // the default background because holders are reused across rows.
            if (AvRoomDataManager.get().isRoomOwner(item.uid)){
                viewBinding.cbMemberSelect.setBackgroundDrawable(
                    ContextCompat.getDrawable(Utils.getApp(), R.drawable.ic_audio_room_gift_owner)
                )
                viewBinding.cbMemberSelect.text = ""
            }else{
                viewBinding.cbMemberSelect.setBackgroundDrawable((holder as ViewHolder).defaultSelectBackground)
            }

            // The listener is set again on every bind and captures this item and holder.
            viewBinding.root.setOnClickListener {
                if (item.isSelect){
                    item.isSelect = false
                    selectCount--
                }else{
                    item.isSelect = true
                    selectCount++
                }

                // Example: with 3 items and 2 selected, tapping the third raises selectCount to 3,
                // which equals itemCount, so the delegate receives true and 3.
                if (selectCount == itemCount){
                    _delegate?.giftAvatarAdapterDelegateSelectedAllItemChanged(true, selectCount)
                }else{
                    _delegate?.giftAvatarAdapterDelegateSelectedAllItemChanged(false, selectCount)
                }

                // Rebinding only this row redraws its checkbox and avatar from the new isSelect
                // value.
                notifyItemChanged((holder as ViewHolder).bindingAdapterPosition)
            }
        }
    }
}
