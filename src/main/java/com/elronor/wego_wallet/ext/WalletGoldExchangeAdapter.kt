/*
 * Fills each row of a recharge product list: the item is cast to RechargeInfoModel, its name and
 * the digit characters of its description go into two text views, and the exchange view, when the
 * row has one, gets a throttled click listener carrying the model.
 */
package com.elronor.wego_wallet.ext

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_core.wallet.bean.RechargeInfoModel
import com.elronor.wego_frame.activity.ThrottledClickListener
import com.calvenor.android.R

/**
 * 金币兑换列表
 */
class WalletGoldExchangeAdapter protected constructor() : BaseQuickAdapter<Any, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = item as RechargeInfoModel
        holder.getView<TextView>(R.id.tv_gold).text = model.prodName
        // Only digits are kept, so a description of "1,200 coins" shows as 1200.
        holder.getView<TextView>(R.id.tv_wcoins).text = model.prodDesc.filter { it.isDigit() }
        holder.getView<View>(R.id.tv_exchange)?.let { exchangeView ->
            exchangeView.setOnClickListener(ThrottledClickListener(exchangeView, null, model, 10))
        }
    }
}
