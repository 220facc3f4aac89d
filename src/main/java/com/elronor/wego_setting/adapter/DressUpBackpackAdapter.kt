/*
 * Binds each backpack dress-up item to a list row: name, a price (or a VIP-exclusive label) with
 * its currency icon and colour, the remaining-days label, the picture, and a badge whose meaning
 * depends on the category the adapter was built with. Selection changes and remaining-days updates
 * rebind only their own views, through convertSelectItem and convertCustomItem. Both of those
 * repeat the same rules that convert uses, so a partial refresh gives the same result as a full
 * one.
 */
package com.elronor.wego_setting.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

import coil.load

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_component.adapter.SingleSelectAdapter
import com.elronor.wego_component.ext.clearDrawable
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_component.ext.setTextColorRes
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.support.SelectInfo
import com.elronor.wego_setting.activity.func.DressUp
import com.calvenor.android.R

open class DressUpBackpackAdapter(private val category: String) : SingleSelectAdapter<DressUpInfo, BaseViewHolder>(
    R.layout.fragment_dress_up_backpack_item
) {
    override fun convert(holder: BaseViewHolder, item: DressUpInfo) {
        // Resource 0 clears the image, so unselected rows show no mark.
        holder.setImageResource(
            R.id.iv_selected,
            if (item._selectItem) R.drawable.ic_item_common_select else 0
        )
        holder.setText(R.id.tv_goods_name, item.getDressUpName())
        holder.setText(
            R.id.tv_goods_price,
            if (item.isVipHeaderWear())
                AppContextHolder.getString(com.elronor.wego_core.R.string.vip_exclusive, null) else
                item.getPrice()
        )
        val tvPrice = holder.getView<AppCompatTextView>(R.id.tv_goods_price)
        // A VIP headwear item shows text instead of a price, so any currency icon left over from a
        // recycled row is removed.
        if (item.isVipHeaderWear()){
            tvPrice.clearDrawable()
        } else{
            tvPrice.setDrawableLeft(if (item.getCurrencyTypeNote()) R.drawable.ic_gold_currency_new else R.drawable.ic_game_currency_new)
        }
        tvPrice.setTextColorRes(if (item.isVipHeaderWear()) R.color.color_ffffea4b else R.color.color_ff97a8a4 )

        val daysRemaining = item.getDaysRemaining()
        // The label is hidden when the value is null or empty, and shown otherwise.
        holder.setGone(
            R.id.dress_days_remaining_text_view,
            daysRemaining.isNullOrEmpty()
        )
        holder.setText(
            R.id.dress_days_remaining_text_view,
            daysRemaining
        )
        val ivHeadPic = holder.getView<ImageView>(R.id.dress_goods_image_view)
        val picUrl = item.picUrl
        ivHeadPic.load(picUrl)
        val giftPromptId = DressUp.GIFT.value
        // In the gift category the badge is always shown, holding the gift count, and a null count
        // is shown as "X0". In other categories the badge is shown only for the item in use.
        if (category == giftPromptId) {
            val tvInUse = holder.getView<TextView>(R.id.inUseTextView)
            tvInUse.visibility = View.VISIBLE
            tvInUse.text = "X" + (item.userGiftPurseNum ?: 0)
            val colorTint = ColorUtils.getColor(R.color.color_ff31ff99)
            ViewCompat.setBackgroundTintList(tvInUse, ColorStateList.valueOf(colorTint))
        } else holder.setVisible(R.id.inUseTextView, item.getIsUsing())
    }

    override fun singleChangedPayload(): Boolean = true
    /**
     * Rebinds only the selection mark, using the same rule as convert.
     */
    override fun convertSelectItem(holder: BaseViewHolder, item: DressUpInfo) {
        item as DressUpInfo
        holder.setImageResource(
            R.id.iv_selected,
            if (item._selectItem) R.drawable.ic_item_common_select else 0
        )
    }

    override fun convertCustomItem(
        holder: BaseViewHolder,
        item: DressUpInfo,
        payload: Any
    ) {
        item as DressUpInfo
        // Partial refresh: only the remaining-days label is rebound
        if (payload == "itemPayloadRemain"){
            val daysRemaining = item.getDaysRemaining()
            holder.setGone(
                R.id.dress_days_remaining_text_view,
                daysRemaining.isNullOrEmpty()
            )
            holder.setText(
                R.id.dress_days_remaining_text_view,
                daysRemaining
            )
        }
    }
}
