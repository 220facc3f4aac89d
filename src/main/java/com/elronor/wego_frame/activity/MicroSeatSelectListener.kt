/*
 * Tracks a room type choice in a selection dialog. Each tap stores the item in the shared
 * selectedRef and enables the save button only when the item's seat type differs from the current
 * one.
 */
package com.elronor.wego_frame.activity

import com.elronor.wego_core.frame.bean.MicroSeatStylePreloadModel
import app.binding2.SelectRoomTypeDialogBinding
import kotlin.jvm.internal.Ref
import app.roomtype.RoomTypeItem
import app.roomtype.RoomTypeSelectListener

class MicroSeatSelectListener(
    private val holder: SelectRoomTypeDialogBinding,
    private val seatStyle: MicroSeatStylePreloadModel,
    private val selectedRef:  Ref.ObjectRef<RoomTypeItem?>
) : RoomTypeSelectListener {
    override fun onItemClick(item: RoomTypeItem) {
        this.holder.saveSelectRoomTypeTextView.isEnabled = (item.microphoneSeatsType != this.seatStyle.currentMicroSeatType)
        this.selectedRef.element = item
    }
}
