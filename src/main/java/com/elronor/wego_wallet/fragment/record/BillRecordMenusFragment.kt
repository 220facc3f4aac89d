/*
 * Shows a menu of bill-record rows and offers navigateToBillRecord, which opens the bill-record
 * activity through ARouter. onCreate reads billType from the arguments. onViewCreated then gives
 * each row a listener with a fixed index and hides three rows for diamond bills. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.elronor.wego_wallet.fragment.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.wallet.bean.RecordPage
import com.calvenor.android.R
import app.wallet.binding.BillRecordMenusBinding
import com.elronor.wego_wallet.fragment.record.MenuItemClickListener as MenuClickListener

class BillRecordMenusFragment : Fragment() {

    private var billType: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and the !! reads below rely on that
     * window.
     */
    private var binding: BillRecordMenusBinding? = null
    private var firstResume = true

    companion object {
        const val DEFAULT_INDEX = 0;

        @JvmStatic
        fun navigateToBillRecord(fragment: BillRecordMenusFragment, recordPage: RecordPage){
            ARouter.getInstance().build("/wallet/activity/wallet/record/bill")
                .withString("billType", fragment.billType)
                .withParcelable("recordPage", recordPage)
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments or the key are absent, billType stays null, and the diamond check
            // below then leaves every row visible.
            billType = it.getString("billType")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bill_record_menus, container, false)
        binding = BillRecordMenusBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding a destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemInfos = binding!!

        // Indices follow the row order here: recharge 0, gift 1, luck 2, starlight 3, other 4,
        // game 5.
        itemInfos.rechargeRecord?.setOnClickListener(MenuClickListener(itemInfos.rechargeRecord, this,  0))

        itemInfos.giftRecord?.setOnClickListener(MenuClickListener(itemInfos.giftRecord, this,  1))

        itemInfos.luckRecord?.setOnClickListener(MenuClickListener(itemInfos.luckRecord, this,  2))

        itemInfos.starlightRecord?.setOnClickListener(MenuClickListener(itemInfos.starlightRecord, this,  3))

        itemInfos.otherRecord?.setOnClickListener(MenuClickListener(itemInfos.otherRecord, this,  4))

        itemInfos.gameRecord?.setOnClickListener(MenuClickListener(itemInfos.gameRecord, this,  5))

        // For "recordCoinTypeDiamond" only the recharge, gift and game rows stay shown.
        if (billType == "recordCoinTypeDiamond") {
            itemInfos.luckRecord.visible(false)
            itemInfos.starlightRecord.visible(false)
            itemInfos.otherRecord.visible(false)
        }

    }
}
