/*
 * Keeps one process-wide chat-room session: a cache of recent room messages plus the signalling
 * state shared with the socket layer in ReUsedSocketFactory. Incoming and locally built messages
 * go into the cache, which is held at 60 entries, and are then posted as RoomMsgEvent on the
 * channel event bus. Socket, login and kick-out notices are posted as SocketStateEvent or
 * RoomEvent. registerCallbackListener installs the listener that routes these callbacks, so it has
 * to run before the socket delivers anything. The imRoomConnection flag and the saved mute status
 * link a disconnect to the later reconnect: an unexpected drop saves the mic state and forces
 * mute, and restoreBeforeMuteState puts it back and then clears it.
 */
package com.elronor.wego_core.manager.room;

import com.blankj.utilcode.util.ToastUtils;
import com.lanvovo.core.event.CoreManager;
import com.qualerix.library_utils.log.LogUtil;
import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_core.R;
import com.elronor.wego_core.auth.core.IAuthCore;
import com.elronor.wego_core.frame.bean.RoomAnnouncement;
import com.elronor.wego_core.frame.bean.RoomAttention;
import com.elronor.wego_core.frame.bean.RoomInfo;
import com.elronor.wego_core.frame.bean.RoomQueueMsg;
import com.elronor.wego_core.frame.micro.RoomQueueInfo;
import com.elronor.wego_core.im.attachment.custom.RoomAnnouncementAttachment;
import com.elronor.wego_core.im.attachment.custom.RoomAttentionAttachment;
import com.elronor.wego_core.im.attachment.custom.RoomQueueMsgAttachment;
import com.elronor.wego_core.im.bean.init.RefreshType;
import com.elronor.wego_core.im.bean.member.ImChatRoomMember;
import com.elronor.wego_core.im.bean.member.MemberKicked;
import com.elronor.wego_core.im.bean.member.MemberKickedWrapper;
import com.elronor.wego_core.im.bean.message.AitResult;
import com.elronor.wego_core.im.bean.message.ChatRoomMessage;
import com.elronor.wego_core.im.event.msg.RoomMsgEvent;
import com.elronor.wego_core.im.event.room.RoomEvent;
import com.elronor.wego_core.im.event.socket.SocketStateEvent;
import com.elronor.wego_core.listener.CallBack;
import com.elronor.wego_core.manager.rtc.bean.RtcRole;
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager;
import com.elronor.wego_core.manager.rtc.controller.StatusManager;
import com.elronor.wego_core.moshi.manager.MoshiKit;
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_core.user.core.IUserCore;
import com.elronor.wego_framework.im.listener.ImCallback;
import com.elronor.wego_framework.im.listener.ImNoticeMsgListener;
import com.elronor.wego_framework.parse.Json;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import com.drake.channel.ChannelKt;

/**
 * Description: Im业务控制管理类（信令级别的控制）
 */
public final class IMNetEaseManager {

    /**
     * Single shared instance, created lazily by get(). It is volatile so that a thread which sees
     * it non-null also sees it fully constructed.
     */
    private static volatile IMNetEaseManager sManager;
    private static final Object SYNC_OBJECT = new Object();

    //把聊天消息接收并在此缓存，缓存60条数据
    public static final int MESSAGE_COUNT_LOCAL_LIMIT = 60;

    /**
     * True while the IM room link counts as up. The disconnect callback acts only when this is
     * true and then sets it false, so repeated disconnect callbacks save and force mute only once.
     * joinAvRoom and restoreBeforeMuteState set it back to true.
     */
    private boolean imRoomConnection = true;
    /**
     * Recent room messages in arrival order, with the oldest at index 0. Copy-on-write lets the UI
     * iterate the list while socket callbacks add to it, because each iterator works on a
     * snapshot.
     */
    private final CopyOnWriteArrayList<ChatRoomMessage> messages = new CopyOnWriteArrayList<>();
    /**
     * Mic status read from the RTC engine just before a forced mute on an unexpected disconnect,
     * where 0 means nothing is saved. restoreMuteStatus treats 1 and 3 as muted and -1 and 2 as
     * unmuted.
     */
    private int beforeDisConnectionMuteStatus;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating an
     * instance.
     */
    public static IMNetEaseManager get() {
        if (sManager == null) {
            synchronized (SYNC_OBJECT) {
                if (sManager == null) {
                    sManager = new IMNetEaseManager();
                }
            }
        }
        return sManager;
    }

    /**
     * 把消息写入到队列
     */
    public void addCacheMessage(ChatRoomMessage message) {
        // Only appends and never trims, so callers that use it directly (tips, announcement,
        // attention state) can push the size past the limit until a later trim.
        messages.add(message);
    }

    /**
     * 收到音视频房间的消息，并分发给监听者
     */
    public void addMessages(ChatRoomMessage message) {
        // Order matters here: cache, then trim, then post. A listener that reads getCacheMessages
        // while handling the event already finds this message there.
        addCacheMessage(message);

        limitMessageMaxCount();

        noticeReceiverMessage(message);
    }

    /**
     * Used for messages built on the device, such as the enter-room welcome. It takes the same
     * cache and trim steps as addMessages.
     */
    public void addMessagesImmediately(ChatRoomMessage message) {
        addCacheMessage(message);

        limitMessageMaxCount();

        noticeReceiverMessageImmediately(message);
    }

    /**
     * 清楚内存消息缓存
     */
    public void clear() {
        // Also drops any saved pre-disconnect mute status, so a later reconnect cannot restore a
        // mic state left over from an earlier room.
        messages.clear();

        resetBeforeDisConnectionMuteStatus();
    }

    /**
     * 下麦
     */
    public void downMicroPhoneBySdk(int index, final CallBack<String> callBack) {
        // Asks the server over the socket to free mic slot index. When callBack is not null it
        // gets either a fixed success text or the failure code with the server's error text
        // appended.
        ReUsedSocketFactory.pollQueue(index, new ImCallback<String>() {
            @Override
            public void onResponse(String data) {
                if (callBack != null) {
                    callBack.onSuccess("下麦成功");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callBack != null) {
                    callBack.onFail(code, "下麦失败:" + error);
                }
            }
        });
    }

    /**
     * 返回IM房间的消息内存缓存
     */
    public List<ChatRoomMessage> getCacheMessages() {
        // Returns the live cache list itself, so a caller that changes it changes the cache.
        return messages;
    }

    /**
     * 进入房间在IM端插入公屏消息
     */
    public void insertCurrentUserEnterRoomMsg(ImChatRoomMember imChatRoomMember) {
        // Both the owner member and the current room info are required, because the owner's nick
        // fills the welcome text and the owner goes into the AitResult. If either is missing,
        // nothing is inserted.
        final ImChatRoomMember roomOwner = AvRoomDataManager.get().getOwnerMember();
        if (roomOwner == null) {
            return;
        }

        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }

        // The welcome is only cached and posted to local listeners; it is never sent through the
        // socket.
        ChatRoomMessage enterMessage = new ChatRoomMessage();
        enterMessage.setRoute("sendTextReport");
        enterMessage.setRoomId(String.valueOf(roomInfo.getRoomId()));
        enterMessage.setImChatRoomMember(imChatRoomMember); // 进入的人

        String content;
        content = StringUtils.getString(R.string.welcome_to_the_room_do_not_hesitate_to_grab_the_mic_and_follow_us, roomOwner.getNick());

        AitResult aitResult = AitResult.init(roomOwner);

        enterMessage.setContent(content);
        enterMessage.setAitResult(aitResult);

        addMessagesImmediately(enterMessage);
    }

    /**
     * 邀请用户上麦
     */
    public void inviteMicroPhoneBySdk(long micUid, int index) {
        RoomInfo roomInfo = AvRoomDataManager.get().getRoomInfo();
        if (roomInfo == null) {
            return;
        }

        boolean isOnMic = AvRoomDataManager.get().isOnMic(micUid);
        // A user who is already on a mic can only be invited again by the room owner or an admin;
        // for anyone else the call is silently dropped.
        if (isOnMic && !AvRoomDataManager.get().isRoomOwner() && !AvRoomDataManager.get().isRoomAdmin()) {
            return;
        }

        //不带上麦模式
        if (index == Integer.MIN_VALUE) {
            // This check runs after the room and on-mic checks, so a MIN_VALUE index still passes
            // through those checks but sends nothing.
            return;
        }

        // The attachment carries the inviter's nick (the app name when the login user info is
        // null), the invited uid, the seat index and the operator uid. It goes out as a custom
        // socket message to the current room id.
        RoomQueueMsgAttachment attachment = new RoomQueueMsgAttachment(8, 81);
        RoomQueueMsg roomQueueMsg = new RoomQueueMsg();
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).syncLoginUserInfo();
        if (userInfo != null) {
            roomQueueMsg.setInviteNick(userInfo.getNick());
        } else {
            roomQueueMsg.setInviteNick(StringUtils.getString(R.string.app_name));
        }
        roomQueueMsg.setUid(micUid);
        roomQueueMsg.setMicPosition(index);
        roomQueueMsg.setOperatorUid(CoreManager.getCore(IAuthCore.class).getCurrentUid());
        attachment.setRoomQueueMsg(roomQueueMsg);
        ChatRoomMessage msg = new ChatRoomMessage();
        msg.setRoomId(String.valueOf(roomInfo.getRoomId()));
        msg.setAttachment(attachment);
        ReUsedSocketFactory.sendCustomMessage(String.valueOf(roomInfo.getRoomId()), msg);
    }

    public boolean isImRoomConnection() {
        return imRoomConnection;
    }

    /**
     * RTC操作会调用此方法
     */
    public void joinAvRoom() {
        LogUtil.i("joinAvRoom");
        RoomInfo roomInfo = AvRoomDataManager.get().getRoomInfo();
        if (roomInfo == null) {
            LogUtil.e("room_log--->IM", "joinAvRoom curRoomInfo is null");
            return;
        }

        LogUtil.i("joinAvRoom valid. roomInfo: " + roomInfo);
        // In the room over the IM and the RTC channel: taking a seat may now make this user a speaker.
        imRoomConnection = true;

        AvRoomDataManager.get().setBanSendMsg(roomInfo.isBanned());  //校正公屏禁言状态
        AvRoomDataManager.get().setStartPlayFull(true);
        // Both room flags are set before the enter event is posted, so subscribers to
        // enterWithOpenRoom already see the corrected ban state.
        ChannelKt.sendEvent(RoomEvent.enterWithOpenRoom(roomInfo), null);
    }

    /**
     * 加入频道成功：切换RTC平台时重新设置角色及远端静音，否则进入房间
     */
    public void joinChannelSuccess() {
        // On an RTC platform switch the user is already in the room, so only the new engine is
        // configured. The first role argument is 1 for a non-audio room and 0 for an audio room.
        // The role is anchor when the owner is on mic and audience otherwise. Remote mute is then
        // reapplied, and the switch flag is cleared so the next join goes through joinAvRoom.
        if (RtcEngineManager.get().isSwitchRtcPlatform()) {
            // 设置角色
            RtcEngineManager.get().setRole(!AvRoomDataManager.get().isAudioRoom() ? 1 : 0
                    , AvRoomDataManager.get().isOwnerOnMic() ? RtcRole.getAnchor() : RtcRole.getAudience());
            // 设置远端静音
            RtcEngineManager.get().setRemoteMute(StatusManager.isRemoteMute());
            RtcEngineManager.get().setSwitchRtcPlatform(false);
        } else {
            joinAvRoom();
        }
    }

    /**
     * 注册监听
     */
    public void registerCallbackListener() {
        // Run this before the socket starts delivering notices; until then, disconnects, login
        // errors and pushed messages are not routed here.
        registerInComingRoomMessage();
    }

    /**
     * 重置状态
     */
    public void resetBeforeDisConnectionMuteStatus() {
        beforeDisConnectionMuteStatus = 0;
    }

    /**
     * 确保重连成功后才会还原状态
     */
    public void restoreBeforeMuteState(List<Pair<Integer, RefreshType>> refreshTypes) {
        LogUtil.i("room_log--->IM", "onReconnection success");
        imRoomConnection = true;
        LogUtil.i("room_log--->IM", "beforeDisConnectionMuteStatus(0:默认状态,1:断网前静音,-1:断网前非静音) = " + beforeDisConnectionMuteStatus);
        // Restores only when a status was saved and the current user still holds a mic seat.
        // Example: saved -1 while on mic, with the seat neither muted nor locked, unmutes the
        // engine; saved 0 changes nothing. The reset below runs in every case, so a saved status
        // is used once.
        if (beforeDisConnectionMuteStatus != 0) {
            if (AvRoomDataManager.get().isOnMic(CoreManager.getCore(IAuthCore.class).getCurrentUid())) {
                restoreMuteStatus();
            }
        }
        resetBeforeDisConnectionMuteStatus();
        // Posted after the mute state is settled, carrying the refresh types for subscribers.
        ChannelKt.sendEvent(RoomEvent.enterWithReconnectRoom(refreshTypes), null);
    }

    /**
     * 发送房间主播关注状态消息 (主播关注状态, 对应右上角是否显示分享按钮)
     *
     * @param isAllowShare true: 开启分享
     */
    public void sendRoomOwnerAttentionStateMessage(boolean isAllowShare) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // The same constant is passed for both attachment arguments. The message stays on the
        // device: it is cached and posted but not sent through the socket.
        RoomAttentionAttachment roomAttentionAttachment = new RoomAttentionAttachment(100032, 100032);

        RoomAttention roomAttention = new RoomAttention();
        // Example: the owner always gets the share button; the owner's admin gets it only when
        // isAllowShare is true; every other user gets false.
        roomAttention.setShowShare(AvRoomDataManager.get().isRoomOwner() || //主播
                (AvRoomDataManager.get().isOwnerAdmin() && isAllowShare)); //主播助理(主播有设置允许分享才显示分享按钮)
        roomAttention.setOperateUid(roomInfo.getUid());
        roomAttentionAttachment.setRoomAttention(roomAttention);

        ChatRoomMessage annMsg = new ChatRoomMessage();
        annMsg.setRoute("sendMessageReport");
        annMsg.setRoomId(String.valueOf(roomInfo.getRoomId()));
        annMsg.setAttachment(roomAttentionAttachment);

        addCacheMessage(annMsg);
        noticeReceiverMessageImmediately(annMsg);

        AvRoomDataManager.get().setSendRoomAttentionState(true);
    }

    /**
     * 告知房间文明提示
     */
    public void sendRoomWarningTips() {
        // The send-room-rule flag makes tips and announcement go in once per room state. The flag
        // is set only after both are queued, and the tip is cached and posted first, so listeners
        // receive it before the announcement.
        if (AvRoomDataManager.get().isSendRoomRule()) {
            return;
        }
        // 注意：以下先后顺序切勿随意调换
        sendNotifyTipsMessageContent();
        sendRoomAnnouncementContentMessage();
        AvRoomDataManager.get().setSendRoomRule(true);
    }

    public void setImRoomConnection(boolean imConnection) {
        imRoomConnection = imConnection;
    }

    /**
     * 限制缓存的消息总数
     */
    private void limitMessageMaxCount() {
        //防止消息缓存太多
        if (messages.size() > MESSAGE_COUNT_LOCAL_LIMIT) {
            // Removes only the oldest entry on each call. That holds the size at 60 when every add
            // is followed by one trim: 60 cached, one added gives 61, index 0 is removed, back to
            // 60.
            messages.remove(0);
        }
    }

    private void noticeImConnectLoginError(int code, String msg) {
        // Carries the server's code and message along with the reconnect-login failure.
        ChannelKt.sendEvent(SocketStateEvent.init("IM_RECONNECT_LOGIN_FAIL", code, msg), null);
    }

    private void noticeImConnectLoginSuccess() {
        ChannelKt.sendEvent(SocketStateEvent.init("IM_RECONNECT_LOGIN_SUCCESS"), null);
    }

    private void noticeImReconnectionLogin() {
        LogUtil.e("room_log--->IM", "processImReconnectLogin >> Im 重连中...");
        ChannelKt.sendEvent(SocketStateEvent.init("IM_RECONNECT_LOGIN"), null);
    }

    private void noticeKickOutChatMember(MemberKickedWrapper memberKickedWrapper) {
        ChannelKt.sendEvent(RoomEvent.kickOut(memberKickedWrapper, null), null);
    }

    /**
     * 分发收到的消息
     */
    private void noticeReceiverMessage(ChatRoomMessage msg) {
        ChannelKt.sendEvent(RoomMsgEvent.init(msg), null);
    }

    private void noticeReceiverMessageImmediately(ChatRoomMessage msg) {
        ChannelKt.sendEvent(RoomMsgEvent.init(msg), null);
    }

    private void noticeSocketConnectError() {
        ChannelKt.sendEvent(SocketStateEvent.init("SOCKET_IM_CONNECT_LOGIN_ERROR"), null);
    }

    private void noticeSocketConnectStart() {
        LogUtil.d("room_log--->IM", "processImConnectLoginStart >> Socket Im 开始重连");
        ChannelKt.sendEvent(SocketStateEvent.init("SOCKET_IM_CONNECT_LOGIN_START"), null);
    }

    private void noticeSocketConnectSuccess() {
        LogUtil.d("room_log--->IM", "processImConnectLoginSuccess >> Socket Im 重连成功");
        ChannelKt.sendEvent(SocketStateEvent.init("SOCKET_IM_CONNECT_LOGIN_SUCCESS"), null);
    }

    /**
     * 被踢下线
     *
     * @param kicked 被踢信息
     */
    private void onKickOffLogin(MemberKicked kicked) {
        LogUtil.i("IMNetEaseManager", "IMNetEaseManager.onKickOffLogin");
        // Listeners hear about the kick before the room data is released, the user is logged out
        // and the socket is destroyed.
        noticeKickOutChatMember(MemberKickedWrapper.init(kicked, false, false));
        AvRoomDataManager.get().release();
        CoreManager.getCore(IAuthCore.class).logout();
        ReUsedSocketFactory.destroy();
    }

    /**
     * 注册消息来电回调监听
     */
    private void registerInComingRoomMessage() {
        ReUsedSocketFactory.setImNoticeMsgListener(new ImNoticeMsgListener() {
            @Override
            public Json buildHeartBeatReqData(Json json) {
                RoomInfo roomInfo = AvRoomDataManager.get().getRoomInfo();
                // Each heartbeat carries the room id and the room's uid, or empty strings when no
                // room is loaded, plus the logged-in uid.
                json.set("room_id", roomInfo != null ? String.valueOf(roomInfo.getRoomId()) : "");
                json.set("roomUid", roomInfo != null ? String.valueOf(roomInfo.getUid()) : "");
                json.set("uid", CoreManager.getCore(IAuthCore.class).getCurrentUid());
                return json;
            }

            @Override
            public void onDisConnectImLoginSuccess() {
                // Login success after a disconnect is announced only when no current room is
                // loaded.
                if (AvRoomDataManager.get().getCurrentRoomInfo() == null) {
                    noticeImConnectLoginSuccess();
                }
            }

            @Override
            public void onDisConnection(boolean isCloseSelf) {
                if (imRoomConnection) {
                    imRoomConnection = false;
                    // 非主动断开时保存当前静音状态并强制静音
                    if (!isCloseSelf) {
                        saveCurrMuteStatusAndForceMute();
                        LogUtil.i("room_log--->IM", "isCloseSelf onDisConnection");
                    } else {
                        LogUtil.i("room_log--->IM", "onDisConnection");
                    }
                }
            }

            @Override
            public void onDisReconnectImLogin() {
                noticeImReconnectionLogin();
            }

            @Override
            public void onLoginError(int code, String error) {
                // 100100 and 100101 go through onKickOffLogin and then reach the toast. 100202
                // posts only the kick-out event and returns before the toast. Any other code posts
                // a login error only when no room is current, and still shows the error text.
                switch (code) {
                    case 100100:
                    case 100101: //被踢下线
                        onKickOffLogin(MemberKicked.init(code, error));
                        break;
                    case 100202: //被踢出房间
                        MemberKicked kicked = MemberKicked.init(code, error);
                        MemberKickedWrapper memberKickedWrapper = MemberKickedWrapper.init(kicked, false, false);
                        noticeKickOutChatMember(memberKickedWrapper);
                        return;
                    default:
                        if (AvRoomDataManager.get().getCurrentRoomInfo() == null) {
                            noticeImConnectLoginError(code, error);
                        }
                        break;
                }
                ToastUtils.showShort(error);
            }

            @Override
            public void onNotice(Json item) {
                IMNetEaseManagerKt.dealChatMessage(item);
            }

            @Override
            public void onSocketConnectError(Exception exception) {
                // Socket connect errors are surfaced only when no current room is loaded.
                if (AvRoomDataManager.get().getCurrentRoomInfo() == null) {
                    noticeSocketConnectError();
                }
            }

            @Override
            public void onSocketConnectStart(long reconnectTime) {
                noticeSocketConnectStart();
            }

            @Override
            public void onSocketConnectSuccess() {
                noticeSocketConnectSuccess();
            }

            @Override
            public Object parseCallbackMessage(String content, Type type) {
                // Socket callback payloads are deserialized with Moshi into whatever type the
                // caller asks for.
                return MoshiKit.fromJson(type, content);
            }
        });
    }

    /**
     * 重连成功后：还原到断网前的状态(在麦状态)
     */
    private void restoreMuteStatus() {
        // Returns without changes when room data or the user's own seat is missing, or when the
        // seat is muted or locked, so the seat state takes precedence over the saved status.
        RoomInfo roomInfo = AvRoomDataManager.get().getRoomInfo();
        if (roomInfo == null) {
            return;
        }

        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoMyself();
        if (roomQueueInfo == null) {
            return;
        }

        if (roomQueueInfo.getMicInfo().isMicMute() || roomQueueInfo.getMicInfo().isMicLock()) {
            return;
        }

        LogUtil.i("room_log--->IM", "restoreMuteStatus ---> isMicMute = false, isMicLock = false");

        // 2 takes the same branch as -1 and 3 the same as 1. Any other value, including 0, leaves
        // the engine unchanged.
        switch (beforeDisConnectionMuteStatus) {
            case -1: //断网前非静音
            case 2:
                RtcEngineManager.get().setMute(0, false);
                break;
            case 1: //断网前静音
            case 3:
                RtcEngineManager.get().setMute(0, true);
                break;
            default:
                break;
        }
    }

    /**
     * 保存当前断网前麦克风状态并且转为静音
     */
    private void saveCurrMuteStatusAndForceMute() {
        // The status is read before muting, because reading it afterwards would record the forced
        // mute. When no room is loaded the status is still saved but no mute is forced.
        beforeDisConnectionMuteStatus = RtcEngineManager.get().getCurrMuteStatus();
        if (AvRoomDataManager.get().getRoomInfo() != null) {
            RtcEngineManager.get().setMute(0, true);
        }
    }

    /**
     * 发送自定义通知
     */
    private void sendNotifyTipsMessageContent() {
        // A tip that stays on the device, with no room id or attachment: it is cached and posted
        // but not sent over the socket.
        String content = StringUtils.getString(R.string.room_notify_msg);

        ChatRoomMessage msg = new ChatRoomMessage();
        msg.setRoute("ChatRoomTip");
        msg.setContent(content);

        addCacheMessage(msg);
        noticeReceiverMessageImmediately(msg);
    }

    /**
     * 发送房间公告自定义消息
     */
    private void sendRoomAnnouncementContentMessage() {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            return;
        }

        // A null or empty room description is replaced with a default text.
        String content = roomInfo.getRoomDesc();
        if (content == null || content.isEmpty()) {
            content = StringUtils.getString(R.string.chat_and_have_fun_together);
        }
        RoomAnnouncementAttachment attachment = new RoomAnnouncementAttachment(100031, 100031);

        RoomAnnouncement roomAnnouncement = new RoomAnnouncement();
        roomAnnouncement.setAnnouncement(content);
        // Edit rights on the attached announcement go to the room owner or an admin.
        roomAnnouncement.setEditState(AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin());
        attachment.setAnnouncement(roomAnnouncement);

        ChatRoomMessage annMsg = new ChatRoomMessage();
        annMsg.setRoute("sendMessageReport");
        annMsg.setRoomId(String.valueOf(roomInfo.getRoomId()));
        annMsg.setAttachment(attachment);

        addCacheMessage(annMsg);
        noticeReceiverMessageImmediately(annMsg);
    }
}
