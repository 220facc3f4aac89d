/*
 * Shows one wallet record list chosen by recordPage. initiate sets the toolbar title from that
 * page and places the matching record fragment in R.id.fragment_container. The fragment is found
 * by ARouter path and receives billType and recordPage as arguments. Both fields are lateinit and
 * must be set from the launch intent before initiate, or reading them throws.
 */
package com.elronor.wego_wallet.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.wallet.IWalletMvpView
import com.elronor.wego_component.wallet.WalletPresenter
import com.elronor.wego_core.item.BottomItem
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.moshi.limitLength
import com.elronor.wego_core.wallet.bean.RecordPage
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.wallet.binding.WalletBillDetailsBinding
import mvp.BindPresenter

@AndroidEntryPoint
@BindPresenter(WalletPresenter::class)
@Route(path = "/wallet/activity/wallet/record/bill")
class WalletBillListDetailsActivity : Hilt_WalletBillListDetailsActivity<IWalletMvpView, WalletPresenter>(), IWalletMvpView {
  /**
   * Passed unchanged to the record fragment under the key "billType".
   */
  lateinit var billType: String

  lateinit var recordPage: RecordPage
  private lateinit var binding: WalletBillDetailsBinding

  private val allItems = listOf(
      BottomItem(RecordPage.RechargeRecord().title, ItemType.RechargeRecord),
      BottomItem(RecordPage.GiftRecord().title, ItemType.GiftRecord),
      BottomItem(RecordPage.LuckRecord().title, ItemType.LuckRecord),
      BottomItem(RecordPage.StarlightRecord().title, ItemType.StarlightRecord),
      BottomItem(RecordPage.OtherRecord().title, ItemType.OtherRecord),
      BottomItem(RecordPage.GameRecord().title, ItemType.GameRecord)
  )

  private val filteredItems = listOf(
      BottomItem(RecordPage.RechargeRecord().title, ItemType.RechargeRecord),
      BottomItem(RecordPage.GiftRecord().title, ItemType.GiftRecord),
      BottomItem(RecordPage.GameRecord().title, ItemType.GameRecord)
  )

  companion object {
    private const val defaultIndex = 0
  }

  override fun onBindView(layoutInflater: LayoutInflater): View {
    binding = WalletBillDetailsBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun initiate(savedInstanceState: Bundle?) {
    backBtn(binding.toolbar)
    showRecordPage(recordPage)
  }

  /**
   * Only the six listed page types get a title and a fragment. Any other RecordPage, such as
   * ReceiveGiftRecord, leaves only the toolbar on screen.
   */
  fun showRecordPage(recordPage: RecordPage) {
    when (recordPage) {
      is RecordPage.RechargeRecord,
      is RecordPage.GiftRecord,
      is RecordPage.LuckRecord,
      is RecordPage.StarlightRecord,
      is RecordPage.OtherRecord,
      is RecordPage.GameRecord -> {
        // getRecordPageTitle is called inside the scope of RecordPage.ReceiveGiftRecord, and the
        // result goes through limitLength(21) before it becomes the toolbar title.
        binding.toolbar.title = with(RecordPage.ReceiveGiftRecord) { recordPage.getRecordPageTitle() }.limitLength(21)
        // GiftRecord and StarlightRecord each have their own route. RechargeRecord, LuckRecord,
        // OtherRecord and GameRecord share the generic bill route.
        when (recordPage) {
          is RecordPage.GiftRecord -> addRecordFragment("/wallet/fragment/wallet/record/gift/parent/bill", recordPage)
          is RecordPage.StarlightRecord -> addRecordFragment("/wallet/fragment/wallet/record/starlight", recordPage)
          else -> addRecordFragment("/wallet/fragment/wallet/record/bill", recordPage)
        }
      }
      else -> {}
    }

    //设置右上角按钮点击
    binding.toolbar.run {
      setOnRightTitleClickListener {
      }
    }
  }

  /**
   * Each call replaces whatever fragment is already in the container, so it can be called again to
   * switch to another record page.
   */
  fun addRecordFragment(path: String, recordPage: RecordPage) {
    val fragment = ARouter
        .getInstance()
        .build(path)
        .withString("billType", billType)
        .withParcelable("recordPage", recordPage)
        .navigation() as Fragment

    // Pops every back-stack entry first. Since the replace below is not added to the back stack,
    // pressing back never steps through earlier record pages.
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    supportFragmentManager.commit {
      replace(R.id.fragment_container, fragment)
      setReorderingAllowed(true)
    }
  }
}
