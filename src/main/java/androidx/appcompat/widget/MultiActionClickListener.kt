/*
 * Turns one click into one of several screen actions picked by an integer code: closing dialogs,
 * opening routed screens, flipping a stored gift-effect setting, starting presenter requests
 * behind a wait dialog, or opening a follow-up CustomDialog. The code and the two objects it acts
 * on are fixed when the listener is built, and onClick reads them on each click. Most confirm
 * branches start their work first and only then dismiss the CustomDialog held in extra. Branch 14
 * dismisses first and then opens a new dialog. The only state shared beyond the given objects is
 * the static gift full-screen flag.
 */
package androidx.appcompat.widget

import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.qualerix.androidx.widget.DrawableTextView
import androidx.core.content.ContextCompat
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeWithCheckBinding
import com.elronor.wego_component.ext.hideKeyBoard
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.cache.DemoCacheExtension
import com.elronor.wego_core.report.ReportType
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.gift.bean.GiftType
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_frame.activity.ActionDialogDismissListener
import com.elronor.wego_frame.fragment.frame.RoomFunctionDismissCallback
import com.elronor.wego_frame.widget.gift.center.GiftLazyView
import com.elronor.wego_frame.widget.gift.effct.gift.EffectsContainerAnim
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_setting.activity.func.DressUpMallActivity
import com.elronor.wego_setting.activity.func.DressUpSendSelectPersonActivity
import com.elronor.wego_user.activity.agency.UserAgencyDetailsActivity
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.elronor.wego_wallet.activity.WalletActivity
import com.elronor.wego_wallet.fragment.GamesDetailsFragment
import com.caltevex.activity.create.LorradorGameExitDialogBinder
import com.caltevex.activity.ludo.GameLudoHomeActivity
import com.caltevex.activity.settle.LorradorGameSettleResultActivity
import com.caltevex.dialog.RecordDateMenuBinder
import com.caltevex.dialog.LorradorUserInfoDialog
import com.caltevex.fragment.MoreGameDialogBinder
import com.caltevex.fragment.LorradorGameBoxFragment
import com.caltevex.fragment.LorradorGameCreateRoomFragment
import com.caltevex.fragment.LorradorGameRecordFragment
import app.databinding2.UserNickInputDialogBinding
import kotlin.jvm.internal.Ref
import lorrador.binding.LorradorCreateRoomFragmentBinding

/**
 * Click listener whose behaviour is chosen by [actionType]; [target] and [extra]
 * carry the objects the chosen action works on.
 */
class MultiActionClickListener(
        @JvmField val actionType: Int,
        @JvmField val target: Any?,
        @JvmField val extra: Any?
) : View.OnClickListener {

    /** Same as the primary constructor, with [extra] and [target] given first. */
    constructor(extra: Any?, target: Any?, actionType: Int) : this(actionType, target, extra)

    /**
     * Copies the three fields into locals and dispatches on the code. No branch returns a value.
     * Each branch leaves its result on screen or in a presenter call.
     */
    override fun onClick(view: View) {
        val actionType = this.actionType
        val target = this.target
        val extra = this.extra
        // Each branch casts target and extra to the types it expects, so a listener built with a
        // mismatched pair throws ClassCastException on click. Any value not listed below does
        // nothing.
        when (actionType) {
            // Here the dialog sits in target and the binding in extra, the reverse of most
            // branches below.
            3 -> {
                (extra as DialogLayoutCustomNoticeWithCheckBinding).checkBox.isChecked()
                (target as CustomDialog).dismiss()
            }
            // The VIP level in target picks the URL handed to the common web-view route as
            // "webUrl". The screen is opened before the dialog in extra is closed.
            4 -> {
                ARouter.getInstance().build("/webView/activity/common")
                        .withString("webUrl", BaseUrl.getUserVipCenter(target as VipLevel)).navigation()
                (extra as CustomDialog).dismiss()
            }
            5 -> {
                target as GiftLazyView
                // Flips the shared static flag, so a value of false becomes true. The next line
                // saves that new value, so the cache always matches the flag after this branch.
                EffectsContainerAnim.giftFullScreen = !EffectsContainerAnim.giftFullScreen
                DemoCacheExtension.saveGiftEffectsFullScreen(EffectsContainerAnim.giftFullScreen)
                (extra as CustomDialog).dismiss()
            }
            // Branches 6 and 7 do the same work for two activities. Each shows that activity's own
            // send-or-purchase dialog, then closes the confirmation in extra.
            6 -> {
                val sendOrPurchaseDialog = (target as DressUpMallActivity)._sendOrPurchaseDialog
                sendOrPurchaseDialog.show()
                (extra as CustomDialog).dismiss()
            }
            7 -> {
                val sendOrPurchaseDialog = (target as DressUpSendSelectPersonActivity)._sendOrPurchaseDialog
                sendOrPurchaseDialog.show()
                (extra as CustomDialog).dismiss()
            }
            // The wait dialog is shown before the request starts. The agency and join status are
            // read from the activity at click time, not when the listener was built.
            8 -> {
                val activity: UserAgencyDetailsActivity = target as UserAgencyDetailsActivity
                activity.showWaitDialog()
                activity.getMvpPresenter().userJoinAgency(
                        activity._agency,
                        activity.joinStatus)
                (extra as CustomDialog).dismiss()
            }
            // The presenter must be a UserPresenter or the cast throws. The user id is read from
            // the activity when the click happens.
            9 -> {
                val activity: UserInfoActivity = target as UserInfoActivity
                activity.showWaitDialog()
                val mvpPresenter = activity.getMvpPresenter()
                (mvpPresenter as UserPresenter).userBlackChange(true, activity.userId,
                        true)
                (extra as CustomDialog).dismiss()
            }
            // Hides the keyboard from the nick field before closing the dialog that holds it.
            10 -> {
                (extra as UserNickInputDialogBinding).nickEditText.hideKeyBoard()
                (target as CustomDialog).dismiss()
            }
            11 -> {
                val fragment: GamesDetailsFragment = target as GamesDetailsFragment
                // If the fragment has no activity, or the activity is not a WalletActivity,
                // nothing moves and only the dialog is closed. A pager with no children is also
                // left alone. With three pages it jumps back to page 0.
                val activity = fragment.getActivity()
                val walletActivity = if (activity is WalletActivity) activity else null
                if (walletActivity != null) {
                    val viewPager: ViewGroup = walletActivity.binding.viewPager
                    if (viewPager.childCount > 0) {
                        walletActivity.binding.viewPager.setCurrentItem(0)
                    }
                }
                (extra as CustomDialog).dismiss()
            }
            // Logs out from the Ludo home screen, using the logout string as the wait text. Branch
            // 17 does the same from the game box fragment.
            12 -> {
                val activity: GameLudoHomeActivity = target as GameLudoHomeActivity
                activity.showWaitDialog(R.string.setting_logout)
                (activity.getMvpPresenter() as LorraDorGamePresenter).accLogout()
                (extra as CustomDialog).dismiss()
            }
            // The activity comes from extra and the game data from target. This branch closes no
            // dialog; it only shows the wait dialog and asks the presenter to replay.
            13 -> {
                val activity: LorradorGameSettleResultActivity = extra as LorradorGameSettleResultActivity
                val data = target as SUDGameData
                activity.showWaitDialog()
                (activity.getMvpPresenter() as LorraDorGamePresenter).rePlayAgain(data)
            }
            // The old dialog is dismissed before the exit dialog is built. The same BooleanRef is
            // passed to both the binder and the dismiss listener, so a value written by one is
            // read by the other. The listener also gets code 14.
            14 -> {
                (extra as CustomDialog).dismiss()
                val activity: LorradorGameSettleResultActivity = target as LorradorGameSettleResultActivity
                val isBack = Ref.BooleanRef()
                CustomDialog.build(LorradorGameExitDialogBinder(
                        isBack,
                        com.calvenor.android.R.layout.dialog_layout_lorrador_game_ball_start_match_entertainment,
                        1))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black50))
                        .setDialogLifecycleCallback(
                                ActionDialogDismissListener(
                                        isBack, activity,
                                        14)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(activity)
            }
            // The user's uid is sent as a string along with the user-report type to the report
            // route. The info dialog is dismissed after navigation starts.
            15 -> {
                val dialog: LorradorUserInfoDialog = extra as LorradorUserInfoDialog
                val uid = (target as UserInfo).uid
                ARouter.getInstance().build("/frame/activity/room/report")
                        .withString("reportType",
                                ReportType.ReportUser.value)
                        .withString("reportTargetUid", uid.toString()).navigation()
                dialog.dismiss()
            }
            16 -> {
                val fragment: LorradorGameBoxFragment = extra as LorradorGameBoxFragment
                val activity = fragment.requireActivity()
                // The cast to a nullable list is unchecked, so a null target is passed on as null.
                // The dialog cannot be cancelled by back or outside taps.
                CustomDialog.build(MoreGameDialogBinder(target as List<SUDGameInfo>?,
                        fragment)).setMaskColor(ContextCompat.getColor(activity,
                        R.color.black50)).setAlign(
                        CustomDialog.ALIGN.CENTER).setCancelable(false).show(activity)
            }
            17 -> {
                val fragment: LorradorGameBoxFragment = target as LorradorGameBoxFragment
                fragment.showWaitDialog(R.string.setting_logout)
                (fragment.getMvpPresenter() as LorraDorGamePresenter).accLogout()
                (extra as CustomDialog).dismiss()
            }
            18 -> {
                val fragment: LorradorGameCreateRoomFragment = extra as LorradorGameCreateRoomFragment
                // The fragment flag is flipped first and then copied to both views. Going from
                // false to true selects the text and shows the image, and the reverse clears both.
                fragment.usedMagicState = !fragment.usedMagicState
                val selected = fragment.usedMagicState
                val binding = target as LorradorCreateRoomFragmentBinding
                binding.magicUsedTextView.setSelected(selected)
                binding.magicUsedImageView.visible(fragment.usedMagicState)
            }
            19 -> {
                // The pressed text view is marked selected before the menu opens. The same view is
                // passed to the dismiss callback.
                val clickedTextView = extra as DrawableTextView
                clickedTextView.setSelected(true)
                val fragment: LorradorGameRecordFragment = target as LorradorGameRecordFragment
                val activity = fragment.requireActivity()
                val dateMenuTextView = fragment.binding.dateMenuTextView
                // If monthOptions is null, orEmpty gives the binder an empty list. One ObjectRef,
                // created empty, goes to both the menu binder and the dismiss callback, so both
                // share a single holder.
                val yearMonthList = fragment.monthOptions
                val ref = Ref.ObjectRef<Any?>()
                val dialog: CustomDialog = CustomDialog.build(RecordDateMenuBinder(yearMonthList.orEmpty(), ref as Ref.ObjectRef<GiftType?>)).setDialogLifecycleCallback(
                        RoomFunctionDismissCallback(ref as Ref.ObjectRef<Pair<Int, Int>?>, clickedTextView, fragment) as DialogLifecycleCallback<CustomDialog>).setMaskColor(
                        ContextCompat.getColor(activity, R.color.empty)).setAlign(
                        CustomDialog.ALIGN.CENTER).setCancelable(true)
                // Places the menu relative to the fragment's date text view instead of the screen
                // centre set just above. It is shown on the fragment's activity.
                dialog.setAlignBaseViewGravity(dateMenuTextView, 81)
                dialog.show(activity)
            }
        }
    }
}
