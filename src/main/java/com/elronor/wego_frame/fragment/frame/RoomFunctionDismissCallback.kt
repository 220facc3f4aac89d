/*
 * Runs a deferred action when a dialog closes. It uses mode to decide how to read three untyped
 * slots (holder, ref, target) that the caller filled in while the dialog was open. The caller
 * keeps its own reference to a Ref box and writes the user's choice into it; this callback reads
 * that box only on dismiss, so the choice must be stored before the dialog closes. Mode 0 opens a
 * room feature picked from a function menu, modes 1 and 2 share an agency, modes 3 to 5 start or
 * leave a game, and any other mode applies a year-month filter to the game record list. Each slot
 * is cast to the type its mode expects, so mismatched arguments throw ClassCastException at
 * dismiss time.
 */
package com.elronor.wego_frame.fragment.frame

import androidx.core.content.ContextCompat
import android.view.View
import android.view.ViewStub
import app.clicklisteners.ArouterNavigator
import com.dylanc.longan.getString
import com.qualerix.androidx.widget.DrawableTextView
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_component.R
import com.elronor.wego_component.dialogX.album.buildAlbumSelector
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.web.CommonWebPresenter
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.cache.DemoCacheExtension
import com.elronor.wego_core.item.BottomItem
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.lorrador.bean.GameMode
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_frame.dialog.func.AldeViaEnum
import com.elronor.wego_frame.dialog.redpacket.CustomNoticeOnBindView
import com.elronor.wego_frame.widget.gift.effct.gift.EffectsContainerAnim
import com.elronor.wego_frame.widget.music.MusicPlayerView
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.activity.agency.UserAgencyDetailsActivity
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.caltevex.activity.ball.LorradorGameBallCreateActivity
import com.caltevex.activity.create.LorradorGameCreateRoomActivity
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import com.caltevex.fragment.LorradorGameRecordFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

/**
 * @className: RoomFunctionDismissCallback
 * @description: 弹窗关闭回调
 */
class RoomFunctionDismissCallback private constructor(
    val mode: Int,
    val holder: Any,
    val ref: Any,
    val target: Any,
) : DialogLifecycleCallback<BaseDialog>() {

    /**
     * Public entry for the numbered modes. It moves mode from last to first for the private
     * constructor and requires holder to be Serializable.
     */
    constructor(holder: Serializable, ref: Any, target: Any, mode: Int) : this(mode, holder, ref, target)

    // 游戏记录日期筛选
    constructor(
        ref: Ref.ObjectRef<Pair<Int, Int>?>,
        filterBox: DrawableTextView,
        fragment: LorradorGameRecordFragment,
    ) : this(6, filterBox, ref, fragment)

    /**
     * Each branch casts dialog to the type its mode expects before calling super: BottomDialog for
     * mode 0, CustomDialog for the rest. A non-null dialog of another type fails before any action
     * runs, while a null dialog passes the nullable cast.
     */
    override fun onDismiss(dialog: BaseDialog?) {
        when (mode) {
            0 -> {
                super.onDismiss(dialog as BottomDialog?)
                // Nothing happens unless the holder flag is true. The ref box names the chosen
                // menu entry, and a null entry falls through to the empty else.
                val isClick = holder as Ref.BooleanRef
                val function = ref as Ref.ObjectRef<AldeViaEnum?>
                val fragment = target as BaseRoomDetailFragment<*, *>
                if (isClick.element) {
                    when (function.element) {
                        // 房间编辑
                        AldeViaEnum.RoomEditor -> ArouterNavigator.navigate("/frame/activity/room/edit")
                        // 房间黑名单
                        AldeViaEnum.RoomBlack -> ArouterNavigator.navigate("/frame/activity/room/black")
                        // 房间音效 、特效
                        AldeViaEnum.RoomEffects -> fragment._soundEffectsDialog.show()
                        // 房间管理员
                        AldeViaEnum.RoomManager -> ArouterNavigator.navigate("/frame/activity/room/manager")
                        // 房间音乐
                        AldeViaEnum.RoomMusic -> {
                            // A null stub root means the player view has not been inflated yet.
                            // Inflating once and keeping the result on the container lets later
                            // picks skip that step.
                            val musicContainer = fragment._musicPlayerContainer
                            val viewStub = fragment.getRewardStub()
                            LogUtil.d(
                                "MusicPlayerContainer",
                                "startBoxEnterAnim --> isInflated : " + ((viewStub.root as View?) != null)
                            )
                            // 播放器未加载时先加载
                            if ((viewStub.root as View?) == null) {
                                val inflated = (viewStub.viewStub as ViewStub?)?.inflate()
                                // A safe cast is used, so if the inflated view is not a
                                // MusicPlayerView the field stays null and the updateVoiceValue
                                // call below is skipped.
                                musicContainer.musicPlayerView = inflated as? MusicPlayerView
                            }
                            LogUtil.d("MusicPlayerContainer", "updateVoiceValue --> " + (musicContainer.musicPlayerView == null))
                            musicContainer.musicPlayerView?.updateVoiceValue()
                        }
                        // 房间异常清理
                        AldeViaEnum.RoomExceptionCleanup -> (fragment.mvpPresenter as BaseRoomDetailsPresenter<*>).kickIllegalAll()
                        // 房间图片
                        AldeViaEnum.RoomPicture -> {
                            if ((fragment.mvpPresenter as BaseRoomDetailsPresenter<*>).userLevelValid()) {
                                // Builds an uncropped album picker with a 1:1 ratio and two
                                // entries, take photo and local album.
                                val info = buildAlbumSelector(
                                    isCrop = false,
                                    xAspectRatio = 1f,
                                    yAspectRatio = 1f,
                                    arrayOf(
                                        BottomItem(fragment.getString(R.string.take_pic_upload), ItemType.TakePhoto),
                                        BottomItem(fragment.getString(R.string.local_album), ItemType.LocalAlbum)
                                    ),
                                    1
                                )
                                // The crop engine is shared, so its ratio is copied from the
                                // selector before the dialog opens. Here that is 1f by 1f.
                                _imageCropEngine.xAspectRatio = info.xAspectRatio
                                _imageCropEngine.yAspectRatio = info.yAspectRatio
                                // Bottom-centred sheet with a black40 mask that can be cancelled.
                                CustomDialog.show(
                                    MediaBottomDialogBinder(info, fragment, R.layout.dialog_layout_bottom_list, fragment)
                                )
                                    .setMaskColor(ContextCompat.getColor(GlobalConfig.appContext, R.color.black40))
                                    .setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(true)
                            } else {
                                // Builds the same 1:1 uncropped picker with the take-photo and
                                // local-album entries.
                                val info = buildAlbumSelector(
                                    isCrop = false,
                                    xAspectRatio = 1f,
                                    yAspectRatio = 1f,
                                    arrayOf(
                                        BottomItem(fragment.getString(R.string.take_pic_upload), ItemType.TakePhoto),
                                        BottomItem(fragment.getString(R.string.local_album), ItemType.LocalAlbum)
                                    ),
                                    1
                                )
                                // Again copies the selector's 1f by 1f ratio into the shared crop
                                // engine before showing the sheet.
                                _imageCropEngine.xAspectRatio = info.xAspectRatio
                                _imageCropEngine.yAspectRatio = info.yAspectRatio
                                CustomDialog.show(
                                    MediaBottomDialogBinder(info, fragment, R.layout.dialog_layout_bottom_list, fragment)
                                )
                                    .setMaskColor(ContextCompat.getColor(GlobalConfig.appContext, R.color.black40))
                                    .setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(true)
                            }
                        }

                        // Acts only while the gift view exists. When full-screen effects are on, a
                        // non-cancelable notice bound to that view is shown with the value 2, and
                        // no flag is changed here. When they are off, the flag is flipped and
                        // saved at once.
                        AldeViaEnum.ScreenEffect -> {
                            val view = fragment.getGiftLazyView()
                            if (view != null) {
                                if (EffectsContainerAnim.giftFullScreen) {
                                    CustomDialog.show(
                                        DialogContentBinder(
                                            StringUtils.getString(R.string.tip_tips),
                                            StringUtils.getString(R.string.cancel),
                                            StringUtils.getString(R.string.confirm),
                                            view.context.getString(com.elronor.wego_core.R.string.small_screen_play_the_rider_and_gift_effects),
                                            R.layout.dialog_layout_custom_notice,
                                            view,
                                            2
                                        ) as OnBindView<CustomDialog>
                                    ).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
                                } else {
                                    // This branch is only reached when giftFullScreen is false, so
                                    // the flip always sets it to true. That true is what gets
                                    // persisted.
                                    EffectsContainerAnim.giftFullScreen = EffectsContainerAnim.giftFullScreen.not()
                                    DemoCacheExtension.saveGiftEffectsFullScreen(EffectsContainerAnim.giftFullScreen)
                                }
                            }
                        }

                        //房间全局横幅开关
                        AldeViaEnum.RoomBannerSwitch -> {
                            // When the banner switch is on, a non-cancelable notice built with the
                            // value 2 is shown and nothing is saved here. When it is off, it is
                            // saved as on right away.
                            if (DemoCache.getRoomFunBannerSwitch()) {
                                CustomDialog.show(
                                    CustomNoticeOnBindView(
                                        StringUtils.getString(R.string.tip_tips),
                                        StringUtils.getString(R.string.cancel),
                                        StringUtils.getString(R.string.confirm),
                                        StringUtils.getString(com.elronor.wego_core.R.string.room_function_banner_switch_tip),
                                        R.layout.dialog_layout_custom_notice,
                                        2,
                                    )
                                ).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
                            } else {
                                DemoCache.saveRoomFunBannerSwitch(true)
                            }
                        }
                        //房间礼物特效
                        AldeViaEnum.RoomGiftEffectSwitch -> {
                            // Same pattern for the gift-effect switch, with the notice built with
                            // the value 3. An off switch is saved as on directly.
                            if (DemoCache.getRoomFunGiftEffectSwitch()) {
                                CustomDialog.show(
                                    CustomNoticeOnBindView(
                                        StringUtils.getString(R.string.tip_tips),
                                        StringUtils.getString(R.string.cancel),
                                        StringUtils.getString(R.string.confirm),
                                        StringUtils.getString(com.elronor.wego_core.R.string.room_function_gift_effect_switch_tip),
                                        R.layout.dialog_layout_custom_notice,
                                        3,
                                    )
                                ).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
                            } else {
                                DemoCache.saveRoomFunGiftEffectSwitch(true)
                            }
                        }

                        else -> {}
                    }
                }
            }

            // Here holder is an IntRef where 0 means no share. Any other value shares the agency,
            // and the second argument is true for every value except 1. For example, 1 gives false
            // and 2 gives true.
            1 -> {
                super.onDismiss(dialog as CustomDialog?)
                val isClick = holder as Ref.IntRef
                val agency = ref as Agency
                val fragment = target as UserAgencyDetailsActivity
                if (isClick.element != 0) {
                    (fragment.mvpPresenter as UserPresenter)
                        .shareAppToOtherApp(fragment, isClick.element != 1, agency)
                }
            }

            // Same rule as mode 1, but it reads the web activity and its CommonWebPresenter.
            2 -> {
                super.onDismiss(dialog as CustomDialog?)
                val isClick = holder as Ref.IntRef
                val agency = ref as Agency
                val fragment = target as CommonWebViewActivity
                if (isClick.element != 0) {
                    (fragment.mvpPresenter as CommonWebPresenter)
                        .shareAppToOtherApp(fragment, isClick.element != 1, agency)
                }
            }

            // On a true flag, the stored callback receives a launcher built from the activity's
            // game type in Entertainment mode. A null gameInfo throws at the !! operator.
            3 -> {
                super.onDismiss(dialog as CustomDialog?)
                val isClick = holder as Ref.BooleanRef
                // A function type cannot be checked at runtime. The cast only verifies that ref is
                // some one-argument function, so a lambda with a different parameter type fails
                // only when invoked.
                @Suppress("UNCHECKED_CAST")
                val callback = ref as (SUDLauncher) -> Unit
                // This local target shadows the property of the same name for the rest of the
                // branch.
                val target = target as LorradorGameBallCreateActivity
                if (isClick.element) {
                    callback.invoke(SUDLauncher.init(target.gameInfo!!.type, GameMode.Entertainment))
                }
            }

            // In this mode the slots differ from the other branches: ref holds the activity and
            // target holds the uid string. The wait dialog is shown before the request is sent.
            4 -> {
                super.onDismiss(dialog as CustomDialog?)
                val isClick = holder as Ref.BooleanRef
                val fragment = ref as LorradorGameCreateRoomActivity
                val uid = target as String
                if (isClick.element) {
                    fragment.showWaitDialog()
                    (fragment.mvpPresenter as LorraDorGamePresenter).lorradorGameLook(uid)
                }
            }

            // The exit request uses lookRoomId, and a null id is sent as an empty string.
            5 -> {
                super.onDismiss(dialog as CustomDialog?)
                val isClick = holder as Ref.BooleanRef
                val playInfo = ref as SUDGamePlayInfo
                val fragment = target as LorradorGamePrepareActivity
                if (isClick.element) {
                    fragment.showWaitDialog()
                    (fragment.mvpPresenter as LorraDorGamePresenter).lorradorGameCreateExit(playInfo.lookRoomId ?: "")
                }
            }

            else -> {
                // Date filter branch. Here holder is the filter box and ref holds the picked
                // year-month pair, or null.
                super.onDismiss(dialog as CustomDialog?)
                val timeInfo = ref as Ref.ObjectRef<Pair<Int, Int>?>
                val filterBox = holder as DrawableTextView
                // The box is deselected on every close, including when no date was picked.
                filterBox.isSelected = false
                // A null pair means no date was chosen, so the current filter and list stay as
                // they are.
                if (timeInfo.element != null) {
                    val fragment = target as LorradorGameRecordFragment
                    // The list reloads only when the year or the month differs from the current
                    // selection, so picking the same month again does nothing.
                    if (fragment.selectedYear != timeInfo.element?.first || fragment.selectedMonth != timeInfo.element?.second) {
                        fragment.selectedYear = timeInfo.element?.first!!
                        fragment.selectedMonth = timeInfo.element?.second!!
                        // Months below 10 get a leading zero so the label stays two digits. For
                        // example, year Y with month 3 shows Y-03, and month 11 shows Y-11.
                        filterBox.text =
                            if (fragment.selectedMonth < 10) {
                                "${fragment.selectedYear}-0${fragment.selectedMonth}"
                            } else {
                                "${fragment.selectedYear}-${fragment.selectedMonth}"
                            }
                        // The paging cursor is reset to 0 before loading, so the next load starts
                        // from the beginning rather than after the previous filter's last record.
                        fragment.lastRecordId = 0L
                        fragment.onLoadMore()
                    }
                }
            }
        }
    }
}
