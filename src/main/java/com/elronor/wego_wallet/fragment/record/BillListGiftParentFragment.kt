/*
 * Shows sent and received gift records as two pages of a ViewPager2 under a tab strip. initiate
 * builds the tab titles and a styled indicator adapter, then routes twice to the same bill-list
 * path with the injected billType and a different RecordPage. Tab taps come back through
 * onItemSelect and move the pager, and ViewPagerHelper.bind links pager scrolling back to the
 * tabs.
 */
package com.elronor.wego_wallet.fragment.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.common_base.base.fragment.BaseMvpFragment
import com.elronor.wego_component.face.adapter.ViewPager2FragmentAdapter
import com.elronor.wego_component.wallet.IWalletMvpView
import com.elronor.wego_component.wallet.WalletPresenter
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_component.widget.magicindicator.custom.OnItemSelectListener
import com.elronor.wego_core.R
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.moshi.limitLength
import com.elronor.wego_core.wallet.bean.RecordPage
import dagger.hilt.android.AndroidEntryPoint
import app.wallet.binding.BillListGiftParentBinding
import mvp.BindPresenter

@AndroidEntryPoint
@Route(path = "/wallet/fragment/wallet/record/gift/parent/bill")
@BindPresenter(WalletPresenter::class)
class BillListGiftParentFragment :
    Hilt_BillListGiftParentFragment<IWalletMvpView, WalletPresenter>(),
    OnItemSelectListener {

    private lateinit var _binding: BillListGiftParentBinding
    private val binding get() = _binding

    /**
     * Must be set from the "billType" argument by the ARouter injector before initiate runs,
     * because reading an unset lateinit field throws.
     */
    @Autowired
    lateinit var billType: String

    override fun onBindView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Uses the fragment's own layoutInflater, which the Hilt base has already wrapped in its
        // component context, instead of the inflater passed in.
        _binding = BillListGiftParentBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun initiate() {
        // The order here, sent and then received, must match f1 and f2 below, because a tab
        // position is used directly as the pager index.
        val list = arrayOf(
            getString(R.string.wallet_send_gift_record).limitLength(14),
            getString(R.string.wallet_receive_gift_record).limitLength(14)
        )
        val magicIndicatorAdapter = GradientIndicatorAdapter(list)
        magicIndicatorAdapter.selectColor = R.color.white
        magicIndicatorAdapter.fontSize = Dimens.sp2px(14f)
        magicIndicatorAdapter.selectedColor = R.color.color_ff292e2e
        magicIndicatorAdapter.indicatorColor = com.calvenor.android.R.color.color_ff31ff99
        magicIndicatorAdapter.navigatorHeight = Dimens.dp2px(44f).toFloat()
        magicIndicatorAdapter.setOnItemSelectListener(this)
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = magicIndicatorAdapter
        commonNavigator.isAdjustMode = true
        binding.tabLayout.navigator = commonNavigator

        // Both pages use the same route and differ only in the recordPage Parcelable. navigation()
        // returns an untyped object, so the result is cast.
        val f1 = ARouter.getInstance().build("/wallet/fragment/wallet/record/bill")
            .withString("billType", billType)
            .withParcelable("recordPage", RecordPage.SendGiftRecord)
            .navigation() as Fragment

        val f2 = ARouter.getInstance().build("/wallet/fragment/wallet/record/bill")
            .withString("billType", billType)
            .withParcelable("recordPage", RecordPage.ReceiveGiftRecord)
            .navigation() as Fragment

        val fragments = arrayListOf(f1, f2)

        // The adapter hands back the prebuilt instances by index, so each page is created once,
        // here.
        val fragmentAdapter = ViewPager2FragmentAdapter(this, fragments.size) { fragments[it] }
        binding.viewPager.setAdapter(fragmentAdapter)
        // A limit equal to the page count (2) keeps both lists alive, so switching tabs does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = fragments.size
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
    }

    override fun onItemSelect(pos: Int) {
        // Tab 0 shows sent gifts and tab 1 shows received gifts.
        binding.viewPager.setCurrentItem(pos)
    }
}
