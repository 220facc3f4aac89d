/*
 * Mutable holder for one chat-room message: room ID, sender uid, text, route, the sender's member
 * info, an optional custom attachment and three optional result objects. Fields start as null (uid
 * as 0) and are filled through the setters. The two-argument constructor sets only the room and
 * the text. isAitRoomMsg answers from whether aitResult is set, and toString prints every field
 * except chatMemberInResult.
 */
package com.elronor.wego_core.im.bean.message;

import com.elronor.wego_core.im.attachment.base.ImCustomAttachment;
import com.elronor.wego_core.im.bean.member.ImChatRoomMember;

public class ChatRoomMessage {
    /**
     * 消息正文
     */
    private String content;
    private String route;
    /**
     * 房间 ID
     */
    private String roomId;
    /**
     * 消息发送者 uid
     */
    private long uid;
    /**
     * 聊天室成员信息
     */
    private ImChatRoomMember imChatRoomMember;
    /**
     * 自定义消息
     */
    private ImCustomAttachment attachment;
    /**
     * Optional results: each stays null until its setter is called, and while aitResult is null
     * isAitRoomMsg returns false.
     */
    private AitResult aitResult;
    private ImageMsgResult imageMsgResult;
    private ChatMemberInResult chatMemberInResult;

    public ChatRoomMessage() {
    }

    /**
     * Leaves uid at 0 and every other field null.
     */
    public ChatRoomMessage(String roomId, String content) {
        this.roomId = roomId;
        this.content = content;
    }

    public AitResult getAitResult() {
        return aitResult;
    }

    public ImCustomAttachment getAttachment() {
        return attachment;
    }

    public ChatMemberInResult getChatMemberInResult() {
        return chatMemberInResult;
    }

    public String getContent() {
        return content;
    }

    public ImChatRoomMember getImChatRoomMember() {
        return imChatRoomMember;
    }

    public ImageMsgResult getImageMsgResult() {
        return imageMsgResult;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoute() {
        return route;
    }

    public long getUid() {
        return uid;
    }

    /**
     * True as soon as any AitResult object is set, whatever its contents.
     */
    public boolean isAitRoomMsg() {
        return aitResult != null;
    }

    public void setAitResult(AitResult aitResult) {
        this.aitResult = aitResult;
    }

    public void setAttachment(ImCustomAttachment attachment) {
        this.attachment = attachment;
    }

    public void setChatMemberInResult(ChatMemberInResult chatMemberInResult) {
        this.chatMemberInResult = chatMemberInResult;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImChatRoomMember(ImChatRoomMember imChatRoomMember) {
        this.imChatRoomMember = imChatRoomMember;
    }

    public void setImageMsgResult(ImageMsgResult imageMsgResult) {
        this.imageMsgResult = imageMsgResult;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Nested objects are printed through their own toString, and a null reference prints as
        // "null"; chatMemberInResult is not included.
        return "ChatRoomMessage{" +
                "uid='" + uid + '\'' +
                "room_id='" + roomId + '\'' +
                ", content='" + content + '\'' +
                ", route='" + route + '\'' +
                ", imChatRoomMember=" + imChatRoomMember +
                ", attachment=" + attachment +
                ", aitResult='" + aitResult + '\'' +
                ", imageMsgResult='" + imageMsgResult + '\'' +
                '}';
    }
}
