/*
 * Shows the four microphone seat layouts (5, 10, 15 and 20 seats) as a list in a bottom sheet for
 * the given room, marks the one the room uses now, and wires up the save button. The seat-style
 * model is built from the room info on every bind. The list adapter and the save listener are both
 * given the same model and the same selection holder, so a choice made in the list can reach the
 * save click.
 */
package com.elronor.wego_frame.activity

import android.view.View
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import app.binding2.SelectRoomTypeDialogBinding
import app.roomtype.RoomTypeAdapter2
import app.roomtype.RoomTypeItem
import com.elronor.wego_core.frame.bean.MicroSeatStylePreloadModel
import com.elronor.wego_core.frame.bean.MicrophoneSeatsType
import com.elronor.wego_core.frame.bean.RoomInfo
import com.calvenor.android.R
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.StringUtils

class SeatTypeDialogBinder(private val roomInfo: RoomInfo, private val activity: RoomFrameEditActivity) :
    OnBindView<BottomDialog>(R.layout.dialog_layout_select_room_type) {

    override fun onBind(dialog: BottomDialog, v: View) {
        // Built fresh from roomInfo on each bind; its currentMicroSeatType sets each item's
        // checked flag, the adapter's starting index and the initial scroll.
        val model = MicroSeatStylePreloadModel.init(roomInfo)
        // Each item pairs an icon, the label read from the type's string resource, whether it is
        // the current type, and the type itself. The list order also fixes the adapter positions.
        val itemList = listOf(
            RoomTypeItem(
                R.drawable.ic_small_micro_type_5,
                StringUtils.getString(MicrophoneSeatsType.SeatsOf5.stringResID),
                model.currentMicroSeatType == MicrophoneSeatsType.SeatsOf5,
                MicrophoneSeatsType.SeatsOf5
            ),
            RoomTypeItem(
                R.drawable.ic_small_micro_type_10,
                StringUtils.getString(MicrophoneSeatsType.SeatsOf10.stringResID),
                model.currentMicroSeatType == MicrophoneSeatsType.SeatsOf10,
                MicrophoneSeatsType.SeatsOf10
            ),
            RoomTypeItem(
                R.drawable.ic_small_micro_type_15,
                StringUtils.getString(MicrophoneSeatsType.SeatsOf15.stringResID),
                model.currentMicroSeatType == MicrophoneSeatsType.SeatsOf15,
                MicrophoneSeatsType.SeatsOf15
            ),
            RoomTypeItem(
                R.drawable.ic_small_micro_type_20,
                StringUtils.getString(MicrophoneSeatsType.SeatsOf20.stringResID),
                model.currentMicroSeatType == MicrophoneSeatsType.SeatsOf20,
                MicrophoneSeatsType.SeatsOf20
            )
        )
        // Empty holder shared by the list's select listener and the save listener. It stays null
        // until some code sets it, so the save click can see null if nothing was picked.
        val selectType: Ref.ObjectRef<RoomTypeItem?> = Ref.ObjectRef<RoomTypeItem?>()
        val binding = SelectRoomTypeDialogBinding.bind(v)
        val adapter = RoomTypeAdapter2(model.currentMicroSeatType.index, itemList, MicroSeatSelectListener(binding, model, selectType))
        binding.roomTypeRecyclerView.apply {
            this.adapter = adapter
            // The type's index is used as a list position, so each type's index must equal its
            // place in itemList (5-seat first) for this scroll to land on the current type.
            this.scrollToPosition(model.currentMicroSeatType.index)
        }
        binding.saveSelectRoomTypeTextView.setOnClickListener(androidx.appcompat.app.DialogConfirmClickListener(selectType, dialog, model, activity, 1))
    }

}
