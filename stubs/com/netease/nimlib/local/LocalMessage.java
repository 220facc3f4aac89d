// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.Map;
import java.util.UUID;

/** One message as one account's store holds it: sessionId is the peer, direct is seen from the owner. */
public final class LocalMessage implements IMMessage {
    String uuid = UUID.randomUUID().toString();
    String sessionId;
    final SessionTypeEnum sessionType;
    String fromAccount;
    String fromNick;
    final MsgTypeEnum msgType;
    MsgStatusEnum status = MsgStatusEnum.sending;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    String content;
    public long time = System.currentTimeMillis();
    MsgAttachment attachment;
    Map<String, Object> localExtension;
    Map<String, Object> remoteExtension;
    boolean remoteRead;

    public LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.attachment = attachment;
    }

    /** The copy the peer's store receives. */
    LocalMessage incomingCopy(MsgAttachment peerAttachment) {
        // The copy's session becomes the sender's account for any sessionType, whereas in the NIM
        // SDK a team message keeps the team id as its session for every member.
        LocalMessage copy = new LocalMessage(fromAccount, sessionType, msgType, peerAttachment);
        copy.uuid = uuid;
        copy.fromAccount = fromAccount;
        copy.fromNick = fromNick;
        copy.status = MsgStatusEnum.unread;
        copy.direct = MsgDirectionEnum.In;
        copy.content = content;
        copy.time = time;
        // Both stores share one remoteExtension map, so a change to either shows in both, whereas
        // an NIM SDK receiver gets a message rebuilt from the network.
        copy.remoteExtension = remoteExtension;
        return copy;
    }

    @Override public String getUuid() { return uuid; }
    @Override public String getSessionId() { return sessionId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public String getFromAccount() { return fromAccount; }
    @Override public String getFromNick() { return fromNick; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public MsgStatusEnum getStatus() { return status; }
    @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
    @Override public MsgDirectionEnum getDirect() { return direct; }
    @Override public String getContent() { return content; }
    @Override public void setContent(String content) { this.content = content; }
    @Override public long getTime() { return time; }
    @Override public MsgAttachment getAttachment() { return attachment; }
    @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
    @Override public Map<String, Object> getLocalExtension() { return localExtension; }
    @Override public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }
    @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    @Override public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }
    @Override public boolean isRemoteRead() { return remoteRead; }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }
}
