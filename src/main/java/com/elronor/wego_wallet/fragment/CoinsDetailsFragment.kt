/*
 * Shows the user's gold balance, a list of gold recharge products and a banner, and acts as the
 * view side of WalletPresenter. In initiate the fragment binds the list adapter, subscribes to
 * WalletEvent and shows the current balance. It then opens a wait dialog and asks the presenter
 * for the recharge list and the banner list, and the presenter answers through the on…Result
 * callbacks. Tapping an item reaches this fragment through the adapter's delegate, records the
 * item and starts a purchase. onBindView must run first, because every other method reads
 * _binding.
 */
package com.elronor.wego_wallet.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.elronor.wego_component.alarm.RefreshUserInfoManager
import com.elronor.wego_component.dialogX.custom.applyCenterStyle
import com.elronor.wego_component.ext.numToLongString
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.wallet.IWalletMvpView
import com.elronor.wego_component.wallet.WalletPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.wallet.bean.RechargeInfoModel
import com.elronor.wego_core.wallet.bean.RechargeListType
import com.elronor.wego_core.wallet.bean.ExchangeCoinModel
import com.elronor.wego_core.wallet.bean.ProxyBannerInfo
import com.elronor.wego_core.wallet.bean.WalletInfo
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_frame.activity.NavigationClickListener
import com.elronor.wego_frame.activity.DebouncedClickListener
import com.elronor.wego_frame.activity.DialogDismissCallback
import com.elronor.wego_frame.fragment.frame.LorradorDialogBinder
import com.elronor.wego_framework.dialog.showWaitDialog
import banner.BannerDelegate
import app.wallet.RechargeCallback
import app.wallet.RechargeListAdapter
import app.wallet.binding.CoinsDetailsBinding
import kotlin.jvm.internal.Ref
import mvp.BindPresenter

@BindPresenter(WalletPresenter::class)
@Route(path = "/wallet/fragment/coins")
class CoinsDetailsFragment :
    Hilt_CoinsDetailsFragment<IWalletMvpView, WalletPresenter>(), IWalletMvpView, RechargeCallback,
    BannerDelegate {

    /**
     * The adapter reports item actions back through its delegate, which is why the fragment
     * implements RechargeCallback.
     */
    private val coinsAdapter: RechargeListAdapter = RechargeListAdapter().apply {
        delegate = this@CoinsDetailsFragment
    }

    /**
     * Range and decrement actions from the adapter are ignored; only increment acts.
     */
    override fun onRangeSelected(from: Long, to: Long) {}

    override fun onDecrement(index: Int) {}

    /**
     * getOrNull turns an out-of-range index into a no-op, so index 5 on a three-item list does
     * nothing. Otherwise the item is cast and stored in rechargeItem before startGooglePlay is
     * called.
     */
    override fun onIncrement(index: Int) {
        coinsAdapter.items.getOrNull(index)?.let {
            rechargeItem = it as RechargeInfoModel
            startGooglePlay()
        }
    }

    /**
     * requireActivity throws if the fragment is detached when this callback arrives.
     */
    override fun onPurchaseSuccess() {
        LogUtil.d(TAG, "rechargeFinished")
        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()
        TipDialog.show(requireActivity(), R.string.pay_success, WaitDialog.TYPE.SUCCESS)
    }

    override fun initiate() {
        super.initiate()
        _binding.rvRechargeList.apply {
            // Fixed size lets RecyclerView skip a relayout when items change. Turning off change
            // animations stops rebound rows from cross-fading.
            setHasFixedSize(true)
            (itemAnimator as? DefaultItemAnimator)?.setSupportsChangeAnimations(false)
            adapter = coinsAdapter
        }

        // Each WalletEvent rewrites the balance text. The direct read below fills the text before
        // any event arrives.
        receiveEvent<WalletEvent> { updateGoldBalance(it.walletInfo) }

        updateGoldBalance(CoreManager.getCore(IWalletCore::class.java).requireWallInfo())

        // The view is nullable, so the debounced listener is attached only when it exists.
        _binding.wcoinsChangeTextView?.let {
            it.setOnClickListener(DebouncedClickListener(it, this, 20))
        }

        _binding.bannerView._delegate = this

        // The wait dialog is opened before both presenter requests are sent.
        showWaitDialog()
        mvpPresenter.getRechargeList(billingSource)
        mvpPresenter.getProxyRechargeBannerList()
    }

    override fun onSetListener() {
        _binding.coinsBillsDetailsTextView.setOnClickListener(NavigationClickListener(11))
    }

    /**
     * A null walletInfo passes a null goldNum to numToLongString.
     */
    private fun updateGoldBalance(walletInfo: WalletInfo?) {
        _binding.coinsCountTextView.text = walletInfo?.goldNum.numToLongString()
    }

    /**
     * A reload repeats only the recharge list request, not the banner request.
     */
    override fun layoutStateViewDelegateReload() {
        mvpPresenter.getRechargeList(billingSource)
    }

    /**
     * The view is inflated with attachToRoot false because the host attaches the returned root.
     */
    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = CoinsDetailsBinding.bind(
                inflater.inflate(
                        com.calvenor.android.R.layout.fragment_coins_details, container, false
                )
        )
        return _binding.root
    }

    /**
     * A null or empty list makes the banner stop observing the lifecycle, and the banner is then
     * hidden. Otherwise the banner is registered as an observer, receives the lifecycle and the
     * list, and is shown. Repeated non-empty results re-add the same observer, which
     * LifecycleRegistry ignores.
     */
    override fun onGetProxyRechargeBannerListResult(bannerList: List<ProxyBannerInfo>?) {
        val lifecycle = lifecycle
        val bannerView = _binding.bannerView

        if (bannerList.isNullOrEmpty()) {
            lifecycle.removeObserver(bannerView)
            bannerView.j()
            bannerView.setGone()
        } else {
            lifecycle.addObserver(bannerView)
            bannerView.n = lifecycle
            bannerView.d(bannerList)
            bannerView.setVisible()
        }
    }

    /**
     * Keeps only items of type WCoins2GoldList and shows a copy of them in a centred, cancelable
     * CustomDialog with the black80 mask. Nothing is shown if dataList is null or the fragment has
     * no activity. A filtered list that is empty still opens the dialog.
     */
    override fun onGetRechargeListForWCoins2GoldResult(dataList: List<RechargeInfoModel>?) {
        dataList?.apply {
            filter { (it as RechargeInfoModel).type == RechargeListType.WCoins2GoldList.type }
                .let {
                    activity?.let { it1 ->
                        CustomDialog.show(CoinsWCoinsListBinder(ArrayList(it), this@CoinsDetailsFragment) as OnBindView<CustomDialog>)
                            .setCancelable(true)
                            .setMaskColor(
                                ContextCompat.getColor(
                                    it1,
                                    com.elronor.wego_core.R.color.black80
                                )
                            ).applyCenterStyle().show(it1)
                    }
                }
        }
    }

    /**
     * Replaces the adapter rows with the items of type GoldRechargeList, and a null list leaves
     * the rows unchanged. For example, 4 old rows and 6 new items give remove(0, 4) and then
     * insert(0, 6).
     */
    override fun onGetRechargeListResult(dataList: List<RechargeInfoModel>?) {
        dataList?.run {

            val items = filter {
                (it as RechargeInfoModel).type == RechargeListType.GoldRechargeList.type
            }
            coinsAdapter.items.let { datas ->
                val oldSize = datas.size
                // The removal is announced before addAll so the adapter's item count matches each
                // notification.
                datas.clear()
                coinsAdapter.notifyItemRangeRemoved(defaultIndex, oldSize)
                datas.addAll(items)
                coinsAdapter.notifyItemRangeInserted(defaultIndex, items.size)
            }
        }
    }

    /**
     * The dialog has the not-enough-balance text and a confirm button, and it is skipped when
     * there is no context. Because it is not cancelable, back presses and outside taps do not
     * close it.
     */
    override fun onWCoins2GoldBalanceNotEnoughResult() {
        context?.getString(R.string.wallet_exchange_wcoins_balance_not_enough)?.let {
            val confirm = getString(com.elronor.wego_component.R.string.confirm)
            // Shared between the dialog content and its lifecycle callback
            val dismissFlag = Ref.BooleanRef()
            CustomDialog.show(
                LorradorDialogBinder(
                    com.elronor.wego_component.R.layout.dialog_layout_tips,
                    it,
                    confirm,
                    "",
                    dismissFlag,
                    2
                )
            ).setDialogLifecycleCallback(DialogDismissCallback(dismissFlag, 15))
                .setMaskColor(
                    ContextCompat.getColor(
                        requireContext(), com.elronor.wego_component.R.color.black60
                    )
                ).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
        }
    }

    /**
     * Refreshes the wallet, queues a user-info refresh through RefreshUserInfoManager.addWork and
     * shows a success tip.
     */
    override fun onWCoins2GoldResult(dataList: List<ExchangeCoinModel>?) {

        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()
        RefreshUserInfoManager.addWork()

        TipDialog.show(
            requireActivity(), R.string.exchange_gold_success, WaitDialog.TYPE.SUCCESS
        )
    }

    companion object {
        /**
         * Start position for the range notifications in onGetRechargeListResult.
         */
        const val defaultIndex = 0
    }

    @Autowired
    lateinit var roomFrameService: RoomFrameServiceProvider
    /**
     * Set in onBindView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: CoinsDetailsBinding
}
