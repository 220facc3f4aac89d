/*
 * Shows the wallet as two swipeable tabs: a strip with two string titles above a ViewPager2
 * holding two fragments looked up by route path, and the two stay in step both ways. Tab clicks
 * reach commonMagicIndicatorAdapterDelegateOnItemSelected through the adapter delegate, and
 * ViewPagerHelper makes the strip follow swipes. selectPosition and isFromLorradorGame can be set
 * from the launch extras. The first picks the opening tab, and the second decides whether closing
 * the screen opens the game settlement result.
 */
package com.elronor.wego_wallet.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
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
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.wallet.core.IWalletCore
import dagger.hilt.android.AndroidEntryPoint
import app.wallet.binding.WalletBinding
import mvp.BindPresenter
import app.clicklisteners.ArouterNavigator

/**
 * 我的钱包
 */
@AndroidEntryPoint
@BindPresenter(WalletPresenter::class)
@Route(path = "/wallet/activity/main")
class WalletActivity :
    Hilt_WalletActivity<IWalletMvpView, WalletPresenter>(),
    IWalletMvpView,
    CommonMagicIndicatorAdapterDelegate {

    /**
     * Index of the tab to open first. The default 0 is the coins page, and the "selectPosition"
     * extra overwrites it.
     */
    @JvmField
    var selectPosition: Int = 0

    /**
     * 是否从游戏过来的
     */
    @JvmField
    var isFromLorradorGame = false

    /**
     * Set in onBindView. initiate and the tab callback both read it, so they must not run before
     * onBindView.
     */
    lateinit var binding: WalletBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = WalletBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)
        // The order must match fragmentPages below, so title 0 labels the coins page and title 1
        // labels the diamonds page.
        val titleDataList = arrayOf(getString(R.string.gift_expend_gold), getString(com.calvenor.android.R.string.wallet_game_currency))
        val commonMagicIndicatorAdapter = CommonMagicIndicatorAdapter(titleDataList)
            .commonStyle(
                R.color.white,
                com.calvenor.android.R.color.color_ff46f2ca,
                R.color.white,
                16f,
                4f,
                20f,
                textStyle = Typeface.DEFAULT
            )
            .apply {
                _delegate = this@WalletActivity
                setTextStyle(Typeface.DEFAULT_BOLD)
            }
        val commonNavigator = CommonNavigator(this@WalletActivity).apply {
            adapter = commonMagicIndicatorAdapter
            isAdjustMode = true
        }
        binding.magicIndicator.run {
            navigator = commonNavigator
        }
        // Both pages are built once through ARouter. The cast fails if a path resolves to null or
        // to something that is not a Fragment.
        val fragmentPages = arrayOf(
            ARouter
                .getInstance()
                .build("/wallet/fragment/coins")
                .navigation() as Fragment,
            ARouter
                .getInstance()
                .build("/wallet/fragment/diamonds")
                .navigation() as Fragment
        )
        //指定ViewPager2在Activity中的适配器
        binding.viewPager.run {
            // Hands back the same prebuilt instance for each index instead of creating a new one.
            val viewPager2Adapter = ViewPager2ActivityAdapter(this@WalletActivity, fragmentPages.size) {
                fragmentPages[it]
            }
            adapter = viewPager2Adapter
            // A limit of 2 keeps both pages alive, so switching tabs does not recreate them.
            offscreenPageLimit = fragmentPages.size
            ViewPagerHelper.bind(binding.magicIndicator, this)
        }
        //切换到携带的选中角标页面
        binding.viewPager.setCurrentItem(selectPosition, false)
        //刷新钱包信息数据
        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()
    }

    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int) {
        // The one-argument setCurrentItem animates the scroll, unlike the jump without animation
        // used at start-up.
        binding.viewPager.run { setCurrentItem(position) }
    }

    override fun finish() {
        super.finish()
        // super.finish runs first. The settlement screen opens only if the launch extra marked
        // this visit as coming from the game and SUDGameDataManager reports a settle state.
        if (isFromLorradorGame && SUDGameDataManager.isGameSettleState()) {
            ArouterNavigator.navigate("/lorrador/game/activity/settle/result")
        }
    }
}
