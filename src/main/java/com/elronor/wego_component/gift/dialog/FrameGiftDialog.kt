/*
 * A bottom-anchored gift dialog: the user picks a gift from tabbed pages, picks a quantity and
 * recipients among seated members, and the send request goes to a weakly held delegate. Call
 * bindMicroMemberInfo before showing, because onAttachedToWindow reads that lateinit field. The
 * pager, the tab indicator and the shared GiftConstants state are kept in step through
 * onPagerSelected, and _giftType picks the current page fragment. Gold and game balances come from
 * the wallet core on attach and on WalletEvent. A manual refresh is throttled by a 15-second
 * countdown, which resumes across reopenings through lastRefreshGoldTime.
 */
package com.elronor.wego_component.gift.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.drake.channel.receiveEvent
import com.dylanc.longan.startCountDown
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutFrameGiftBinding
import com.elronor.wego_component.gift.adapter.GiftFrameStateAdapter
import com.elronor.wego_component.gift.adapter.GiftPagerListItemAdapterDelegate
import com.elronor.wego_component.gift.constants.GiftClassify
import com.elronor.wego_component.gift.constants.GiftConstants
import com.elronor.wego_component.gift.constants.GiftPageInfo
import com.elronor.wego_component.gift.constants.GiftRvModel
import com.elronor.wego_component.gift.fragment.GiftFramePagerFragment
import com.elronor.wego_component.gift.popup.GiftNumPopupWindow
import com.elronor.wego_component.gift.popup.GiftNumPopupWindowDelegate
import com.elronor.wego_component.gift.widget.indicator.GiftIndicatorViewDelegate
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_core.ext.scientificToDecimal
import com.elronor.wego_core.frame.bean.MicroMemberInfo
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.bean.GiftType
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Each implemented delegate interface feeds one kind of selection back here: a tab index, an
 * indicator page, a gift item, or a quantity from the popup.
 */
class FrameGiftDialog(context: Context) : AppCompatDialog(context, 0),
    CommonMagicIndicatorAdapterDelegate,
    GiftNumPopupWindowDelegate,
    GiftPagerListItemAdapterDelegate,
    GiftIndicatorViewDelegate {

    private lateinit var _binding: DialogLayoutFrameGiftBinding
    private lateinit var _giftStateAdapter: GiftFrameStateAdapter
    private var _giftNumPopupWindow: GiftNumPopupWindow? = null
    private lateinit var _microMemberInfo: MicroMemberInfo
    /**
     * Set by dismiss() so that the following detach keeps the adapter and page callback registered
     * for the next show.
     */
    private var isManualDismiss = false
    /**
     * Epoch milliseconds of the last manual refresh. Zero means it never happened, which lets the
     * first refresh click pass the throttle.
     */
    private var lastRefreshGoldTime = 0L
    private var refreshGoldCountDownTimer: CountDownTimer? = null
    /**
     * Quantity to send. Every gift or page change resets it to 1.
     */
    private var _giftNumber = 1
    private var _launchModel = LaunchModel.SingleModel

    /**
     * Its order must match pager positions and indicator indexes, since both index it directly.
     */
    private val _tabList = GiftPageInfo.all()

    private var _giftType = GiftClassify.Normal

    /**
     * Held weakly, so the ?. calls below do nothing once the delegate is gone.
     */
    var _delegate by WeakReferenceDelegate<FrameGiftDialogDelegate>()

    /**
     * 刷新金币时间间隔, 单位是秒, 默认是15秒
     */
    private val refreshGoldInterval: Int by lazy {
        15
    }

    /**
     * Must run before the dialog is attached; otherwise onAttachedToWindow hits an uninitialized
     * lateinit.
     */
    fun bindMicroMemberInfo(microMemberInfo: MicroMemberInfo, launchModel: LaunchModel) {
        this._microMemberInfo = microMemberInfo
        this._launchModel = launchModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            // A transparent background and zero dim leave only the inflated layout visible.
            setBackgroundDrawable(ColorDrawable(0))
            setDimAmount(0f)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        this._binding = DialogLayoutFrameGiftBinding.inflate(layoutInflater)

        setContentView(_binding.root)

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // Clears the shared selection state before the pager and its page callback are bound.
        GiftConstants.resetGiftState()

        bindViews()
        bindClicks()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshWalletInfo()
        // The subscription is tied to this dialog's lifecycle and dropped at ON_DESTROY.
        this.receiveEvent<WalletEvent>(lifeEvent = Lifecycle.Event.ON_DESTROY) {
            onReceiveWalletEvent(it)
        }

        // Recipient members must be set up before the gift list and avatar row are refreshed.
        GiftRvModel.setupGiftMicroMemberList(_microMemberInfo, _launchModel)
        // 刷新礼物列表
        refreshGifts()
        _binding.microUsersView.setupGiftAvatarView()

        // This resumes an unfinished throttle. Example: last refresh 6.4 s ago gives elapsed 6
        // after integer division, so the countdown restarts at 15 - 6 = 9 seconds.
        if (lastRefreshGoldTime > 0 &&
            System.currentTimeMillis() - lastRefreshGoldTime < refreshGoldInterval * 1000
        ) {
            // 剩余的倒计时秒数
            val seconds =
                refreshGoldInterval - ((System.currentTimeMillis() - lastRefreshGoldTime) / 1000).toInt()
            startRefreshGoldCountDown(seconds)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // Set in onStart so the window spans the full width while its height follows the
            // content.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The countdown is dropped on every detach; the next attach rebuilds it from
        // lastRefreshGoldTime.
        refreshGoldCountDownTimer?.cancel()
        _binding.refreshGoldTextView.text = ""

        // Only a detach that did not come through dismiss() reaches the adapter teardown and
        // callback removal below.
        if (isManualDismiss) {
            isManualDismiss = false
            return
        }

        _giftStateAdapter.onDetachFromWindow()
        _binding.giftViewPager2.unregisterOnPageChangeCallback(_onPageChangeCallback)
    }

    override fun dismiss() {
        this.isManualDismiss = true
        super.dismiss()
    }

    /**
     * Moving the pager triggers _onPageChangeCallback, which updates the rest of the state.
     */
    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(index: Int) {
        _binding.giftViewPager2.currentItem = index
    }

    private val _onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPagerSelected(position)
            }
        }

    /**
     * 页面被选中
     */
    private fun onPagerSelected(position: Int) {
        // If the tab type is unchanged, the return keeps the current gift selection, for example
        // when the pager reports the page already shown.
        val giftClassify = _tabList[position].localGiftType
        //判断当前页面类型是否发生改变，如果发生改变的话就刷新数据
        if (GiftConstants.currentGiftType == giftClassify) {
            return
        }

        // This keeps the indicator in sync when the page changed by swiping.
        _binding.giftIndicator.onItemSelected(position)

        GiftConstants.run {
            currentGiftType = giftClassify
            // The selected gift index falls back to the first item of the new tab.
            currentGiftTypeSelected = 0
        }
        _giftType = giftClassify

        val fragment = getCurrentFragment()
        fragment?.notifyDataSetChanged(true, true)
        // The quantity goes back to 1, and the relation tip follows whichever gift the new page
        // has selected.
        giftNumPopupWindowDelegateOnItemSelected(1)
        showRelationTipIfNeed(getCurrentFragment()?.selectedGiftInfo)
    }

    override fun giftIndicatorViewDelegateOnItemSelected(index: Int, giftPageInfo: GiftPageInfo) {
        _binding.giftViewPager2.currentItem = index
    }

    /**
     * Picking another gift resets the quantity, so a count chosen for one gift never carries over.
     */
    override fun giftPagerListItemAdapterDelegateOnItemSelected(giftInfo: GiftInfo, position: Int) {
        giftNumPopupWindowDelegateOnItemSelected(1)
        showRelationTipIfNeed(giftInfo)
    }

    override fun giftNumPopupWindowDelegateOnItemSelected(number: Int) {
        _giftNumber = number
        _binding.giftCountSelectTextView.text = "$number"
    }

    override fun giftNumPopupWindowDelegateOnStatusChanged(isShow: Boolean) {
        _binding.giftCountSelectTextView.isSelected = isShow
    }

    private fun bindViews() {
        val view = _binding.giftViewPager2
        // The view's context is unwrapped to its activity; the cast throws if that activity is not
        // a FragmentActivity.
        _giftStateAdapter =
            GiftFrameStateAdapter(
                FragmentComponentManager.findActivity(
                    view.context
                ) as FragmentActivity, _tabList, this
            )
        view.adapter = _giftStateAdapter
        view.registerOnPageChangeCallback(_onPageChangeCallback)

        val indicator = _binding.giftIndicator
        indicator._delegate = this
        indicator.setNewData(_tabList)
    }

    private fun bindClicks() {
        _binding.openPopupTextView.setOnClickListener(this::onGiftNumClick)
        _binding.goldNumTextView.setOnClickListener(this::onWalletNavigateClick)
        _binding.gameNumTextView.setOnClickListener(this::onGameWalletNavigateClick)
        _binding.giftSendTextView.setOnClickListener(this::onSendGiftClick)
        _binding.refreshGoldImageView.setOnClickListener(this::onRefreshGoldClick)
    }

    private fun onGiftNumClick(view: View) {
        // The popup is created lazily and rebuilt when its contentView is null. It is bound to
        // this dialog as lifecycle owner.
        if (_giftNumPopupWindow == null || _giftNumPopupWindow!!.contentView == null) {
            _giftNumPopupWindow = GiftNumPopupWindow(this).apply {
                bindLifecycleOwner(this@FrameGiftDialog)
                _delegate = this@FrameGiftDialog
                setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            }
        }
        _giftNumPopupWindow?.showPopupWindow(view)
    }

    private fun onRefreshGoldClick(view: View) {
        // Throttle check. Example: a refresh 10 s ago gives 10000 < 15000, so a toast shows and
        // nothing refreshes.
        if (System.currentTimeMillis() - lastRefreshGoldTime < refreshGoldInterval * 1000) {
            ToastUtils.showShort(R.string.refresh_gold_too_frequent)
            return
        }
        this.refreshWalletInfo()
        lastRefreshGoldTime = System.currentTimeMillis()
        startRefreshGoldCountDown(refreshGoldInterval)
    }

    private fun onWalletNavigateClick(view: View) {
        navigation()
    }

    private fun onGameWalletNavigateClick(view: View) {
        navigation(1)
    }

    private fun onSendGiftClick(view: View) {
        sendGift()
    }

    // 按排序后的麦上成员顺序排列送礼对象
    private fun getAfterSortTargetUids(): List<Long> {
        // Recipients are reordered to match the sorted member list. Example: members [uid 7, uid
        // 3] and targets [3, 7] give [7, 3]. A uid missing from the list gets a null index, which
        // compareValues sorts first.
        val uids = GiftRvModel.sendTargetUids
        val map = mutableMapOf<Long?, Int>()
        GiftRvModel.frameGiftDialogAfterSortMembersList.forEachIndexed { index, giftMicroMemberData ->
            map[giftMicroMemberData.uid] = index
        }
        return uids.sortedWith<Long> { o1: Long?, o2: Long? ->
            val index1 = map[o1]
            val index2 = map[o2]
            return@sortedWith compareValues(index1, index2)
        }
    }

    private fun refreshWalletInfo() {
        // The cached wallet is shown at once, then the core is asked to refresh. Later values
        // arrive through onReceiveWalletEvent.
        val iWalletInfo = CoreManager.getCore(IWalletCore::class.java).requireWallInfo()
        iWalletInfo?.let {
            refreshGoldView(it.goldNum, it.silverCoin)
        }
        //刷新钱包
        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()
    }

    /**
     * 发送礼物
     */
    private fun sendGift() {
        val fragment = getCurrentFragment()
        fragment?.apply {
            selectedGiftInfo?.let { selectGift ->
                if (selectGift.giftType == GiftType.Package.value) {
                    // Only package gifts are checked against the owned count, with null counted as
                    // 0. Example: 3 owned and quantity 5 shows a toast and stops the send.
                    if ((selectGift.userGiftPurseNum ?: 0) < _giftNumber) {
                        ToastUtils.showShort(R.string.package_gifts_not_enough)
                        return
                    }
                }

                //送给那几个用户
                val targetUids = getAfterSortTargetUids().toMutableList()
                // With no recipient selected, nothing goes to the delegate and the dialog stays
                // open.
                if (targetUids.isEmpty()) {
                    ToastUtils.showShort(R.string.room_gift_send_no_member_selected)
                    return
                }
                // One recipient uses the single-target callback, several use the multi-target one.
                // Either way the dialog then closes through dismiss().
                if (targetUids.size == 1) {
                    //单人礼物赠送
                    _delegate?.giftDialogDelegateOnItemSelected(
                        selectGift,
                        targetUids[0],
                        _giftNumber
                    )
                    dismiss()
                } else {
                    _delegate?.giftDialogDelegateOnItemMultiSelected(
                        selectGift,
                        targetUids,
                        _giftNumber
                    )
                    dismiss()
                }
            }
        }
    }

    private fun onReceiveWalletEvent(event: WalletEvent) {
        // Events without wallet info leave the shown balances untouched.
        val info = event.walletInfo ?: return
        refreshGoldView(info.goldNum, info.silverCoin)
    }

    /**
     * 跳转钱包
     *
     *@param selectPosition 选择tab的位置
     */
    private fun navigation( selectPosition:Int=0) {
        // selectPosition picks the wallet screen's tab: 0 from the gold balance, 1 from the game
        // balance.
        ARouter.getInstance()
            .build("/wallet/activity/main")
            .withInt("selectPosition",selectPosition)
            .navigation()
        dismiss()
    }

    private fun refreshGoldView(goldNum: Double?, silverCoin: Double?) {
        // toLong() truncates toward zero, so 12.9 shows as "12". A null balance keeps the previous
        // text.
        goldNum?.let { _binding.goldNumTextView.text = it.toLong().toString().scientificToDecimal() }
        silverCoin?.let { _binding.gameNumTextView.text = it.toLong().toString().scientificToDecimal() }
    }

    /**
     * 礼物列表刷新
     */
    private fun refreshGifts() {
        // This guard returns when the adapter has no pages, so there is no fragment to refresh.
        if (_giftStateAdapter.isNullOrEmpty()) return
        val fragment = getCurrentFragment()
        fragment?.apply {
            // The package tab reloads its list, since owned counts change after sending. Other
            // tabs only re-notify their data.
            if (_giftType == GiftClassify.Package) {
                refreshGiftList(false)
            } else {
                notifyDataSetChanged(false, true)
            }
        }
    }

    private fun getCurrentFragment(): GiftFramePagerFragment? {
        // The fragment is looked up by gift type, not by pager position, so _giftType must be
        // updated before this is called.
        return _giftStateAdapter.getCurrentFragment(_giftType)
    }

    private fun showRelationTipIfNeed(giftInfo: GiftInfo?) {
        _binding.giftTipsView.setupGiftTipsView(giftInfo)
    }

    private fun startRefreshGoldCountDown(seconds: Int) {
        // The label counts down the remaining seconds and clears at the end. The timer is bound to
        // this dialog and kept so detach can cancel it.
        refreshGoldCountDownTimer = _binding.refreshGoldTextView.startCountDown(
            this,
            seconds,
            { secondsUntilFinished ->
                _binding.refreshGoldTextView.text = "${secondsUntilFinished}"
            },
            {
                _binding.refreshGoldTextView.text = ""
            }
        )
    }
}
