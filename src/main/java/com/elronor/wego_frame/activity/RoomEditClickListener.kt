/*
 * Handles clicks on RoomFrameEditActivity by mode: 0 and 1 open the announcement input, 2 a
 * photo-source bottom list, 3 a text input prefilled from roomNameTextView, 4 a seat-type bottom
 * sheet, and any other value the room password flow. The mode 2 dialog and the password dialogs
 * share Ref holders between their binder and lifecycle callback, so their results are read when
 * the dialog is dismissed rather than returned. Modes 2 and 3 only show a toast while that text is
 * blank.
 */
package com.elronor.wego_frame.activity

import androidx.core.content.ContextCompat
import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_component.dialogX.album.buildAlbumSelector
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_core.R
import com.elronor.wego_core.item.BottomItem
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_framework.constants.GlobalConfig
import kotlin.jvm.internal.Ref
import app.dialog.DialogDismissCallback as BasicLifecycleCallback
import app.dialog.InputDialogBinder
import com.blankj.utilcode.util.ColorUtils

/**
 * Click listener of RoomFrameEditActivity; [mode] selects the item being edited.
 */
class RoomEditClickListener(
    private val activity: RoomFrameEditActivity,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Modes 0 and 1 behave the same.
            0 -> activity.showAnnouncementInputDialog()
            1 -> activity.showAnnouncementInputDialog()
            2 -> {
                // Blank means empty or whitespace only; in that case only a toast appears and no
                // dialog opens.
                val text = activity._binding.roomNameTextView.text
                if (text.isBlank()) {
                    activity.toast(R.string.team_announce_notice)
                } else {
                    // Two entries for the bottom list, camera first and local album second.
                    val items = arrayOf(
                        BottomItem(
                            activity.getString(com.elronor.wego_component.R.string.take_pic_upload),
                            ItemType.TakePhoto
                        ),
                        BottomItem(
                            activity.getString(com.elronor.wego_component.R.string.local_album),
                            ItemType.LocalAlbum
                        ),
                    )
                    // The aspect ratios from the returned info are pushed into the shared
                    // _imageCropEngine before the dialog opens, so a crop started from this picker
                    // uses them.
                    val info = buildAlbumSelector(true, 1.0f, 1.0f, items, 1, false)
                    _imageCropEngine.xAspectRatio = info.xAspectRatio
                    _imageCropEngine.yAspectRatio = info.yAspectRatio
                    // Item picked in the bottom list, read again when the dialog is dismissed
                    val selectedType = Ref.ObjectRef<ItemType?>()
                    // Starting at Invalid means a dismissal without any pick leaves a non-null
                    // value for the callback to read.
                    selectedType.element = ItemType.Invalid
                    val layoutResId = com.elronor.wego_component.R.layout.dialog_layout_bottom_list
                    // selectedType is shared by the binder and DialogDismissCallback; cancelable
                    // lets the list be closed without picking an item.
                    CustomDialog.show(
                        BottomListDialogBinder(selectedType, info, activity, layoutResId, activity)
                    )
                        .setDialogLifecycleCallback(DialogDismissCallback(selectedType, 18))
                        .setMaskColor(
                            ContextCompat.getColor(
                                GlobalConfig.appContext,
                                com.elronor.wego_component.R.color.black40
                            )
                        )
                        .setAlign(CustomDialog.ALIGN.BOTTOM_CENTER)
                        .setCancelable(true)
                }
            }
            3 -> {
                val text = activity._binding.roomNameTextView.text
                if (text.isBlank()) {
                    activity.toast(R.string.team_announce_notice)
                } else {
                    // Copied to a String here to prefill the input dialog.
                    val roomName = activity._binding.roomNameTextView.text.toString()
                    // BasicLifecycleCallback is app.dialog.DialogDismissCallback under an import
                    // alias, a different class from the DialogDismissCallback used in mode 2, and
                    // is cast to the CustomDialog callback type.
                    CustomDialog.show(
                        DialogViewBinder(
                            roomName,
                            com.calvenor.android.R.layout.dialog_layout_counter_input,
                            activity,
                            1
                        )
                    )
                        .setDialogLifecycleCallback(BasicLifecycleCallback(0) as DialogLifecycleCallback<CustomDialog>)
                        .setMaskColor(ColorUtils.getColor(R.color.black80))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(true)
                }
            }
            4 -> {
                // With no current room the click does nothing.
                val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
                if (currentRoomInfo != null) {
                    BottomDialog.show(SeatTypeDialogBinder(currentRoomInfo, activity))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black40))
                        .setCancelable(true)
                }
            }
            else -> {
                val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
                // No room, a null password and an empty one all take the set-password branch; any
                // other value takes the removal branch and fills its prompt.
                val roomPwd: String? = currentRoomInfo?.roomPwd
                if (roomPwd.isNullOrEmpty()) {
                    // No password yet: ask for a new one
                    val confirmed = Ref.BooleanRef()
                    // input starts empty and is cast to Ref.ObjectRef<Any> for InputDialogBinder;
                    // the same object is also given to the dismiss callback below.
                    val input = Ref.ObjectRef<String>()
                    input.element = ""
                    // RoomEditDismissCallback in mode 1 takes its non-zero branch: if confirmed is
                    // true it reads input as the new password, shows the wait dialog and calls
                    // updateRoomPwd.
                    CustomDialog.show(
                        InputDialogBinder(
                            input as Ref.ObjectRef<Any>,
                            confirmed,
                            com.calvenor.android.R.layout.dialog_layout_pwd_settings,
                            2
                        )
                    )
                        .setDialogLifecycleCallback(RoomEditDismissCallback(confirmed, input, activity, 1))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black40))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(true)
                } else {
                    // Password already set: confirm its removal
                    val confirmed = Ref.BooleanRef()
                    // roomPwd is non-empty here and fills the removal prompt of ConfirmDialogBinder
                    // mode 0.
                    CustomDialog.show(
                        ConfirmDialogBinder(
                            activity,
                            roomPwd,
                            confirmed,
                            com.calvenor.android.R.layout.dialog_layout_pwd_remove,
                            0
                        )
                    )
                        .setDialogLifecycleCallback(ActionDialogDismissListener(confirmed, activity, 1))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black40))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(true)
                }
            }
        }
    }
}
