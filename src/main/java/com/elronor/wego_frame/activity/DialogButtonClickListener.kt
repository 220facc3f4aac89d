/*
 * Handles the confirm buttons of several CustomDialog popups with one click listener and chooses
 * the action by the integer kind. Each branch casts the untyped owner, data and dialog slots to
 * the types that kind expects, so a caller must pair the kind with matching arguments or the cast
 * throws ClassCastException. Most branches copy input from a dialog binding into an activity,
 * fragment or Ref holder, refresh the screen, then dismiss the dialog. The three constructors only
 * reorder the same four values.
 */
package com.elronor.wego_frame.activity

import android.view.View
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import app.binding2.CounterInputBinding
import app.binding2.PasswordInputDialogBinding
import app.roomtype.RoomTypeItem
import com.elronor.wego_component.databinding.DialogLayoutBottomDatePickerBinding
import com.elronor.wego_component.ext.hideKeyBoard
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.medal.MedalSeatData
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_setting.activity.setting.UserLanguageActivity
import com.elronor.wego_setting.func.DressUpBackpackFragment
import com.elronor.wego_user.activity.info.UserInfoDetailsActivity
import com.elronor.wego_user.activity.medal.UserMedalDetailsActivity
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity
import com.caltevex.activity.settle.LorradorGameSettleResultActivity
import lorrador.binding.JoinInputDialogBinding
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ToastUtils

class DialogButtonClickListener : View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 10 falls through to the join-input
     * branch at the end.
     */
    private val kind: Int
    /**
     * Typed Any? so that the third constructor can carry a value that is not a dialog, as kind 10
     * needs.
     */
    private val dialog: Any?
    private val owner: Any?
    private val data: Any?

    constructor(dialog: CustomDialog?, owner: Any?, data: Any?, kind: Int) {
        this.kind = kind
        this.dialog = dialog
        this.owner = owner
        this.data = data
    }

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val activity = owner as RoomFrameEditActivity
                val seatsItem = data as RoomTypeItem
                // The snapshot is taken before the model is changed, so the before copy still
                // holds the old seat count when updateRoomInfo runs.
                activity._roomInfoEditUIModelBefore = activity._roomInfoEditUIModel.copyNew()
                activity._roomInfoEditUIModel.seatCount = seatsItem.microphoneSeatsType.seatCount
                val type = activity.getString(seatsItem.microphoneSeatsType.stringResID)
                activity._binding.categoryTextView.text = type
                activity.updateRoomInfo()
                (dialog as CustomDialog).dismiss()
            }
            2 -> {
                val binding = owner as CounterInputBinding
                val newTitle = binding.roomNameEditText.text.toString()
                val activity = data as RoomFrameEditActivity
                // Same snapshot-then-edit order as kind 1, applied here to the room name.
                activity._roomInfoEditUIModelBefore = activity._roomInfoEditUIModel.copyNew()
                activity._roomInfoEditUIModel.roomName = newTitle
                activity._binding.roomNameTextView.text = newTitle
                activity.updateRoomInfo()
                (dialog as CustomDialog).dismiss()
            }
            3 -> {
                // The trimmed OTP text goes back to the caller through this shared holder rather
                // than as a return value.
                val output = owner as Ref.ObjectRef<String>
                val binding = data as PasswordInputDialogBinding
                output.element = binding.otpView.text?.trim().toString()
                binding.otpView.hideKeyBoard()
                (dialog as CustomDialog).dismiss()
            }
            4 -> {
                val fragment = owner as BaseRoomDetailFragment<*, *>
                val permission = data as String
                // Opens the permission settings screen for this one permission only.
                XXPermissions.startPermissionActivity(fragment, arrayOf(permission))
                (dialog as CustomDialog).dismiss()
            }
            5 -> {
                val activity = owner as UserLanguageActivity
                val language = data as String
                // The wait dialog is shown before the presenter request starts, so progress is
                // visible while the language update runs.
                activity.showWaitDialog()
                (activity.mvpPresenter as UserSettingsPresenter).updateCurrentLanguage(language)
                (dialog as CustomDialog).dismiss()
            }
            6 -> {
                val fragment = owner as DressUpBackpackFragment
                fragment.showWaitDialog()
                fragment.mvpPresenter.useDressUp(
                    fragment.backpackType,
                    (data as DressUpInfo).getDressUpId().toString()
                )
                (dialog as CustomDialog).dismiss()
            }
            7 -> {
                val binding = owner as DialogLayoutBottomDatePickerBinding
                val year = binding.datePicker.year
                // DatePicker months start at zero, so one is added and single digits get a leading
                // zero; month index 2 becomes "03".
                val month = if (binding.datePicker.month + 1 < 10) {
                    "0${binding.datePicker.month + 1}"
                } else {
                    (binding.datePicker.month + 1).toString()
                }
                val day = binding.datePicker.dayOfMonth
                // Joins the parts as year-month-day with a padded day, so a day of 7 becomes "07"
                // and month and day are always two digits wide.
                val dateStr =
                    year.toString() + "-" + month + "-" + if (day < 10) "0${binding.datePicker.dayOfMonth}" else binding.datePicker.dayOfMonth.toString()
                val activity = data as UserInfoDetailsActivity
                activity.modifyModel.birth = dateStr
                activity.binding.userSettingsBirthTextView.text = dateStr
                (dialog as CustomDialog).dismiss()
            }
            // Unlike the other branches, this one dismisses first and then removes the worn medal
            // from the local list.
            8 -> {
                (dialog as CustomDialog).dismiss()
                val activity = owner as UserMedalDetailsActivity
                val seatData = data as MedalSeatData
                // Matches on the seat's worn medal id; when there is no wear info the id falls
                // back to 0L, so only entries with id 0 are removed.
                val matchedWears = activity.medalWears.filter { it.id == (seatData.medalWearInfo?.id ?: 0L) }
                activity.medalWears.removeAll(matchedWears)
                // Redraws the seats from the shortened list together with the user info.
                activity._topHeaderBinding.medalSeatsView.updateSeats(activity.userInfo, activity.medalWears)
            }
            9 -> {
                val activity = data as BaseLorradorGameCreateRaceActivity
                activity.mvpPresenter.lorradorGameCancelMatching()
                (dialog as CustomDialog).dismiss()
            }
            10 -> {
                val activity = owner as LorradorGameSettleResultActivity
                // In kind 10 the dialog slot holds a LorradorUserInfo rather than a dialog, and
                // nothing is dismissed.
                val lorradorUserInfo = dialog as LorradorUserInfo
                val sudgameData = data as SUDGameData
                activity.gamePlayAgainGameExit(sudgameData, lorradorUserInfo)
            }
            // Unlike kind 2, this branch takes no snapshot and makes no updateRoomInfo call; the
            // title is only stored on the create screen.
            0 -> {
                val binding = owner as CounterInputBinding
                val newTitle = binding.roomNameEditText.text.toString()
                val activity = data as RoomCreateActivity
                activity._binding.roomNameTextView.text = newTitle
                activity.roomTitle = activity._binding.roomNameTextView.text.toString()
                (dialog as CustomDialog).dismiss()
            }
            else -> {
                val binding = owner as JoinInputDialogBinding
                val input = binding.inputEditText.text.toString().trim()
                // Input that is empty or only whitespace shows a toast and returns before
                // dismissing, so the dialog stays open for another try.
                if (input.isEmpty()) {
                    ToastUtils.showShort(R.string.lorrador_game_invite_input_room_id)
                    return
                }
                val output = data as Ref.ObjectRef<String>
                output.element = input
                (dialog as CustomDialog).dismiss()
            }
        }
    }

    /**
     * Accepts any object in the dialog slot, which is how kind 10 passes its LorradorUserInfo.
     */
    constructor(owner: Any?, kind: Int, dialog: Any?, data: Any?) {
        this.kind = kind
        this.owner = owner
        this.dialog = dialog
        this.data = data
    }

    /**
     * Same fields again, in owner, data, dialog, kind order.
     */
    constructor(owner: Any?, data: Any?, dialog: CustomDialog?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.data = data
        this.dialog = dialog
    }

}
