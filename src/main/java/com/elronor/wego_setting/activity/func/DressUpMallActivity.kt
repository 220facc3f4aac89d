/*
 * Shows a two-column grid of dress-up goods for one mall type, previews the chosen item on the
 * current user, and handles the results of purchases. initiate wires the views, loads the user's
 * current head wear or ride, refreshes the wallet and requests the first page. The presenter
 * answers through onGetDressUpList and the onPurchaseDressUp callbacks, and confirm starts a
 * purchase. The purchasing flag is shared with the FullScreenEffect callbacks, which clear it and
 * dismiss the wait dialog. A back press reads the flag to stop a running effect instead of
 * closing. A RESULT_OK reply to request 10001 restores the user's current item and reloads the
 * list.
 */
package com.elronor.wego_setting.activity.func

import com.blankj.utilcode.util.StringUtils
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drake.channel.receiveEvent
import com.dylanc.longan.doOnBackPressed
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.qgame.animplayer.util.ScaleType
import app.clicklisteners.ArouterNavigator
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.numToString
import com.elronor.wego_component.ext.release
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setSimpleListener
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_component.page.PageHelper
import com.elronor.wego_component.svga.ext.SVGADynamicBean
import com.elronor.wego_component.svga.ext.loadHeadWear
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.wallet.core.IWalletCore
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_frame.activity.RoomDialogBinder
import com.elronor.wego_frame.dialog.redpacket.CustomNoticeOnBindView
import com.elronor.wego_frame.fragment.frame.DialogContentBinder
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_setting.adapter.DressUpMallGoodsAdapter
import com.elronor.wego_setting.func.DressUpSendOrPurchaseDialog
import com.elronor.wego_setting.func.MallTransactionCallback
import app.ui.binding.DressUpMallBinding
import mvp.BindPresenter

@Route(path = "/settings/activity/shopping/mall")
@BindPresenter(UserSettingsPresenter::class)
class DressUpMallActivity : Hilt_DressUpMallActivity<IUserSettingsMvpView, UserSettingsPresenter>(), IUserSettingsMvpView,
    OnItemClickListener, MallTransactionCallback {

    /**
     * Filled by ARouter from the "mallType" extra and defaults to head wear. initiate and
     * onPurchaseVipLevelDoesNotMatchResult treat any value other than DressUp.HEAD_WEAR.value as
     * the ride mall. onItemClick only updates the ride preview when the value equals
     * DressUp.RIDE.value.
     */
    @JvmField
    @Autowired(name = "mallType")
    var mallType = DressUp.HEAD_WEAR.value

    lateinit var _binding: DressUpMallBinding
    /**
     * Holds the page index that every getDressUpList request sends, and merges each returned page
     * into the goods adapter.
     */
    val pageHelper = PageHelper<DressUpInfo>()
    /**
     * Created on first access with no locking, so it must only be touched from the main thread.
     * Item clicks on it are routed to onItemClick.
     */
    val _goodsAdapter by lazy(LazyThreadSafetyMode.NONE) { DressUpMallGoodsAdapter().apply { setOnItemClickListener(this@DressUpMallActivity) } }

    /**
     * Stays null until the async user query returns, so a head wear preview built before then uses
     * empty strings and an id of "0".
     */
    var currentUser: UserInfo? = null
    /**
     * Animation sources of the ride being previewed, where empty means none. The play button is
     * visible only when at least one of this and mp4Url is non-empty; for example, "" and "a.mp4"
     * still show it.
     */
    var carVggUrl = ""
    var mp4Url = ""
    /**
     * True while a full-screen effect is in progress. Each FullScreenEffect callback sets it back
     * to false, and so does a back press.
     */
    var purchasing = false
    /**
     * Must be assigned before onPurchaseVipLevelDoesNotMatchResult runs, since that method
     * dismisses it and reading an unassigned lateinit property throws.
     */
    lateinit var _sendOrPurchaseDialog: DressUpSendOrPurchaseDialog

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = DressUpMallBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        // Every WalletEvent rewrites the balance text from the event's gold amount.
        receiveEvent<WalletEvent> { event ->
            _binding.coinBalanceTextView.text = event.walletInfo?.goldNum.numToString()
        }

        // The VAP view plays each file once, cropped to fill the view, and reports to
        // MallAnimListener.
        _binding.vapAnimView.apply {
            setLoop(1)
            setScaleType(ScaleType.CENTER_CROP)
            enableVersion1(true)
            setSimpleListener(MallAnimListener(this, this@DressUpMallActivity))
        }

        // The user query is asynchronous, so the preview area and title are set only after it
        // returns. Until then, neither the head wear group nor the ride group is made visible by
        // this code.
        CoreManager.getCore(IUserCore::class.java).asyncQueryUsers(mvpPresenter.currentUserId) { user ->
            currentUser = user
            val headWearMall = mallType == DressUp.HEAD_WEAR.value
            if (headWearMall) {
                _binding.toolbar.title = getString(com.elronor.wego_core.R.string.headwear)
                _binding.groupHeadWear.setVisible()
                _binding.avatarImageView.load(user?.avatar) {
                    placeholder(com.calvenor.android.R.drawable.nim_avatar_default)
                    error(com.calvenor.android.R.drawable.nim_avatar_default)
                    size(200, 200)
                }
                // The dynamic bean carries the user's avatar, nick and erbanNo. A missing erbanNo
                // becomes 0L and then the text "0".
                _binding.headwearSvgaImageView.loadHeadWear(user?.headwearUrl, user?.headwearVggUrl
                    , SVGADynamicBean.toHeadWearSVGADynamicBean(
                        user?.headwearVggUrl ?: "",
                        currentUser?.avatar ?: "",
                        (currentUser?.erbanNo ?: 0L).toString(),
                        currentUser?.nick ?: "",
                    ))
            } else {
                _binding.toolbar.title = getString(com.elronor.wego_core.R.string.ride)
                _binding.groupRide.setVisible()
                // These are cached so the play button and its listener work on the ride the user
                // already owns.
                carVggUrl = user?.carVggUrl ?: ""
                mp4Url = user?.mp4Url ?: ""
                _binding.playRideImageView.visible(carVggUrl.isNotEmpty() || mp4Url.isNotEmpty())
                _binding.rideImageView.load(
                    user?.carUrl
                ) {
                    placeholder(com.calvenor.android.R.drawable.ic_mall_ride_empty_default_background)
                    error(com.calvenor.android.R.drawable.ic_mall_ride_empty_default_background)
                }
            }
        }

        backBtn(_binding.toolbar)

        _binding.rechargeTextView.setOnClickListener {
            ArouterNavigator.navigate("/wallet/activity/main")
        }

        // A tap on the visible SVGA effect stops it, hides it and reveals the VAP view, so the
        // next tap lands on the VAP view's listener.
        _binding.svgaImageView.setOnClickListener {
            if (_binding.svgaImageView.visibility == View.VISIBLE) {
                _binding.svgaImageView.stopAnimation()
                _binding.svgaImageView.setGone()
                _binding.vapAnimView.setVisible()
            }
        }
        // A tap only acts while the VAP view is visible; it stops playback and hides the view.
        _binding.vapAnimView.setOnClickListener {
            if (_binding.vapAnimView.visibility == View.VISIBLE) {
                _binding.vapAnimView.stopPlay()
                _binding.vapAnimView.setGone()
            }
        }

        _binding.recoverTextView.setOnClickListener(DressUpMallClickListener(_binding.recoverTextView, this, 1))

        _binding.playRideImageView.setOnClickListener(DressUpMallClickListener(_binding.playRideImageView, this, 2))

        _binding.sendTextView.setOnClickListener(androidx.appcompat.app.SingleTargetClickListener(this, 6))
        // The button label, "purchase" or "renew", is chosen in onItemClick; the listener opens the
        // send/purchase dialog for the selected item.
        _binding.purchaseTextView.setOnClickListener(DressUpMallClickListener(_binding.purchaseTextView, this, 0))

        // The SVGA view reports its playback events to MallSvgaListener.
        _binding.svgaImageView.callback = MallSvgaListener(this)

        CoreManager.getCore(IWalletCore::class.java).refreshWalletInfo()

        pageHelper.initiate()
        // Pull-to-refresh and load-more both request whatever page pageHelper currently holds, for
        // the same mallType.
        pageHelper.bindRefreshView(_binding.refreshLayout, _goodsAdapter) {
            getMvpPresenter().getDressUpList(mallType, pageHelper._currentPage)
        }
        _binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        (_binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        _binding.recyclerView.adapter = _goodsAdapter
        _binding.recyclerView.setHasFixedSize(true)
        // The first page is requested directly here, separately from the refresh callback, and the
        // wait dialog covers that request.
        showWaitDialog()
        getMvpPresenter().getDressUpList(mallType, pageHelper._currentPage)

        // While purchasing, a back press clears the flag and dismisses the dialog, then clicks
        // both effect views in order. If the SVGA view is visible, its click hides it and shows
        // the VAP view, and the VAP click then stops and hides that too. Any other back press
        // closes the activity.
        this.doOnBackPressed {
            if (purchasing) {
                purchasing = false
                dismissWaitDialog()

                _binding.svgaImageView.performClick()
                _binding.vapAnimView.performClick()

            } else {
                finish()
            }
        }
    }

    /**
     * This is the MallTransactionCallback entry. It shows the wait dialog and sends the
     * transaction's value, the type, the item and the target user to the presenter.
     */
    override fun confirm(mallTransaction: MallTransaction, dressUpType: String, fixedDressUpInfo: DressUpInfo, giveOrPurchaseUserInfo: SelectUserInfo) {
        showWaitDialog()
        getMvpPresenter().purchaseDressUp(mallTransaction.value, dressUpType, fixedDressUpInfo, giveOrPurchaseUserInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload runs only when request code 10001 comes back with RESULT_OK; any other result
        // is ignored here.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            onPurchaseVipLevelDoesNotMatchResult()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks are cleared after super.onDestroy so the SVGA views cannot call back into the
        // finished activity. The effect view is also released.
        _binding.headwearSvgaImageView.callback = null
        _binding.svgaImageView.apply {
            callback = null
            release()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        _goodsAdapter.getItemOrNull(position)?.apply {
            // The price line shows price over days; for example, a price of 100 and 7 days gives
            // "100/7". It updates on every click of a valid position.
            _binding.coinTextView.text = "${getPrice()}/${getDays()}"
            LogUtil.d("DressUpMallFragment.kt-->", "singleSelectDressUp -> 198 -> position:$position")
            // The button label and head wear preview change only when singleWithAnim returns true.
            // The ride preview below runs on every valid click.
            if (_goodsAdapter.singleWithAnim(position, com.calvenor.android.R.id.cl_item)) {
                _goodsAdapter.getItemOrNull(position).let { itemOrNull ->
                    LogUtil.d("DressUpMallFragment.kt-->", "singleSelectDressUp -> 202 -> itemOrNull:$itemOrNull")
                    // A null or empty days-remaining value means the item is not owned, so the
                    // button says purchase; any other value makes it say renew.
                    if (itemOrNull?.getDaysRemaining().isNullOrEmpty()) {
                        _binding.purchaseTextView.setText(StringUtils.getString(com.elronor.wego_core.R.string.purchase))
                    } else {
                        _binding.purchaseTextView.setText(StringUtils.getString(com.elronor.wego_core.R.string.renew))
                    }
                    LogUtil.d("DressUpMallFragment.kt-->", "setPreviewHeadWear -> 271 -> dressUpInfo:$itemOrNull")

                    if (itemOrNull != null && mallType == DressUp.HEAD_WEAR.value) {
                        _binding.headwearSvgaImageView.loadHeadWear(
                            itemOrNull.picUrl, itemOrNull.vggUrl, SVGADynamicBean.toHeadWearSVGADynamicBean(
                                itemOrNull.vggUrl ?: "",
                                currentUser?.avatar ?: "",
                                (currentUser?.erbanNo ?: 0L).toString(),
                                currentUser?.nick ?: "",
                            )
                        )
                    }
                }
            }
            // The ride preview switches to the clicked item's picture and animation sources. The
            // play button is shown only if the item has a vgg or mp4 url.
            if (mallType == DressUp.RIDE.value) {
                this@DressUpMallActivity.carVggUrl = vggUrl ?: ""
                this@DressUpMallActivity.mp4Url = mp4Url ?: ""
                _binding.playRideImageView.visible(this@DressUpMallActivity.carVggUrl.isNotEmpty() || this@DressUpMallActivity.mp4Url.isNotEmpty())
                _binding.rideImageView.load(picUrl) {
                    placeholder(com.elronor.wego_core.R.drawable.ic_room_frame_music_empty_state)
                    error(com.elronor.wego_core.R.drawable.ic_room_frame_music_empty_state)
                }
            }
        }

    }

    override fun onGetDressUpList(data: MutableList<DressUpInfo>?) {
        // Data may be null and is passed to pageHelper unchanged, along with the refresh layout
        // whose state it settles.
        pageHelper.fillInItemsByPageIndex(_binding.refreshLayout, _goodsAdapter, data)
    }

    override fun onPurchaseDressUpSuccess(mallTransaction: String, dressUpType: String, dressUpInfo: DressUpInfo, selectUserInfo: SelectUserInfo) {
        LogUtil.d("DressUpMallActivityExt.kt-->", "showDressUpPurchaseSuccess -> 43 -> ")
        // The success dialog is built from the transaction, the item and the receiving user, and
        // cannot be cancelled by tapping outside it.
        CustomDialog.show(
            RoomDialogBinder(
                com.calvenor.android.R.layout.dialog_layout_dress_up_purchase_success,
                3,
                mallTransaction,
                dressUpInfo,
                selectUserInfo
            ) as OnBindView<CustomDialog>
        )
            .setMaskColor(ColorUtils.getColor(com.elronor.wego_core.R.color.black50))
            .setEnterAnimResId(com.calvenor.android.R.anim.anim_common_bottom_dialog_in)
            .setExitAnimResId(com.calvenor.android.R.anim.anim_common_bottom_dialog_out)
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    override fun onPurchaseDressUpFail(errorCode: Int, errorMessage: String?) {
        // Only three codes get handling. 10706 shows the server message as a toast, 10645 shows a
        // not-enough-gold notice offering a way to recharge, and 10049 shows a coin-shortage
        // dialog with reselect and recharge. Any other code does nothing here.
        when (errorCode) {
            10706 -> {
                toast(errorMessage)
            }
            10645 -> {
                CustomDialog.show(CustomNoticeOnBindView(
                    StringUtils.getString(com.elronor.wego_component.R.string.tip_tips),
                    StringUtils.getString(com.elronor.wego_component.R.string.cancel),
                    StringUtils.getString(com.elronor.wego_core.R.string.go),
                    StringUtils.getString(com.elronor.wego_core.R.string.gold_no_enough_recharge),
                    com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
                    4
                ))
                    .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(false)
            }
            10049 -> {
                CustomDialog.show(DialogContentBinder(
                    StringUtils.getString(com.elronor.wego_core.R.string.tip_tips),
                    StringUtils.getString(com.elronor.wego_core.R.string.reselect),
                    StringUtils.getString(com.calvenor.android.R.string.recharge),
                    StringUtils.getString(com.elronor.wego_core.R.string.dress_up_mall_coin_lack),
                    com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
                    this,
                    3
                ) as OnBindView<CustomDialog>)
                    .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(false)
            }
        }
    }

    /**
     * Closes the send/purchase dialog and re-reads the user so the preview goes back to the item
     * the user owns. It then clears the price and selection and reloads the goods list.
     */
    override fun onPurchaseVipLevelDoesNotMatchResult() {
        _sendOrPurchaseDialog.dismiss()
        CoreManager.getCore(IUserCore::class.java).asyncQueryUsers(getMvpPresenter().currentUserId) { user ->
            if (mallType == DressUp.HEAD_WEAR.value) {
                _binding.headwearSvgaImageView.loadHeadWear(user?.headwearUrl, user?.headwearVggUrl, SVGADynamicBean.toHeadWearSVGADynamicBean(user))
            } else {
                this@DressUpMallActivity.carVggUrl = user?.carVggUrl ?: ""
                this@DressUpMallActivity.mp4Url = user?.mp4Url ?: ""
                _binding.playRideImageView.visible(carVggUrl.isNotEmpty() || mp4Url.isNotEmpty())
                _binding.rideImageView.load(user?.carUrl) {
                    placeholder(com.calvenor.android.R.drawable.ic_mall_ride_empty_default_background)
                    error(com.calvenor.android.R.drawable.ic_mall_ride_empty_default_background)
                }
            }

            // The price text and the selected row are reset inside the user callback, so they
            // change only after the query returns.
            _binding.coinTextView.text = ""
            // Clear the current selection in the goods list
            _goodsAdapter.selectData?.apply {
                // The selected item's flag is set to false and the item is written back at
                // selectIndex, which rebinds that row as unselected.
                _goodsAdapter.setData(_goodsAdapter.selectIndex, this.apply { _selectItem = false })
            }
        }

        showWaitDialog()
        // pageHelper is re-initialised before the request so the reload uses its reset page index,
        // as in initiate.
        pageHelper.initiate()
        getMvpPresenter().getDressUpList(mallType, pageHelper._currentPage)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
