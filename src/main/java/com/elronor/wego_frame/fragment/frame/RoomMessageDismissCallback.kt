/*
 * Saves announcement text from an input dialog once it closes, like RoomMenuDismissCallback action
 * 0, but also passes the chat message and its position to updateRoomAnnouncement2. Work happens
 * only when the confirm flag was set before dismissal.
 */
package com.elronor.wego_frame.fragment.frame

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import kotlin.jvm.internal.Ref

class RoomMessageDismissCallback(
    private val confirmed: Ref.BooleanRef,
    private val selection: Ref.ObjectRef<*>,
    private val fragment: AudioRoomDetailsFragment,
    private val message: ChatRoomMessage,
    private val position: Int
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog) {
        super.onDismiss(dialog)
        //若为确认点击事件，将设置房间介绍
        if (confirmed.element) {
            // The cast throws ClassCastException if the input did not store a String.
            val value = selection.element as String
            //更新房间内容
            fragment.updateRoomAnnouncement2(value, message, position)
        }
    }
}
