/*
 * Binds paged dress-up mall goods to rows: name, price with a currency icon, a background that
 * marks selection, the picture and a days label. LoadMoreModule adds paged loading to the adapter.
 * A selection change goes through convertSelectItem, which swaps only the background and picks the
 * same drawables as convert, so full and partial binds stay consistent.
 */
package com.elronor.wego_setting.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import coil.load

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.adapter.SingleSelectAdapter
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.support.SelectInfo
import com.calvenor.android.R

open class DressUpMallGoodsAdapter : SingleSelectAdapter<DressUpInfo, BaseViewHolder>(R.layout.fragment_dress_up_mall_goods_item) ,
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DressUpInfo) {
        LogUtil.d("DressUpMallGoodsAdapter.kt-->", "convert -> 33 -> ")
        holder.setText(R.id.tv_goods_name, item.getDressUpName())
        holder.setText(R.id.tv_goods_price, item.getPrice())
        // When getCurrencyTypeNote is true the recharge icon is shown, and otherwise the crystal
        // icon.
        holder.getView<AppCompatTextView>(R.id.tv_goods_price)
            .setDrawableLeft(
                if (item.getCurrencyTypeNote()) R.drawable.ic_gift_recharge
                else R.drawable.ic_user_crystal
            )
        holder.setBackgroundResource(
            R.id.cl_item,
            if (item._selectItem) R.drawable.ic_setting_mall_dress_up_select else R.drawable.ic_setting_mall_dress_up_unselect
        )

        val ivHeadPic = holder.getView<ImageView>(R.id.dress_goods_image_view)
        val picUrl = item.picUrl
        ivHeadPic.load(picUrl)
        // This uses getDays, not the remaining days. The label is never hidden, even when the text
        // is empty.
        holder.setText(R.id.dress_days_remaining_text_view, item.getDays())
    }

    override fun singleChangedPayload(): Boolean = true

    /**
     * Keep this choice of drawables matched with the background set in convert.
     */
    override fun convertSelectItem(holder: BaseViewHolder, item: DressUpInfo) {
        item as DressUpInfo
        LogUtil.d("DressUpMallGoodsAdapter.kt-->", "convertSelectItem -> 77 -> ")
        holder.setBackgroundResource(
            R.id.cl_item,
            if (item._selectItem) R.drawable.ic_setting_mall_dress_up_select else R.drawable.ic_setting_mall_dress_up_unselect
        )
    }
}
