/*
 * Shows the user's diamond and gold balances with a three-column grid of exchange packages, and
 * runs the exchange and purchase flows started from that grid. initiate wires up the grid, the
 * soft-keyboard listener and the WalletEvent subscription, fills the balances from the wallet
 * core, then asks the presenter for the package list. The presenter answers through
 * onGetRechargeListResult, which rebuilds the adapter's items. The adapter calls back into
 * onRangeSelected, onIncrement and onDecrement, which check the input and open confirmation
 * dialogs. Result callbacks refresh the wallet core and show a success tip, and walletInfo is the
 * shared snapshot read when the list is rebuilt.
 */
package com.elronor.wego_wallet.fragment

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.elronor.wego_component.alarm.RefreshUserInfoManager
import com.elronor.wego_component.dialogX.custom.applyCenterStyle
import com.elronor.wego_component.ext.calculateRecyclerViewContentHeight
import com.elronor.wego_component.ext.numToLongString
import com.elronor.wego_component.wallet.IWalletMvpView
import com.elronor.wego_component.wallet.WalletPresenter
import com.elronor.wego_core.wallet.bean.CustomRechargeInfoModel
import com.elronor.wego_core.wallet.bean.ExchangeCoinModel
import com.elronor.wego_core.wallet.bean.RechargeInfoModel
import com.elronor.wego_core.wallet.bean.RechargeListType
import com.elronor.wego_core.wallet.bean.WalletInfo
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_frame.activity.DialogDismissCallback
import com.elronor.wego_frame.fragment.frame.DialogContentBinder
import com.elronor.wego_frame.fragment.frame.LorradorDialogBinder
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_login.activity.forget.ForgetRouteClickListener
import app.wallet.RechargeCallback
import app.wallet.RechargeListAdapter
import app.wallet.binding.GamesDetailsBinding
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.utils.ScreenUtils
import mvp.BindPresenter

/**
 * 钻石详情
 *
 */
@Route(path = "/wallet/fragment/diamonds")
@BindPresenter(WalletPresenter::class)
class GamesDetailsFragment : Hilt_GamesDetailsFragment<IWalletMvpView, WalletPresenter>(),
    IWalletMvpView, RechargeCallback, KeyboardUtils.OnSoftInputChangedListener {
    companion object {
        /**
         * Start position for both the removal and the insertion notices, so every reload replaces
         * the whole list from the top.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onBindView; initiate and every callback that touches views rely on that having
     * run first, or the lateinit access throws.
     */
    private lateinit var _binding: GamesDetailsBinding
    /**
     * Latest wallet snapshot; its exchangeRatio is copied into the custom-amount item only when
     * the list is rebuilt, so a later ratio change shows up only after the next reload.
     */
    private var walletInfo: WalletInfo? = null

    /**
     * Built on first access with no locking; setting the fragment as delegate is how the adapter's
     * item actions reach the RechargeCallback methods here.
     */
    val rechargeListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RechargeListAdapter().apply {
            delegate = this@GamesDetailsFragment
        }
    }

    /**
     * attachToRoot is false because the framework adds the returned root to the container itself.
     */
    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding =
            GamesDetailsBinding.bind(inflater.inflate(com.calvenor.android.R.layout.fragment_games_details, container, false))
        return _binding.root
    }

    override fun initiate() {
        super.initiate()
        // Turning off change animations keeps an item from cross-fading when it is rebound in
        // place.
        _binding.rvRechargeList.setHasFixedSize(true)
        (_binding.rvRechargeList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
        // Three spans per row; GamesSpanSizeLookup, given this fragment and the manager, decides
        // how many of the three columns each item fills.
        _binding.rvRechargeList.layoutManager = GridLayoutManager(requireActivity(), 3).also {
            it.spanSizeLookup = GamesSpanSizeLookup(this, it)
        }
        _binding.rvRechargeList.adapter = rechargeListAdapter
        _binding.gamesBillsDetailsTextView.setOnClickListener(
            ForgetRouteClickListener(
                16
            )
        )

        // Paired with the unregister call in onDestroy; without a window no listener is
        // registered.
        activity?.window?.let {
            KeyboardUtils.registerSoftInputChangedListener(it, this)
        }

        // Keeps the balances current on later wallet events; the direct read after it fills them
        // right away, before any event arrives.
        receiveEvent<WalletEvent> {
            updateWalletInfo(it.walletInfo)
        }
        updateWalletInfo(CoreManager.getCore(IWalletCore::class.java).requireWallInfo())

        // 进入页面的时候获取充值列表数据
        showWaitDialog()
        // The answer comes back through onGetRechargeListResult.
        mvpPresenter.getRechargeList(billingSource)
    }

    private fun updateWalletInfo(walletInfo: WalletInfo?) {
        this.walletInfo = walletInfo
        _binding.gamesCountTextView.text = walletInfo?.silverCoin.numToLongString()
        _binding.goldBalanceTextView.text = walletInfo?.goldNum.numToLongString()
    }

    /**
     * Unlike initiate, a reload from the state view does not show the wait dialog first.
     */
    override fun layoutStateViewDelegateReload() {
        super.layoutStateViewDelegateReload()
        // 重新从服务器加载钻石（金币）充值列表
        mvpPresenter.getRechargeList(billingSource)
    }

    /**
     * Checks run in order: 0 or less gives the enter-a-number tip, more than 10,000,000 gives the
     * maximum tip, and both return early. For example, 0 hits the first tip, 10,000,001 hits the
     * second, and 500 reaches the confirmation dialog.
     */
    override fun onRangeSelected(inputAmount: Long, goldAmount: Long) {
        if (inputAmount <= 0L) {
            // The same BooleanRef goes to both the binder and the dismiss callback, so both act on
            // one shared mutable flag.
            val handleDismiss = Ref.BooleanRef()
            CustomDialog.show(
                LorradorDialogBinder(
                    com.elronor.wego_component.R.layout.dialog_layout_tips,
                    getString(com.elronor.wego_core.R.string.wallet_exchange_input_number_please),
                    getString(com.elronor.wego_component.R.string.confirm),
                    "",
                    handleDismiss,
                    3
                )
            )
                .setDialogLifecycleCallback(
                    DialogDismissCallback(
                        handleDismiss,
                        kind = 16
                    )
                )
                .setMaskColor(
                    ContextCompat.getColor(requireContext(), com.elronor.wego_component.R.color.black60)
                )
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
            return
        }

        // The bound is inclusive, so exactly 10,000,000 passes to the confirmation step.
        if (inputAmount > 10000000L) {
            val handleDismiss = Ref.BooleanRef()
            CustomDialog.show(
                LorradorDialogBinder(
                    com.elronor.wego_component.R.layout.dialog_layout_tips,
                    getString(com.elronor.wego_core.R.string.wallet_exchange_input_max_tips),
                    getString(com.elronor.wego_component.R.string.confirm),
                    "",
                    handleDismiss,
                    4
                )
            )
                .setDialogLifecycleCallback(
                    DialogDismissCallback(
                        handleDismiss,
                        kind = 17
                    )
                )
                .setMaskColor(
                    ContextCompat.getColor(requireContext(), com.elronor.wego_component.R.color.black60)
                )
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
            return
        }

        // Does nothing if the fragment is detached. The package reuses prodName for the typed
        // amount and prodDesc for the gold amount, tagged as a Gold2WCoins entry.
        activity?.let { context ->
            val rechargeInfo =
                RechargeInfoModel(
                    prodDesc = goldAmount.toString(),
                    prodName = inputAmount.toString(),
                    type = RechargeListType.Gold2WCoinsList.type
                )

            (
                CustomDialog.show(
                    GamesExchangeTipsBinder(
                        rechargeInfo,
                        this,
                        inputAmount
                    ) as OnBindView<CustomDialog>
                ).setCancelable(
                    true
                )
                    .setMaskColor(ContextCompat.getColor(context, com.elronor.wego_core.R.color.black80))
            ).applyCenterStyle().show()
        }
    }

    /**
     * An out-of-range position gives null from getOrNull, so the tap is ignored. The tapped
     * package is stored in rechargeItem before startGooglePlay is called.
     */
    override fun onIncrement(position: Int) {
        rechargeListAdapter.items.getOrNull(position)?.let { item ->
            rechargeItem = item as RechargeInfoModel
            startGooglePlay()
        }
    }

    /**
     * Out-of-range positions are ignored here as well; a valid package opens the exchange
     * confirmation dialog.
     */
    override fun onDecrement(position: Int) {
        rechargeListAdapter.items.getOrNull(position)?.let { data ->
            data as RechargeInfoModel
            activity?.let { context ->
                (
                    CustomDialog.show(GamesExchangeTipsBinderWithOther(data,this, data) as OnBindView<CustomDialog>)
                        .setCancelable(true)
                        .setMaskColor(ContextCompat.getColor(context, com.elronor.wego_core.R.color.black80))
                ).applyCenterStyle().show()
            }
        }
    }

    /**
     * Scrolls the root so the bottom of the price grid sits at the keyboard's top edge. With
     * startY 800, grid height 600, view height 2000, status bar 80 and position 900, endY is 1400,
     * the visible top is 1180, and the root scrolls up by 220. When position drops back to 0,
     * distance is -680 and the root scrolls back down.
     */
    override fun onSoftInputChanged(position: Int) {
        val start = IntArray(2)
        _binding.gamesRechargeTextView.getLocationOnScreen(start)
        val startY = start[1]

        // 价格选择UI本身的高度
        val height = _binding.rvRechargeList.calculateRecyclerViewContentHeight()
        val endY = startY + height

        view?.height?.let { it ->
            val keyboardVisibleTop =
                it + ScreenUtils.getStatusBarHeight()
            val distance = endY - (keyboardVisibleTop - position)
            _binding.root.scrollBy(0, distance)
        }
    }

    /**
     * Keeps only Gold2WCoins packages, removes all old items, then appends the packages, a
     * custom-amount item carrying the exchange ratio, and an EmptyView placeholder. Six packages
     * give eight items. A null result leaves the list empty and notifies an insertion of 0. An
     * empty non-null result still gives the two trailing items.
     */
    override fun onGetRechargeListResult(data: List<RechargeInfoModel>?) {
        val list = data?.filter { (it as RechargeInfoModel).type == RechargeListType.Gold2WCoinsList.type }

        val oldSize = rechargeListAdapter.items.size
        rechargeListAdapter.items.clear()
        rechargeListAdapter.notifyItemRangeRemoved(DEFAULT_INDEX, oldSize)
        if (list != null) {
            rechargeListAdapter.items.addAll(list)
            rechargeListAdapter.items.add(CustomRechargeInfoModel(walletInfo?.exchangeRatio))
            rechargeListAdapter.items.add(
                RechargeInfoModel(
                    type = RechargeListType.EmptyView.type
                )
            )
        }
        rechargeListAdapter.notifyItemRangeInserted(
            DEFAULT_INDEX,
            rechargeListAdapter.items.size
        )
    }

    /**
     * 钻兑换结果
     */
    override fun onCustomGold2WCoinsResult(data: Any?) {
        // The result payload is not read; the wallet core refresh and the queued user-info work
        // update state from elsewhere.
        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()
        // 更新用户数据
        RefreshUserInfoManager.addWork()
        TipDialog.show(
            requireActivity(), com.elronor.wego_core.R.string.exchange_gold_success,
            WaitDialog.TYPE.SUCCESS
        )
    }

    /**
     * 钻兑换结果
     */
    override fun onGold2WCoinsResult(data: List<ExchangeCoinModel>?) {
        // Handled the same way as the custom-amount result; the returned list is ignored.
        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()
        // 更新用户数据
        RefreshUserInfoManager.addWork()
        TipDialog.show(
            requireActivity(), com.elronor.wego_core.R.string.exchange_gold_success,
            WaitDialog.TYPE.SUCCESS
        )
    }

    /**
     * 砖石余额不足提示
     */
    override fun onGold2WCoinsBalanceNotEnoughResult() {
        // Without a context no dialog is shown; the fragment itself goes to DialogContentBinder
        // along with the cancel and recharge labels.
        context?.let {
            CustomDialog.show(
                DialogContentBinder(
                    "",
                    StringUtils.getString(com.elronor.wego_component.R.string.cancel),
                    getString(com.elronor.wego_core.R.string.recharge_no_flag),
                    it.getString(com.elronor.wego_core.R.string.wallet_exchange_gold_balance_not_enough),
                    com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
                    this,
                    8,
                ) as OnBindView<CustomDialog>
            )
                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        }
    }

    /**
     * Unlike the exchange results, a purchase refreshes only the wallet core and queues no
     * RefreshUserInfoManager work.
     */
    override fun onPurchaseSuccess() {
        LogUtil.d(TAG, "rechargeFinished")
        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()
        TipDialog.show(
            requireActivity(), com.elronor.wego_core.R.string.pay_success,
            WaitDialog.TYPE.SUCCESS
        )
    }

    /**
     * Unregisters in onDestroy rather than onDestroyView; if the activity is already gone, nothing
     * is unregistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.let {
            KeyboardUtils.unregisterSoftInputChangedListener(it)
        }
    }

}
