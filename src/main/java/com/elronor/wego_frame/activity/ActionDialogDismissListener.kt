/*
 * When a CustomDialog closes, reads the user's choice from a kotlin.jvm.internal.Ref holder and
 * acts on the host screen selected by the action code. Each action code fixes two things: which
 * Ref subtype payloadObj must be, and which class activity is cast to. A mismatch in either throws
 * ClassCastException. The Ref is shared with whatever fills it while the dialog is open, and
 * element is read only at dismiss time, so the last value written wins. The results are presenter
 * requests, ARouter navigation, finish(), or a follow-up CustomDialog.
 */
package com.elronor.wego_frame.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_component.web.CommonWebPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.gift.bean.GiftType
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_frame.fragment.frame.DialogContentBinder
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.activity.gift.UserGiftWallEditActivity
import com.elronor.wego_web.activity.BaseWebViewActivity
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity
import com.caltevex.activity.create.LorradorGameCreateRoomActivity
import com.caltevex.activity.details.LorradorGameMiniDetailsActivity
import com.caltevex.activity.ludo.GameLudoHomeActivity
import com.caltevex.activity.ludo.GameLudoRaceCreateActivity
import com.caltevex.activity.ludo.RulesModeDialogBinder
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.caltevex.activity.settle.LorradorGameSettleResultActivity
import com.caltevex.dialog.BalootRulesDialogBinder
import com.caltevex.dialog.LorradorFuncType
import com.caltevex.dialog.LorradorMenuType
import com.caltevex.fragment.LorradorGameBoxFragment
import app.ui.dialog.DialogBindListener as DialogRules
import java.io.Serializable
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.StringUtils

/**
 * payloadObj is an ObjectRef for actions 0, 3, 4, 6, 8, 10, 11 and every unlisted code. It is a
 * BooleanRef for 1, 2, 7, 9, 12, 13 and 14, and an IntRef for 5. activity holds either an Activity
 * or a Fragment, depending on the action.
 */
class ActionDialogDismissListener(val payloadObj: Serializable, val activity: Any,
                                  val action: Int): DialogLifecycleCallback<CustomDialog>() {

    /**
     * Every branch calls super.onDismiss first and only then reads the payload and touches the
     * host.
     */
    override fun onDismiss(dialog: CustomDialog) {
        when (action) {
            0 -> {
                super.onDismiss(dialog)
                // A null element fails the cast to String, so the Ref must hold a string, possibly
                // empty.
                val selectPwd = (payloadObj as Ref.ObjectRef<*>).element as String
                if (selectPwd.isEmpty()) {//close room
                    val activity = activity as RoomFrameActivity
                    // The presenter is told to exit before the fragment is removed and the
                    // activity finishes.
                    activity.mvpPresenter.exitRoomFrame()
                    activity.removeFragment()
                    activity.finish()
                } else {//switch room
                    val activity = activity as RoomFrameActivity
                    // The password is stored on preloadModel before enterRoomSwitch, because that
                    // same model object is what gets passed in.
                    activity.preloadModel.pwd = selectPwd
                    activity.mvpPresenter.enterRoomSwitch(activity.preloadModel)
                }
            }
            1 -> {
                super.onDismiss(dialog)
                // Only true leads to a request. False leaves the room untouched and shows no wait
                // dialog.
                val lockPW: Boolean = (payloadObj as Ref.BooleanRef).element
                if (lockPW) {
                    val activity = activity as RoomFrameEditActivity
                    activity.showWaitDialog()
                    (activity.mvpPresenter as AudioRoomDetailsPresenter).updateRoomPwd("")
                }
            }
            2 -> {
                super.onDismiss(dialog)
                val selectPwd = (payloadObj as Ref.BooleanRef).element
                if (selectPwd) {
                    val fragment = activity as AudioRoomDetailsFragment
                    fragment.showWaitDialog()
                    fragment.mvpPresenter.updateRoomPwd("")
                    // binding!! throws if the fragment's view binding is null. The lock icon is
                    // hidden at once, without waiting for the presenter's answer.
                    val vs = fragment.binding!!
                    vs.roomCoverView._binding.lockImageView.visibility = View.GONE
                }
            }
            3 -> {
                super.onDismiss(dialog)
                // A null element means nothing was picked, and the branch does nothing.
                val giftType: GiftType? = (payloadObj as Ref.ObjectRef<*>).element as GiftType?
                if (giftType != null) {
                    val activity = activity as UserGiftWallEditActivity
                    // Types are compared by value, so re-picking the type already shown causes no
                    // reload.
                    if (activity.currentGiftType.value != giftType.value) {
                        activity.currentGiftType = giftType
                        activity.binding.editTypeTextView.text = activity.getString(giftType .stringRes)
                        // The page resets to 1 before fetching, so the list restarts from its
                        // first page for the new type.
                        activity.pageIndex = 1
                        activity.mvpPresenter.getUserGiftWalls(type = activity.currentGiftType.value,
                            page = activity.pageIndex)
                    }
                }
            }
            4 -> {
                super.onDismiss(dialog)
                // Only ItemType.Invalid reloads the web view; any other element is ignored.
                if ((payloadObj as Ref.ObjectRef<*>).element == ItemType.Invalid) {
                    val webViewActivity = activity as BaseWebViewActivity<*, *>
                    webViewActivity.binding.webView.reload()
                }
            }
            5 -> {
                super.onDismiss(dialog)
                val shareType: Int = (payloadObj as Ref.IntRef).element
                // Example: shareType 0 does nothing, 1 gives shareFlag false, and 2 (or any other
                // non-zero value) gives shareFlag true.
                if (shareType != 0) {
                    val shareFlag = shareType != 1
                    val activity = activity as CommonWebViewActivity
                    (activity.mvpPresenter as CommonWebPresenter).shareAppToOtherApp(activity, shareFlag)
                }
            }
            6 -> {
                super.onDismiss(dialog)
                val element = (payloadObj as Ref.ObjectRef<*>).element
                // TypeInvalid means no choice. It is checked before the cast; any other element
                // must be a LorradorFuncType or the cast throws.
                if (element != LorradorFuncType.TypeInvalid) {
                    val lorradorFuncType = element as LorradorFuncType
                    val activity = activity as BaseLorradorGameCreateRaceActivity
                    when (lorradorFuncType) {
                        // Language, feedback and account entries open ARouter paths with no
                        // extras; only LogoutType stays on this host.
                        LorradorFuncType.LanguageType -> ARouter.getInstance().build("/settings/activity/language").navigation()
                        LorradorFuncType.FeedbackType -> ARouter.getInstance().build("/settings/activity/feedback").navigation()
                        LorradorFuncType.AccountType -> ARouter.getInstance().build("/user/activity/account/security").navigation()
                        LorradorFuncType.LogoutType -> {
                            val message: String = activity.getString(R.string.are_you_sure_to_log_out)
                            val title: String = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
                            val confirm: String = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
                            val cancel: String = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
                            val layoutId = com.elronor.wego_component.R.layout.dialog_layout_custom_notice
                            // Opens a non-cancelable confirm dialog with code 9. The matching
                            // logout flows pass 10 from GameLudoHomeActivity and 11 from
                            // LorradorGameBoxFragment.
                            CustomDialog.show(DialogContentBinder(title, cancel, confirm, message, layoutId, activity, 9) as OnBindView<CustomDialog>)
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                                .setAlign(CustomDialog.ALIGN.CENTER)
                                .setCancelable(false)
                        }
                        else -> {}
                    }
                }
            }
            7 -> {
                super.onDismiss(dialog)
                // True finishes the create screen; false keeps it open.
                val isDisuse = (payloadObj as Ref.BooleanRef).element
                if (isDisuse) {
                    val activity = activity as BaseLorradorGameCreateRaceActivity
                    activity.finish()
                }
            }
            8 -> {
                super.onDismiss(dialog)
                val ref = payloadObj as Ref.ObjectRef<*>
                // The element is read as CharSequence? for the null/empty test, then cast to
                // String. A non-String CharSequence would pass the test and fail the cast.
                val gamePwd = ref.element as CharSequence?
                if (gamePwd.isNullOrEmpty().not()) {
                    val pwd = ref.element!! as String
                    val activity = activity as LorradorGameCreateRoomActivity
                    activity.showWaitDialog()
                    (activity.mvpPresenter as LorraDorGamePresenter).lorradorGameJoin(pwd)
                }
            }
            9 -> {
                super.onDismiss(dialog)
                val isDisuse = (payloadObj as Ref.BooleanRef).element
                if (isDisuse) {
                    val activity = activity as LorradorGameMiniDetailsActivity
                    activity.showWaitDialog()
                    // The current play info from the same activity is handed to the presenter
                    // along with the quit request.
                    activity.mvpPresenter.disuseQuitWatchGame(activity.getSudGamePlayInfo())
                }
            }
            10 -> {
                super.onDismiss(dialog)
                val element = (payloadObj as Ref.ObjectRef<*>).element
                if (element != LorradorMenuType.TypeInvalid) {
                    val lorradorMenuType: LorradorMenuType = element as LorradorMenuType
                    val activity = activity as LorradorGameMiniDetailsActivity
                    when (lorradorMenuType) {
                        LorradorMenuType.RulesType -> {
                            val gameType = activity.getSudGamePlayInfo().gameType
                            // Maps the game type to 1 through 7. Any other type gives -1, which
                            // matches no branch below, so no rules dialog appears.
                            val gameTypeSwitch = when(gameType){
                                GameType.Ball -> 1
                                GameType.Bumper -> 2
                                GameType.Dominoes -> 3
                                GameType.Ludo -> 4
                                GameType.Baloot -> 5
                                GameType.UMO -> 6
                                GameType.Jackaroo -> 7
                                else -> -1
                            }
                            when (gameTypeSwitch) {
                                1 -> {//Ball
                                    // Ball, Bumper, Dominoes, UMO and Jackaroo use DialogRules
                                    // with a layout and a number. Ludo and Baloot use their own
                                    // binders. All of them are cancelable, centered and use the
                                    // black80 mask.
                                    CustomDialog.build(DialogRules(com.calvenor.android.R.layout.dialog_layout_lorrador_game_ball_rules, 7))
                                        .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
                                        .setAlign(CustomDialog.ALIGN.CENTER)
                                        .setCancelable(true).show(activity)
                                }
                                2 -> {//Bumper
                                    CustomDialog.build(DialogRules(com.calvenor.android.R.layout.dialog_layout_lorrador_game_bumper_rules, 9))
                                        .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
                                        .setAlign(CustomDialog.ALIGN.CENTER)
                                        .setCancelable(true).show(activity)
                                }
                                3 -> {//Dominoes
                                    CustomDialog.build(DialogRules(com.calvenor.android.R.layout.dialog_layout_lorrador_game_dominoes_rules, 10))
                                        .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
                                        .setAlign(CustomDialog.ALIGN.CENTER)
                                        .setCancelable(true).show(activity)
                                }
                                4 -> {
                                    CustomDialog.build(RulesModeDialogBinder(activity, 1))
                                        .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
                                        .setAlign(CustomDialog.ALIGN.CENTER)
                                        .setCancelable(true).show(activity)
                                }
                                5 -> {
                                    CustomDialog.build(BalootRulesDialogBinder(activity) as OnBindView<CustomDialog>)
                                        .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
                                        .setAlign(CustomDialog.ALIGN.CENTER)
                                        .setCancelable(true).show(activity)
                                }
                                6 -> {//Umo
                                    CustomDialog.build(DialogRules(com.calvenor.android.R.layout.dialog_layout_lorrador_game_umo_rules, 14))
                                        .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
                                        .setAlign(CustomDialog.ALIGN.CENTER)
                                        .setCancelable(true).show(activity)
                                }
                                7 -> {//Jackaroo
                                    CustomDialog.build(DialogRules(com.calvenor.android.R.layout.dialog_layout_lorrador_game_jackaroo_mode_rules, 12))
                                        .setMaskColor(ContextCompat.getColor(activity, R.color.black80))
                                        .setAlign(CustomDialog.ALIGN.CENTER)
                                        .setCancelable(true).show(activity)
                                }
                            }
                        }
                        // The feedback screen gets isFromLorradorGame = true here; the other hosts
                        // open it through ARouter with no extras.
                        LorradorMenuType.FeedbackType -> ARouter.getInstance().build("/settings/activity/feedback")
                            .withBoolean("isFromLorradorGame", true).navigation()
                        // Leaving the game is delegated entirely to the activity's own
                        // exitLorradorGame.
                        LorradorMenuType.ExitType -> activity.exitLorradorGame()
                        else -> {}
                    }
                }
            }
            11 -> {
                super.onDismiss(dialog)
                val element = (payloadObj as Ref.ObjectRef<*>).element
                if (element != LorradorFuncType.TypeInvalid) {
                    // Same menu handling as action 6, but the host is GameLudoHomeActivity and the
                    // logout dialog gets code 10.
                    val lorradorFuncType = element as LorradorFuncType
                    val activity = activity as GameLudoHomeActivity
                    when (lorradorFuncType) {
                        LorradorFuncType.LanguageType -> ARouter.getInstance().build("/settings/activity/language").navigation()
                        LorradorFuncType.FeedbackType -> ARouter.getInstance().build("/settings/activity/feedback").navigation()
                        LorradorFuncType.AccountType -> ARouter.getInstance().build("/user/activity/account/security").navigation()
                        LorradorFuncType.LogoutType -> {
                            val message: String = activity.getString(R.string.are_you_sure_to_log_out)
                            val title: String = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
                            val confirm: String = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
                            val cancel: String = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
                            val layoutId = com.elronor.wego_component.R.layout.dialog_layout_custom_notice
                            CustomDialog.show(DialogContentBinder(title, cancel, confirm, message, layoutId, activity, 10) as OnBindView<CustomDialog>)
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                                .setAlign(CustomDialog.ALIGN.CENTER)
                                .setCancelable(false)
                        }
                        else -> {}
                    }
                }
            }
            12 -> {
                super.onDismiss(dialog)
                val isDisuse = (payloadObj as Ref.BooleanRef).element
                if (isDisuse) {
                    // True finishes GameLudoRaceCreateActivity; false does nothing.
                    val activity = activity as GameLudoRaceCreateActivity
                    activity.finish()
                }
            }
            13 -> {
                super.onDismiss(dialog)
                val isDisuse = (payloadObj as Ref.BooleanRef).element
                if (isDisuse) {
                    // True finishes LorradorGamePrepareActivity; false does nothing.
                    val activity = activity as LorradorGamePrepareActivity
                    activity.finish()
                }
            }
            14 -> {
                super.onDismiss(dialog)
                val isDisuse = (payloadObj as Ref.BooleanRef).element
                if (isDisuse) {
                    val activity = activity as LorradorGameSettleResultActivity
                    // With no stored game data or play info, the screen just finishes. Otherwise
                    // matching starts again with the same play info in Entertainment mode.
                    val sudGameData = SUDGameDataManager.getSUDGameData()
                    val playInfo = sudGameData?.sudGamePlayInfo
                    if (playInfo == null) {
                        activity.finish()
                    } else {
                        activity.showWaitDialog()
                        // The 2 and null are passed straight to SUDLauncher.init.
                        val launcher = SUDLauncher.init(playInfo, GameMode.Entertainment, 2, null)
                        activity.mvpPresenter.lorradorGameStartMatching(launcher)
                    }
                }
            }
            else -> {
                // Any action outside 0 to 14 lands here and assumes the host is a
                // LorradorGameBoxFragment.
                super.onDismiss(dialog)
                val element = (payloadObj as Ref.ObjectRef<*>).element
                if (element != LorradorFuncType.TypeInvalid) {
                    // Same menu handling as action 6, but the host is a LorradorGameBoxFragment
                    // and the logout dialog gets code 11.
                    val lorradorFuncType = element as LorradorFuncType
                    val fragment = activity as LorradorGameBoxFragment
                    when (lorradorFuncType) {
                        LorradorFuncType.LanguageType -> ARouter.getInstance().build("/settings/activity/language").navigation()
                        LorradorFuncType.FeedbackType -> ARouter.getInstance().build("/settings/activity/feedback").navigation()
                        LorradorFuncType.AccountType -> ARouter.getInstance().build("/user/activity/account/security").navigation()
                        LorradorFuncType.LogoutType -> {
                            // Fragment.getString needs the fragment attached to a context, or it
                            // throws IllegalStateException.
                            val message: String = fragment.getString(R.string.are_you_sure_to_log_out)
                            val title: String = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
                            val confirm: String = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
                            val cancel: String = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
                            val layoutId = com.elronor.wego_component.R.layout.dialog_layout_custom_notice
                            CustomDialog.show(DialogContentBinder(title, cancel, confirm, message, layoutId, fragment, 11) as OnBindView<CustomDialog>)
                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                                .setAlign(CustomDialog.ALIGN.CENTER)
                                .setCancelable(false)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
