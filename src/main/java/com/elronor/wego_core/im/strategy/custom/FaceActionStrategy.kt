/*
 * Passes a face message from the room hall to the face core, along with the face receive info,
 * once every attachment check passes.
 */
package com.elronor.wego_core.im.strategy.custom

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.face.core.IFaceCore
import com.elronor.wego_core.im.attachment.custom.FaceAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers

/**
 * 表情訊息,房間内大厅发送
 *
 */
@Routers(route = ["sendMessageReport"], additional = "9")
class FaceActionStrategy: ImStrategy() {
    override fun direct(chatRoomMessage: ChatRoomMessage) {
        chatRoomMessage.attachment ?: return
        if (chatRoomMessage.attachment.first != 9
        ) {
            return
        }

        // Each step in this chain returns silently on a wrong attachment type, a missing face
        // payload or missing receive info, so the face core is called only with a complete
        // payload.
        val attachment = chatRoomMessage.attachment as? FaceAttachment ?: return
        val faceAttach = attachment._faceAttach ?: return
        val faceReceiveInfo = faceAttach.faceReceiveInfo ?: return
        CoreManager.getCore(IFaceCore::class.java).onReceiveChatRoomMessages(chatRoomMessage, faceReceiveInfo)

    }
}
