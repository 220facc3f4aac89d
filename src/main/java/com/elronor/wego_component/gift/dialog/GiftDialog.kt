/*
 * Bottom-anchored dialog that lets the user pick a gift from paged categories, choose a quantity
 * and hand the choice to a delegate. onCreate inflates the layout, styles the window, subscribes
 * to wallet events and resets the shared GiftConstants state, then wires the pager, indicator and
 * clicks. onAttachedToWindow then shows the cached gold balance and refreshes the current page.
 * The selected category is kept both in the dialog's _giftType and in GiftConstants, and page
 * changes keep the two in step. Sending reads the current page fragment's selected gift, checks
 * package stock and the receiver id, then notifies the delegate and dismisses.
 */
package com.elronor.wego_component.gift.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.obdarel.sdk.pri_mini.AppContextHolder
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutGiftBinding
import com.elronor.wego_component.gift.adapter.GiftStateAdapter
import com.elronor.wego_component.gift.constants.GiftClassify
import com.elronor.wego_component.gift.constants.GiftConstants
import com.elronor.wego_component.gift.constants.GiftPageInfo
import com.elronor.wego_component.gift.fragment.GiftPagerFragment
import com.elronor.wego_component.gift.popup.GiftNumPopupWindow
import com.elronor.wego_component.gift.popup.GiftNumPopupWindowDelegate
import com.elronor.wego_component.gift.widget.indicator.GiftIndicatorViewDelegate
import com.elronor.wego_core.ext.scientificToDecimal
import com.elronor.wego_core.gift.bean.GiftType
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.clicklisteners.ArouterNavigator

class GiftDialog(context: Context) : AppCompatDialog(context, 0), GiftIndicatorViewDelegate,
  GiftNumPopupWindowDelegate {
  companion object {
    private const val TAG = "PrivacyChatSessionGiftDialog"

    const val TYPE_NORMAL = 0
    const val TYPE_USER = 1
  }

  private lateinit var _binding: DialogLayoutGiftBinding

  private lateinit var _giftStateAdapter: GiftStateAdapter

  private var _giftNumPopupWindow: GiftNumPopupWindow? = null

  /**
   * Set through bindReceiverUid; sendGift refuses to send while it is null or empty.
   */
  private var _receiverUid: String? = null

  /**
   * Quantity to send; starts at 1 and is replaced by whatever value the count popup reports.
   */
  private var _giftNumber: Int = 1

  /**
   * The same list feeds the pager adapter and the indicator, so pager positions index it directly.
   */
  private var _tabList = GiftPageInfo.all()

  /**
   * Category whose fragment getCurrentFragment looks up; it stays Normal until onPagerSelected
   * switches it.
   */
  private var _giftType: GiftClassify = GiftClassify.Normal

  /**
   * Receives the send request; because the call uses ?., nothing is reported while this is null.
   */
  var _delegate: GiftDialogDelegate? by WeakReferenceDelegate()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    LogUtil.d(TAG, "onCreate")
    _binding = DialogLayoutGiftBinding.inflate(layoutInflater)
    setContentView(_binding.root)
    window?.let {
      it.setGravity(Gravity.BOTTOM)
      it.setWindowAnimations(R.style.WindowScaleAnimationStyle)
      it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      it.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }
    // Keeps the gold label current as wallet events arrive, after the cached value shown on
    // attach.
    receiveEvent<WalletEvent> {
      onReceiveWalletEvent(it)
    }
    // Runs before bindViews, so the pages are built on the reset shared state.
    GiftConstants.resetGiftState()
    bindViews()
    bindClicks()
  }

  /**
   * Runs after onCreate, so _binding and _giftStateAdapter are initialised by the time the
   * refreshes use them.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    refreshGoldNumber()
    refreshGifts()
  }

  override fun giftIndicatorViewDelegateOnItemSelected(index: Int, item: GiftPageInfo) {
    // Moving the pager fires the page callback, which syncs the indicator and the shared category
    // state.
    _binding.giftViewPager2.currentItem = index
  }

  override fun giftNumPopupWindowDelegateOnItemSelected(index: Int) {
    // The popup's index is used directly as the send quantity and is shown on the count label.
    _giftNumber = index
    _binding.giftCountSelectTextView.text = index.toString()
  }

  fun bindReceiverUid(_receiverUid: String) {
    this._receiverUid = _receiverUid
  }

  private fun bindViews() {
    with(_binding.giftViewPager2) {
      _giftStateAdapter = GiftStateAdapter(
        FragmentComponentManager.findActivity(this.context) as FragmentActivity, _tabList
      )
      adapter = _giftStateAdapter
      registerOnPageChangeCallback(_onPageChangeCallback)
    }
    val indicatorView = _binding.giftIndicator
    // Indicator taps come back through giftIndicatorViewDelegateOnItemSelected.
    indicatorView._delegate = this
    indicatorView.setNewData(_tabList)
  }

  private fun onReceiveWalletEvent(event: WalletEvent) {
    // Events with no wallet info or no gold number are ignored, and the label keeps its old text.
    val goldNum = event.walletInfo?.goldNum ?: return
    _binding.goldNumTextView.text =
      AppContextHolder.getString(
        R.string.gold_number_format,
        goldNum.toLong().toString().scientificToDecimal()
      )
  }

  /**
   * Created at construction, so it already exists when bindViews registers it during onCreate.
   */
  private val _onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      this@GiftDialog.onPagerSelected(position)
    }
  }

  private fun onPagerSelected(position: Int) {
    val localGiftType = _tabList[position].localGiftType
    // A page whose category is already current changes nothing, so repeat callbacks do not reset
    // the selection.
    if (GiftConstants.currentGiftType == localGiftType) {
      return
    }
    _binding.giftIndicator.onItemSelected(position)
    GiftConstants.currentGiftType = localGiftType
    GiftConstants.currentGiftTypeSelected = 0
    // Order matters here: this notify reaches the old _giftType's fragment. Once _giftType
    // switches, the second notify reaches the new category's fragment.
    getCurrentFragment()?.notifyDataSetChanged(payload = "PayLoadSelected")
    _giftType = localGiftType
    getCurrentFragment()?.notifyDataSetChanged(true, true)
  }

  private fun getCurrentFragment(): GiftPagerFragment? {
    // The lookup goes by category value, not pager position, and yields null when no fragment
    // matches.
    return _giftStateAdapter.getCurrentFragmentByGiftType(_giftType.value)
  }

  private fun bindClicks() {
    _binding.giftCountSelectBackgroundView.setOnClickListener { anchor ->
      // Create the popup on first use, or again when its content view is gone
      val popupWindow: GiftNumPopupWindow
      if (_giftNumPopupWindow?.contentView == null) {
        popupWindow = GiftNumPopupWindow(this).also {
          it.bindLifecycleOwner(this)
          // Quantity picks come back through giftNumPopupWindowDelegateOnItemSelected.
          it._delegate = this
          it.setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
        }
        _giftNumPopupWindow = popupWindow
      } else {
        // Non-null here, because a null popup would have made the contentView check above take the
        // create branch.
        popupWindow = _giftNumPopupWindow!!
      }
      popupWindow.showPopupWindow(anchor)
    }
    _binding.goldNumTextView.setOnClickListener {
      navigation()
    }
    _binding.crystalNumTextView.setOnClickListener {
      navigationCrystal()
    }
    _binding.giftSendTextView.setOnClickListener {
      sendGift()
    }
  }

  private fun refreshGoldNumber() {
    CoreManager.getCore(IWalletCore::class.java).requireWallInfo()?.goldNum?.let { goldNum ->
      _binding.goldNumTextView.text =
        AppContextHolder.getString(
          R.string.gold_number_format,
          goldNum.toLong().toString().scientificToDecimal()
        )
    }
    // The cached gold is shown first, if present, and only then is the wallet core asked to
    // refresh.
    CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()
  }

  private fun refreshGifts() {
    // There is nothing to refresh before the adapter has pages.
    if (_giftStateAdapter.isNullOrEmpty()) {
      return
    }
    val isPackage = _giftType == GiftClassify.Package
    // Package pages restart their selection at 0 and reload their list, while other categories
    // only redraw.
    if (isPackage) {
      GiftConstants.currentGiftTypeSelected = 0
    }
    getCurrentFragment()?.let {
      if (isPackage) {
        it.refreshGiftList(true)
      } else {
        it.notifyDataSetChanged(false, true)
      }
    }
  }

  private fun navigation() {
    ArouterNavigator.navigate("/wallet/activity/main")
    dismissDialog()
  }

  private fun navigationCrystal() {
    ARouter.getInstance().build("/wallet/activity/main")
      .withInt("selectPosition", 2).navigation()
    dismissDialog()
  }

  private fun sendGift() {
    // Nothing happens when there is no current fragment or no selected gift.
    getCurrentFragment()?.selectedGiftInfo?.let { giftInfo ->
      if (giftInfo.giftType == GiftType.Package.value) {
        // 神秘礼品先看包裏是否够用
        val queryNum = giftInfo.userGiftPurseNum ?: 0
        // Example: with 2 in the package and _giftNumber at 5, the toast shows and sending stops;
        // a null stock counts as 0.
        if (queryNum < _giftNumber) {
          ToastUtils.showShort(R.string.mystery_gift_count)
          return
        }
      }
      val toUid = _receiverUid
      // Sending stops here, so bindReceiverUid has to be called before the user sends.
      if (toUid.isNullOrEmpty()) {
        ToastUtils.showShort(R.string.return_data_error)
        return
      }
      _delegate?.giftDialogDelegateOnItemSelected(giftInfo, toUid, _giftNumber)
      // The dialog closes after the delegate call whether or not a delegate is set.
      dismissDialog()
    }
  }

  /**
   * Single close point shared by both wallet routes and sendGift.
   */
  private fun dismissDialog() {
    dismiss()
  }
}
