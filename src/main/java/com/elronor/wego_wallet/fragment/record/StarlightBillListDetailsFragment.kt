/*
 * Lists starlight bill records whose rows expand to show a nested details list. For a
 * RecordPage.StarlightRecord page, convert fills in the time, amount, gift name and picture and
 * swaps the expand icon. It shows a non-scrolling inner list of item.details only when the row is
 * expanded; any other page falls back to the base convert. Tapping a row toggles isExpand and
 * resets that item, so the row is bound again.
 */
package com.elronor.wego_wallet.fragment.record

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.wallet.IWalletMvpView
import com.elronor.wego_component.wallet.WalletPresenter
import com.elronor.wego_core.ext.scientificToDecimal
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.wallet.bean.BillDetail
import com.elronor.wego_core.wallet.bean.RecordPage
import com.elronor.wego_wallet.adapter.StarlightDetailsAdapter
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

@AndroidEntryPoint
@Route(path = "/wallet/fragment/wallet/record/starlight")
@BindPresenter(WalletPresenter::class)
class StarlightBillListDetailsFragment :
    Hilt_StarlightBillListDetailsFragment(),
    OnItemClickListener {

    override fun bindAdapterLayoutResId(): Int {
        return R.layout.fragment_wallet_bill_list_starlight_details_item
    }

    override fun onGetWalletBillListResult(result: List<BillDetail>?) {
        fillInItemsByPageIndex(result)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*,*>, v: View, position: Int) {
        // An out-of-range position gives null, and the tap is ignored.
        val data = _genericQuickAdapter.data.getOrNull(position)
        if(data != null){
            data.isExpand = !data.isExpand
            // Writes the same object back at its position, so only this row is rebound and its new
            // expanded state drawn.
            _genericQuickAdapter.setData(position, data)
        }
    }

    override fun setOnListener() {
        super.setOnListener()

        // Without this registration onItemClick never runs and rows can never expand.
        _genericQuickAdapter.setOnItemClickListener(this)

    }

    override fun convert(holder: BaseViewHolder, item: BillDetail) {
        if(recordPage is RecordPage.StarlightRecord){
            holder.setText(
                R.id.timeTextView,
                TimeKit.getDateTimeString(item.recordTime ?: 0, "HH:mm:ss")
            )
            holder.setText(
                R.id.numberTextView,
                (item.silverCoinNum ?: item.goldNum).toString().scientificToDecimal()
            )
            holder.setText(R.id.titleTextView, item.giftName)
            holder.getView<AppCompatImageView>(R.id.leftImageView)
                .load(item.giftPict) {
                    size(80, 80)
                }

            holder.setImageResource(R.id.expand_btn_view,
                if (item.isExpand) {
                    R.drawable.ic_wallet_star_light_gift_record_btn_close
                }else{
                    R.drawable.ic_wallet_star_light_gift_record_btn_open
                }
            )

            val expandRecycle = holder.getView<RecyclerView>(R.id.expanded_menu_list)
            if(item.isExpand){
                val details = item.details
                // An expanded row with no details hides the inner list.
                if(details.isNullOrEmpty()){
                    expandRecycle.setGone()
                }else{
                    expandRecycle.setVisible()
                    if(expandRecycle.itemAnimator is DefaultItemAnimator){
                        (expandRecycle.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    }
                    // A new layout manager is set on every bind, and it refuses both scroll
                    // directions, so drags go to the outer list.
                    expandRecycle.setLayoutManager(object : LinearLayoutManager(requireContext()){
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    })
                    // Each bind builds a new StarlightDetailsAdapter from item.details.
                    expandRecycle.setAdapter(StarlightDetailsAdapter(item.details))
                    expandRecycle.isNestedScrollingEnabled = false
                    // A shared pool lets inner row views recycled from one expanded item be reused
                    // by another.
                    expandRecycle.setRecycledViewPool(recycledViewPool)
                    expandRecycle.setHasFixedSize(true);
                }
            }else{
                // A collapsed row always hides the inner list, so a recycled holder does not show
                // another item's details.
                expandRecycle.setGone()
            }
        }else{
            // Any other RecordPage uses the base fragment's binding for the item.
            super.convert(holder, item)
        }
    }

    /**
     * One pool shared by all inner detail lists of this fragment.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

}
