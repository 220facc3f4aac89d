/*
 * Shows a lucky-face result as a horizontal list. After the user part is bound, the face
 * attachment's receive info supplies a face id and result indexes. The face definition is then
 * looked up through IFaceCore, and both are handed to a new ChatRoomMessageLuckyFaceAdapter.
 */
package com.elronor.wego_frame.widget.channel.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.face.core.IFaceCore
import com.elronor.wego_core.im.attachment.custom.FaceAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_frame.widget.channel.adapter.ChatRoomMessageLuckyFaceAdapter
import app.binding2.ChatLuckyFaceItemBinding

/**
 * 聊天室消息之幸运表情
 *
 */
class ChatRoomMessageLuckyFaceViewHolder(parent: ViewGroup) :
    UserMessageViewHolder(parent) {
    private val binding3 = ChatLuckyFaceItemBinding.inflate(LayoutInflater.from(parent.context))

    init {
        msgContainer.addView(binding3.rootList)
    }

    override fun bind(chatRoomMessage: ChatRoomMessage) {
        super.bind(chatRoomMessage)
        val attachment = chatRoomMessage.attachment
        // Any missing piece returns before the list is touched: a different attachment class, an
        // absent face attach or receive info, or an id the face core cannot find.
        if (attachment !is FaceAttachment) {
            return
        }
        val faceAttach = attachment._faceAttach ?: return
        val receiveInfo = faceAttach.faceReceiveInfo ?: return
        val resultIndexes = receiveInfo.resultIndexes
        val faceInfo = CoreManager.getCore(IFaceCore::class.java)
            .findFaceInfoById(receiveInfo.faceId) ?: return
        val faceList = binding3.rootList
        // The layout manager and adapter are created fresh on every bind rather than reused.
        faceList.layoutManager =
            LinearLayoutManager(faceList.context, RecyclerView.HORIZONTAL, false)
        (faceList.itemAnimator as? DefaultItemAnimator)?.apply {
            // Turning off change animations keeps item updates from cross-fading.
            supportsChangeAnimations = false
        }
        faceList.adapter = ChatRoomMessageLuckyFaceAdapter(faceInfo, resultIndexes)
        faceList.setHasFixedSize(true)
    }

}
