/*
 * Shows a two-tab bill screen: a tab strip above a pager whose pages are bill-record fragments,
 * one per coin type. onBindView must run before initiate, because it sets _binding, which initiate
 * uses. Tapping a tab reaches the pager through the delegate callback, and ViewPagerHelper reports
 * pager page changes back to the strip. The injected billType chooses the opening page, and the
 * wallet balance is refreshed after the pages are set up.
 */
package com.elronor.wego_wallet.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.face.adapter.ViewPager2ActivityAdapter
import com.elronor.wego_component.wallet.IWalletMvpView
import com.elronor.wego_component.wallet.WalletPresenter
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.R
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_wallet.fragment.record.BillRecordMenusFragment
import app.wallet.binding.WalletBillMenusBinding
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

@AndroidEntryPoint
@Route(path = "/wallet/activity/wallet/bill")
@BindPresenter(WalletPresenter::class)
class WalletBillMenusActivity :
    Hilt_WalletBillMenusActivity<IWalletMvpView, WalletPresenter>(),
    IWalletMvpView,
    CommonMagicIndicatorAdapterDelegate {
    /**
     * Set in onBindView; any read before that throws because the property is lateinit.
     */
    lateinit var _binding: WalletBillMenusBinding

    /**
     * Marked for route-parameter injection and read in initiate; if it is never set, that read
     * throws, and any value other than the two coin-type strings opens the first page.
     */
    @Autowired
    lateinit var billType: String

    override fun onBindView(layoutInflater: LayoutInflater): View? {
        _binding = WalletBillMenusBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(_binding.toolbar)

        _binding.magicIndicator.apply {
            // Title order has to match page order: index 0 is gold and index 1 is game currency,
            // which is the same split the pager factory uses below.
            val indicatorAdapter = CommonMagicIndicatorAdapter(
                arrayOf(
                    getString(R.string.gift_expend_gold),
                    getString(com.calvenor.android.R.string.wallet_game_currency),
                ),
            ).commonStyle(
                normalColorId = com.calvenor.android.R.color.color_ff97a8a4,
                com.calvenor.android.R.color.ps_color_transparent,
                R.color.white,
                16f,
                lineHeight = 0f,
                textStyle = Typeface.DEFAULT,
            ).apply {
                // The underline indicator is turned off, which agrees with the zero lineHeight
                // passed above.
                setHasIndicator(false)
                // Tab clicks come back to this activity through
                // commonMagicIndicatorAdapterDelegateOnItemSelected.
                _delegate = this@WalletBillMenusActivity
                setTextStyle(Typeface.DEFAULT_BOLD)
            }
            navigator = CommonNavigator(this@WalletBillMenusActivity).apply {
                adapter = indicatorAdapter

                isAdjustMode = true
            }
        }

        _binding.viewPager.apply {
            adapter = ViewPager2ActivityAdapter(
                this@WalletBillMenusActivity,
                size = 2,
            ) {
                // Each position gets a new fragment with its own billType argument; for example,
                // position 1 gets "recordCoinTypeDiamond".
                val coinType = if (it == 0) {
                    "recordCoinTypeGold"
                } else {
                    "recordCoinTypeDiamond"
                }
                BillRecordMenusFragment().apply {
                    arguments = Bundle().apply {
                        putString("billType", coinType)
                    }
                }
            }
        }.apply {
            // Sends pager scrolls and page selections to the indicator, so swiping moves the
            // selected tab; tab taps go the other way through the delegate.
            ViewPagerHelper.bind(_binding.magicIndicator, this@apply)
        }
        // Maps the requested coin type to a page: "recordCoinTypeDiamond" gives 1, and
        // "recordCoinTypeGold" or any other string gives 0.
        val itemIndex = when (billType) {
            "recordCoinTypeGold" -> {
                0
            }
            "recordCoinTypeDiamond" -> {
                1
            }
            else -> {
                0
            }
        }
        _binding.viewPager.setCurrentItem(itemIndex)
        //刷新余额
        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()
    }

    /**
     * Runs when a tab is tapped and moves the pager to that tab's index.
     */
    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(index: Int) {
        _binding.viewPager.currentItem = index
    }
}
