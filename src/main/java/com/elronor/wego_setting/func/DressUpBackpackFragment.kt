/*
 * Shows the user's owned dress-up items of one backpackType in a two-column grid, lets the user
 * select, use, stop using or renew an item, and previews the selection on the host activity. On
 * the first onResume it loads the list: from the gift core when the type is the gift value, and
 * from the presenter otherwise. onGetMyDressUpList fills the adapter and sets the three bottom
 * buttons from the item in use. Item clicks, use results and purchase results update those same
 * buttons and the host's preview views through backpackActivity, which is cast to
 * DressUpBackpackActivity. The binding is set in onBindView and cleared in onDestroy, and every
 * other method dereferences it with !!.
 */
package com.elronor.wego_setting.func

import com.blankj.utilcode.util.StringUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.FragmentDressUpBackpackBinding
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.calvenor.android.R
import com.elronor.wego_component.R as ComponentR
import com.elronor.wego_component.adapter.AdapterEmptyView
import com.elronor.wego_component.ext.release
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_component.util.DebounceUtil
import com.elronor.wego_core.R as CoreR
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_core.gift.core.IGiftCore
import com.elronor.wego_core.moshi.toSafeInt
import com.elronor.wego_frame.activity.DebouncedClickListener
import com.elronor.wego_frame.activity.RoomDialogBinder
import com.elronor.wego_frame.dialog.redpacket.CustomNoticeOnBindView
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_setting.activity.func.DressUp
import com.elronor.wego_setting.activity.func.DressUpBackpackActivity
import com.elronor.wego_setting.activity.func.MallTransaction
import com.elronor.wego_setting.adapter.DressUpBackpackAdapter
import mvp.BindPresenter

@Route(path = "/settings/fragment/dressUp/backpack")
@BindPresenter(UserSettingsPresenter::class)
class DressUpBackpackFragment : Hilt_DressUpBackpackFragment<IUserSettingsMvpView, UserSettingsPresenter>(),
    IUserSettingsMvpView, OnItemClickListener, MallTransactionCallback {

    private var binding: FragmentDressUpBackpackBinding? = null

    /**
     * Later code casts this to DressUpBackpackActivity, so a host that is some other
     * DressUpFunctions would throw ClassCastException there.
     */
    var backpackActivity: DressUpFunctions? by WeakReferenceDelegate<DressUpFunctions>()

    /**
     * Filled from the arguments key "backpackType" by the ARouter injector. Most methods compare
     * it with DressUp values to choose the gift, ride or headwear path.
     */
    @Autowired
    lateinit var backpackType: String

    /**
     * Must be assigned before onPurchaseVipLevelDoesNotMatchResult runs, because that method
     * dismisses it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sendOrPurchaseDialog: DressUpSendOrPurchaseDialog

    /**
     * 首次显示
     */
    private var firstResume = true
    /**
     * Keeps the binding in a field so later callbacks can reach the list and buttons; the returned
     * root becomes the fragment's view.
     */
    override fun onBindView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentDressUpBackpackBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * 适配器
     */
    val backpackAdapter: DressUpBackpackAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access with the current backpackType, so the injection must already have
        // happened. NONE skips synchronization, so the first access must come from a single
        // thread.
        DressUpBackpackAdapter(backpackType)
    }

    override fun initiate() {
        binding!!.apply {
            // Change animations are turned off so payload updates, such as the remaining-days
            // refresh, redraw the cell in place.
            rvBackpack.layoutManager = GridLayoutManager(requireContext(), 2)
            (rvBackpack.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            rvBackpack.adapter = backpackAdapter
            backpackAdapter.setOnItemClickListener(this@DressUpBackpackFragment)
            backpackAdapter.setEmptyView(AdapterEmptyView(requireContext()).apply {
                setEmptyText(StringUtils.getString(CoreR.string.no_content))
                // Gift items get no store shortcut; every other type links to the mall route with
                // mallType set to this backpackType.
                if (backpackType != DressUp.GIFT.value) {
                    setFunction(StringUtils.getString(CoreR.string.go_store)) {
                        ARouter.getInstance().build("/settings/activity/shopping/mall")
                            .withString("mallType", backpackType).navigation()
                    }
                }
            })
            // Both ask for confirmation first; onUseDressUpResult then reloads the list.
            useTextView?.setOnClickListener(DressUpUseClickListener(useTextView, this@DressUpBackpackFragment, this, 0))
            notUsedTextView?.setOnClickListener(DressUpUseClickListener(notUsedTextView, this@DressUpBackpackFragment, this, 1))
            // Renewal opens the send/purchase dialog for the selected item, set to RENEW.
            renewTextView?.setOnClickListener(DebouncedClickListener(renewTextView, this@DressUpBackpackFragment, 13))
        }
    }

    /**
     * 购买装扮
     */
    override fun confirm(
        mallTransaction: MallTransaction,
        dressUpType: String,
        dressUpInfo: DressUpInfo?,
        selectUserInfo: SelectUserInfo?
    ) {
        // Shows the wait dialog before the request; the presenter answers through
        // onPurchaseDressUpSuccess or onPurchaseDressUpFail. A null dressUpInfo or selectUserInfo
        // makes !! throw NullPointerException.
        showWaitDialog()
        mvpPresenter.purchaseDressUp(mallTransaction.value, dressUpType, dressUpInfo!!, selectUserInfo!!)
    }

    /**
     * 重新加载数据
     */
    private fun loadGiftPackage() {
        // Hides all three action buttons before the gift list is fetched; DressUpBackpackCallBack
        // receives this fragment for the result.
        binding!!.apply {
            renewTextView.visibility = View.GONE
            notUsedTextView.visibility = View.GONE
            useTextView.visibility = View.GONE
        }
        CoreManager.getCore(IGiftCore::class.java).getPackageGiftListFromServer(
            DressUpBackpackCallBack(this)
        )
    }
    /**
     * Reloads the list after a use or stop-use request. When use is true, the host preview of the
     * matching type is cleared: the headwear animation is released, or for rides both stored URLs
     * are emptied, the play button is hidden and the ride image is cleared.
     */
    override fun onUseDressUpResult(use: Boolean) {
        showWaitDialog()
        mvpPresenter.getMyDressUpList(backpackType)
        if (use) {
            backpackActivity?.let {
                val type = backpackType
                val activity = it as DressUpBackpackActivity
                if (type == DressUp.HEAD_WEAR.value) {
                    activity.binding.headwearSvgaImageView.release()
                } else if (type == DressUp.RIDE.value) {
                    activity.rideVggUrl = ""
                    activity.rideMp4Url = ""
                    activity.binding.playRideImageView.setGone()
                    activity.binding.rideImageView.load(null as String?)
                }
            }
        }
    }

    /**
     * 我的商品
     */
    override fun onGetMyDressUpList(dressUpType: String, myDressUpList: MutableList<DressUpInfo>?) {
        super.onGetMyDressUpList(dressUpType, myDressUpList)
        // Only the first item reported as in use drives the buttons and preview. For example, [A
        // unused, B in use, C in use] selects B.
        val usingItem = myDressUpList?.firstOrNull { it.getIsUsing() }
        val showRemainTime = usingItem != null
        usingItem?.apply {
            _selectItem = true
            showHeadWear(usingItem)
            binding!!.apply {
                // Renew is offered only when the item is in use, still on shelves and open to
                // purchase. Inside this block getIsUsing is always true, so the not-used button
                // shows and the use button hides.
                renewTextView.visibility =
                    if (usingItem.getIsUsing() && usingItem.isDressUpShelves() && usingItem.isAllowPurse()) View.VISIBLE else View.GONE
                notUsedTextView.visibility = if (usingItem.getIsUsing()) View.VISIBLE else View.GONE
                useTextView.visibility = if (!usingItem.getIsUsing()) View.VISIBLE else View.GONE
            }
            if (backpackType == DressUp.RIDE.value) {
                (backpackActivity as DressUpBackpackActivity?)?.bindRideInfo(usingItem)
            }
        }
        // Copies the list so the adapter does not share the caller's instance; a null list becomes
        // empty.
        val data = myDressUpList?.toMutableList() ?: mutableListOf()
        if (data.size > 0) {
            // When there are items but none is in use, only the use button shows and the ride
            // preview is cleared with bindRideInfo(null).
            if (!showRemainTime) {
                binding!!.apply {
                    renewTextView.visibility = View.GONE
                    notUsedTextView.visibility = View.GONE
                    useTextView.visibility = View.VISIBLE
                    if (backpackType == DressUp.RIDE.value) {
                        (backpackActivity as DressUpBackpackActivity?)?.bindRideInfo(null)
                    }
                }
            }
            binding!!.clBottomFunc.setVisible()
        } else {
            // An empty list hides the whole bottom bar, leaving the adapter's empty view.
            binding!!.clBottomFunc.setGone()
        }
        backpackAdapter.setList(data)
    }

    /**
     * 展示头饰，需要展示给用户看
     */
    private fun showHeadWear(usingItem: DressUpInfo) {
        // Only the headwear backpack changes the avatar: it hides the play button and draws the
        // item on the host's avatar view with the host's userInfo.
        if (backpackType == DressUp.HEAD_WEAR.value) {
            (backpackActivity as DressUpBackpackActivity?)?.apply {
                this.binding.playRideImageView.setGone()
                this.binding.userAvatarView.loadUserHeaderWear(userInfo, usingItem)
            }
        }
    }

    /**
     * 点击Item
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DebounceUtil.onDebouncing {
            backpackAdapter.getItemOrNull(position)?.let {
                // singleWithAnim reports whether the selection changed. The buttons and the
                // headwear preview refresh only then, while the ride or gift preview below
                // refreshes on every tap, even of the already selected item.
                val singleWithAnim = backpackAdapter.singleWithAnim(position, R.id.cl_item)
                val isSelectedChange = singleWithAnim
                if (isSelectedChange) {
                    showHeadWear(it)
                    binding!!.apply {
                        renewTextView.visibility =
                            if (it.getIsUsing() && it.isDressUpShelves() && it.isAllowPurse()) View.VISIBLE else View.GONE
                        notUsedTextView.visibility = if (it.getIsUsing()) View.VISIBLE else View.GONE
                        useTextView.visibility = if (!it.getIsUsing()) View.VISIBLE else View.GONE
                    }
                }
                if (backpackType == DressUp.RIDE.value) {
                    (backpackActivity as DressUpBackpackActivity?)?.apply {
                        // Missing URLs become empty strings. The play button shows when either the
                        // VGG or the MP4 URL is non-empty; for example, a null vggUrl with an
                        // mp4Url set still shows it.
                        rideVggUrl = it.vggUrl ?: ""
                        rideMp4Url = it.mp4Url ?: ""
                        val rideUrl = rideVggUrl.isNotEmpty() || rideMp4Url.isNotEmpty()
                        this.binding.playRideImageView.visible(rideUrl)
                        // The still picture loads from picUrl, with the empty-state drawable as
                        // the placeholder and on error.
                        this.binding.rideImageView.load(it.picUrl) {
                            placeholder(CoreR.drawable.ic_room_frame_music_empty_state)
                            error(CoreR.drawable.ic_room_frame_music_empty_state)
                        }
                    }
                } else {
                    // Headwear and other types change no preview here. Only gift items update the
                    // gift URLs and image, and they reuse the ride play button.
                    if (backpackType == DressUp.GIFT.value) {
                        (backpackActivity as DressUpBackpackActivity?)?.apply {
                            giftVggUrl = it.vggUrl ?: ""
                            giftMp4Url = it.mp4Url ?: ""
                            val giftUrl = giftVggUrl.isNotEmpty() || giftMp4Url.isNotEmpty()
                            this.binding.playRideImageView.visible(giftUrl)
                            this.binding.giftImageView.load(it.picUrl) {
                                placeholder(CoreR.drawable.ic_room_frame_music_empty_state)
                                error(CoreR.drawable.ic_room_frame_music_empty_state)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 购买商品
     */
    override fun onPurchaseDressUpSuccess(
        mallTransaction: String,
        dressUpType: String,
        dressUpInfo: DressUpInfo,
        selectUserInfo: SelectUserInfo
    ) {
        // Finds the first adapter item whose carId and headwearId both match the purchase and adds
        // that item's selected day count to daysRemaining. For example, 5 remaining plus a 30-day
        // choice gives 35. A null daysRemaining counts as 0.
        for ((index, dressUp) in backpackAdapter.data.withIndex()) {
            if (dressUp.carId == dressUpInfo.carId && dressUp.headwearId == dressUpInfo.headwearId) {
                dressUp.daysRemaining =
                    (dressUp.daysRemaining ?: 0) + dressUp.getDressUpSelectItemDays().toSafeInt()
                // The payload lets the adapter redraw only the remaining-time part of that cell;
                // if nothing matches, the list is unchanged.
                backpackAdapter.notifyItemChanged(index, "itemPayloadRemain")
                break
            }
        }
        LogUtil.d("DressUpMallActivityExt.kt-->", "showDressUpPurchaseSuccess -> 43 -> ")
        // Then shows a centered success dialog built from the transaction, the item and the
        // recipient, which cannot be cancelled by back or outside taps.
        CustomDialog.show(
            RoomDialogBinder(
                R.layout.dialog_layout_dress_up_purchase_success,
                3,
                mallTransaction,
                dressUpInfo,
                selectUserInfo
            ) as OnBindView<CustomDialog>
        ).setMaskColor(ColorUtils.getColor(CoreR.color.black50))
            .setEnterAnimResId(R.anim.anim_common_bottom_dialog_in)
            .setExitAnimResId(R.anim.anim_common_bottom_dialog_out).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
    }

    /**
     * 购买商品失败
     */
    override fun onPurchaseDressUpFail(code: Int, message: String?) {
        // Each known code gets its own reaction; any other code gets only what the base
        // implementation does.
        super.onPurchaseDressUpFail(code, message)
        when (code) {
            // 商城币不足
            10049 -> {
                val title = StringUtils.getString(CoreR.string.tip_tips)
                val content = StringUtils.getString(CoreR.string.dress_up_mall_coin_lack)
                val confirm = StringUtils.getString(R.string.recharge)
                val cancel = StringUtils.getString(CoreR.string.reselect)
                // Offers recharge or reselect through DressUpNoticeDialogBinder, which receives
                // this fragment to act on the choice.
                CustomDialog.show(
                    DressUpNoticeDialogBinder(
                        title,
                        cancel,
                        confirm,
                        content,
                        ComponentR.layout.dialog_layout_custom_notice,
                        this,
                        1
                    )
                ).setMaskColor(ColorUtils.getColor(ComponentR.color.black60))
                    .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
            }
            // 隐藏续费按钮并提示
            10706 -> {
                // The renew button is hidden, and the server message is shown only when one was
                // sent.
                binding!!.renewTextView.visibility = View.GONE
                message?.let { toast(it) }
            }
            // 金币不足
            10645 -> {
                val content = StringUtils.getString(CoreR.string.gold_no_enough_recharge)
                val confirm = StringUtils.getString(CoreR.string.go)
                val title = StringUtils.getString(ComponentR.string.tip_tips)
                val cancel = StringUtils.getString(ComponentR.string.cancel)
                // Uses the shared notice binder, which gets no reference to this fragment.
                CustomDialog.show(
                    CustomNoticeOnBindView(
                        title,
                        cancel,
                        confirm,
                        content,
                        ComponentR.layout.dialog_layout_custom_notice,
                        4
                    )
                ).setMaskColor(ColorUtils.getColor(ComponentR.color.black60))
                    .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
            }
        }
    }

    /**
     * VIP对等级不对
     */
    override fun onPurchaseVipLevelDoesNotMatchResult() {
        // Closes the purchase dialog and reloads the list with the same gift or non-gift split as
        // onResume.
        sendOrPurchaseDialog.dismiss()
        showWaitDialog()
        if (backpackType == DressUp.GIFT.value) {
            loadGiftPackage()
        } else {
            mvpPresenter.getMyDressUpList(backpackType)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag limits the load to the first resume; later resumes keep the current list until
        // another callback reloads it.
        if (firstResume) {
            firstResume = false
            showWaitDialog()
            if (backpackType == DressUp.GIFT.value) {
                loadGiftPackage()
            } else {
                mvpPresenter.getMyDressUpList(backpackType)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the inflated views can be released; any later !! access to it
        // throws NullPointerException.
        binding = null
    }
}
