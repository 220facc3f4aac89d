/*
 * Screen for choosing who receives a dress-up item, launched by ARouter with the item and its type
 * injected. When a person is selected, it sets up the shared send-or-purchase dialog in SEND mode
 * and shows it. Confirming that dialog shows a wait dialog and asks the presenter to give the
 * item. Success and failure each raise a non-cancelable, centered dialog. onSelectPerson and
 * onPurchaseVipLevelDoesNotMatchResult both read the lateinit _sendOrPurchaseDialog, so it has to
 * be assigned before either runs.
 */
package com.elronor.wego_setting.activity.func

import com.blankj.utilcode.util.StringUtils
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_frame.activity.RoomDialogBinder
import com.elronor.wego_frame.dialog.redpacket.CustomNoticeOnBindView
import com.elronor.wego_frame.fragment.frame.DialogContentBinder
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_setting.func.DressUpSendOrPurchaseDialog
import com.elronor.wego_setting.func.MallTransactionCallback
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

@AndroidEntryPoint
@BindPresenter(UserSettingsPresenter::class)
@Route(path = "/settings/activity/dressUp/selectPerson")
class DressUpSendSelectPersonActivity : Hilt_DressUpSendSelectPersonActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
    IUserSettingsMvpView,
    MallTransactionCallback {

    /**
     * Injected from the "dressUpInfo" extra and handed to the dialog on every selection.
     */
    lateinit var dressUpInfo: DressUpInfo

    /**
     * Injected type code. onSelectPerson keeps HEAD_WEAR's code and maps every other value to
     * RIDE's.
     */
    lateinit var dressUpType: String

    lateinit var _sendOrPurchaseDialog: DressUpSendOrPurchaseDialog

    override fun confirm(
        mallTransaction: MallTransaction,
        dressUpType: String,
        dressUpInfo: DressUpInfo,
        selectUserInfo: SelectUserInfo
    ) {
        // The wait dialog is shown before the request starts. The dialog's type, item and
        // recipient go to the presenter as given, and mallTransaction is not forwarded.
        showWaitDialog()
        mvpPresenter.giveDressUp(dressUpType, dressUpInfo, selectUserInfo)
    }

    override fun onGiveDressUpFail(code: Int) {
        // The super handling runs first, then the code picks one of two notice dialogs.
        super.onGiveDressUpFail(code)
        // 10049: not enough coins for the dress-up
        if (code == 10049) {
            val title = StringUtils.getString(com.elronor.wego_core.R.string.tip_tips)
            val content = StringUtils.getString(com.elronor.wego_core.R.string.dress_up_mall_coin_lack)
            val confirmText = StringUtils.getString(com.calvenor.android.R.string.recharge)
            val cancelText = StringUtils.getString(com.elronor.wego_core.R.string.reselect)
            CustomDialog.show(
                DialogContentBinder(
                    title,
                    cancelText,
                    confirmText,
                    content,
                    com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
                    this,
                    4
                ) as OnBindView<CustomDialog>
            )
                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        } else {
            // These strings come from the component module rather than core, and this binder gets
            // no activity reference.
            val dialogContent = StringUtils.getString(com.elronor.wego_core.R.string.gold_no_enough_recharge)
            val confirmText = StringUtils.getString(com.elronor.wego_core.R.string.go)
            val title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
            val cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
            CustomDialog.show(
                CustomNoticeOnBindView(
                    title,
                    cancelText,
                    confirmText,
                    dialogContent,
                    com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
                    4
                )
            )
                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        }
    }

    /**
     * Shows the purchase-success layout with SEND as the transaction value, passing the item and
     * recipient. The dialog is centered and slides in and out with the bottom-dialog animations.
     */
    override fun onGiveDressUpSuccess(
        dressUpType: String,
        dressUpInfo: DressUpInfo,
        selectUserInfo: SelectUserInfo
    ) {
        val transaction = MallTransaction.SEND.value
        LogUtil.d("DressUpMallActivityExt.kt-->", "showDressUpPurchaseSuccess -> 43 -> ")
        CustomDialog.show(
            RoomDialogBinder(
                com.calvenor.android.R.layout.dialog_layout_dress_up_purchase_success,
                3,
                transaction,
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

    /**
     * Closes the send dialog, then finishes with RESULT_OK and an empty intent so the launching
     * screen gets a success result.
     */
    override fun onPurchaseVipLevelDoesNotMatchResult() {
        _sendOrPurchaseDialog.dismiss()
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * The same dialog instance is reconfigured on every call with SEND mode, the current item, the
     * normalized type, the recipient and this activity as callback. Only then is it shown.
     */
    override fun onSelectPerson(selectUserInfo: SelectUserInfo) {
        _sendOrPurchaseDialog.apply {
            transaction = MallTransaction.SEND
            bindDressUpInfo(this@DressUpSendSelectPersonActivity.dressUpInfo)

            // Only "1" is kept. Any other code, GIFT's "3" included, becomes RIDE's "2".
            if (this@DressUpSendSelectPersonActivity.dressUpType == DressUp.HEAD_WEAR.value) {
                this.dressUpType = DressUp.HEAD_WEAR.value
            } else {
                this.dressUpType = DressUp.RIDE.value
            }

            setSelectUser(selectUserInfo)
            mallTransactionCallback = this@DressUpSendSelectPersonActivity
            show()
        }
    }


}
