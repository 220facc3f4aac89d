/*
 * Binds rows of the gold exchange list, showing each item's product name and the digits of its
 * description. Each row's exchange view gets a throttled listener that carries the item and the
 * owning fragment.
 */
package com.elronor.wego_wallet.fragment

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.wallet.bean.RechargeInfoModel
import com.elronor.wego_frame.activity.ThrottledClickListener
import com.calvenor.android.R

class CoinsWCoinsExchangeAdapter(
    private val fragment: CoinsDetailsFragment
) :
    BaseQuickAdapter<RechargeInfoModel, BaseViewHolder>(R.layout.item_wallet_gold_exchange_wcoins) {
    /**
     * convert runs on every bind, so a recycled holder gets a new listener for its current item.
     * For example, a description "1,200 coins" shows as "1200".
     */
    override fun convert(holder: BaseViewHolder, item: RechargeInfoModel) {
        holder.getView<TextView>(R.id.tv_gold).text = item.prodName
        // Show only the digits of the product description
        holder.getView<TextView>(R.id.tv_wcoins).text = item.prodDesc.filter { it.isDigit() }
        // The listener is set only when the layout has the exchange view.
        holder.getView<View>(R.id.tv_exchange)?.let {
            it.setOnClickListener(ThrottledClickListener(it, item, fragment, 11))
        }
    }
}
