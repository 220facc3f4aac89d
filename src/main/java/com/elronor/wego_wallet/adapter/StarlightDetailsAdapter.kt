/*
 * Binds StarlightDetails rows into a list item that shows the gift name, the proportion with an
 * "x" prefix, and the gold amount. A null list gives an empty adapter, and a non-null list is
 * copied into a mutable list.
 */
package com.elronor.wego_wallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.ext.scientificToDecimal
import com.elronor.wego_core.wallet.bean.StarlightDetails
import com.calvenor.android.R

class StarlightDetailsAdapter : BaseQuickAdapter<StarlightDetails, BaseViewHolder> {

    constructor() : this(null)

    constructor(list: List<StarlightDetails>?) : super(
        R.layout.fragment_wallet_bill_list_starlight_details_item_child_item,
        list?.toMutableList(),
    )

    override fun convert(holder: BaseViewHolder, item: StarlightDetails) {
        holder.setText(R.id.giftNameTextView, item.giftName)
        // For example, a proportion of 3 shows as "x3".
        holder.setText(R.id.giftCountTextView, "x${item.proportion}")
        // The amount's string form goes through scientificToDecimal before display; floating
        // values stringify in exponent form when large, such as 1.0E7.
        holder.setText(R.id.numberTextView, item.goldNum.toString().scientificToDecimal())
    }
}
