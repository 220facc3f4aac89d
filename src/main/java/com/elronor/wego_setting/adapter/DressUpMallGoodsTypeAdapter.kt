/*
 * Binds the dress-up mall category tabs: each tab shows its name, with dark text on white when
 * selected and grey text on a light grey background otherwise; all three chained setters act on
 * the same label.
 */
package com.elronor.wego_setting.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.adapter.SingleSelectAdapter
import com.elronor.wego_core.dressUp.DressUpTypeItemInfo
import com.calvenor.android.R

class DressUpMallGoodsTypeAdapter : SingleSelectAdapter<DressUpTypeItemInfo, BaseViewHolder>(R.layout.fragment_dress_up_mall_goods_type_item) {
    override fun convert(holder: BaseViewHolder, item: DressUpTypeItemInfo) {
        holder.setText(R.id.tv_mall_type_name, item.itemStr)
            .setTextColorRes(R.id.tv_mall_type_name, if(item._selectItem) R.color.color_ff333333 else R.color.color_ff666666)
            .setBackgroundResource(R.id.tv_mall_type_name, if(item._selectItem) com.elronor.wego_core.R.color.white else R.color.color_fff6f7f9)
    }
}
