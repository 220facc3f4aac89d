// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/** One row of an account's recent sessions: the last message of the session and its unread count. */
final class LocalRecentContact implements RecentContact {
    final String contactId;
    final SessionTypeEnum sessionType;
    LocalMessage last;
    int unreadCount;
    long tag;

    LocalRecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    @Override public String getContactId() { return contactId; }
    @Override public String getFromAccount() { return last.fromAccount; }
    @Override public String getFromNick() { return last.fromNick; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public String getRecentMessageId() { return last.uuid; }
    @Override public MsgTypeEnum getMsgType() { return last.msgType; }
    @Override public MsgStatusEnum getMsgStatus() { return last.status; }
    @Override public void setMsgStatus(MsgStatusEnum status) { last.status = status; }
    @Override public int getUnreadCount() { return unreadCount; }
    @Override public String getContent() { return last.content; }
    @Override public long getTime() { return last.time; }
    @Override public MsgAttachment getAttachment() { return last.attachment; }
    @Override public long getTag() { return tag; }
    @Override public void setTag(long tag) { this.tag = tag; }
}
