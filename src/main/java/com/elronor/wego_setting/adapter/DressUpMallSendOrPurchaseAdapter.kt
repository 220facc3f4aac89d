/*
 * Binds the duration and price options of a send-or-purchase dialog: duration, currency icon,
 * price and selection mark. When the caller sets vipMode, the row also shows the VIP price, the
 * regular price struck through and a discount label. vipMode and vipDiscountText are plain fields
 * read during convert, so a change to them appears only once the rows are bound again.
 */
package com.elronor.wego_setting.adapter

import android.graphics.Paint

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_component.adapter.SingleSelectAdapter
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_core.dressUp.DressUpSkuPriceInfo
import com.calvenor.android.R

class DressUpMallSendOrPurchaseAdapter : SingleSelectAdapter<DressUpSkuPriceInfo, BaseViewHolder>(R.layout.dialog_layout_dress_up_mall_send_or_purchase_item) {
    init {
        // Every item spans exactly one grid cell, whatever its position.
        setGridSpanSizeLookup { _, _, _ -> 1 }
    }
    var vipMode = false
    var vipDiscountText = ""
    override fun convert(holder: BaseViewHolder, item: DressUpSkuPriceInfo) {
        holder.setText(R.id.tv_goods_sku_name, AppContextHolder.getString(com.elronor.wego_core.R.string.tv_car_dealine_time, "${item.days} "))
        holder.setTextColorRes(R.id.tv_goods_sku_name, if (item._selectItem) R.color.color_ff31ff99 else com.elronor.wego_core.R.color.white)
        val tvPrice = holder.getView<AppCompatTextView>(R.id.tv_goods_sku_price)
        tvPrice.setDrawableLeft(if (item.currency == 1) R.drawable.ic_gift_recharge else R.drawable.ic_user_crystal)
        // For example, with price 100 and vipPrice 80, VIP mode shows 80 with a struck-through
        // 100, and normal mode shows 100 and leaves the struck-through label empty.
        val temp = if (vipMode) item.vipPrice else item.price
        holder.setText(R.id.tv_goods_sku_price, temp.toString())
        holder.setGone(R.id.iv_selected, !item._selectItem)
        holder.setGone(R.id.tv_goods_sku_vip_price, !vipMode)
        holder.setText(R.id.tv_goods_sku_vip_price,  AppContextHolder.getString(com.elronor.wego_core.R.string.user_dress_mall_vip_discount, vipDiscountText))
        holder.getView<AppCompatTextView>(R.id.tv_goods_sku_discount_price).apply {
            text = if(vipMode) item.price.toString() else ""
            // The strike flag is added on every bind. It has no visible effect while the text is
            // empty.
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    companion object {
        const val defaultSpanSize = 0
    }
}
