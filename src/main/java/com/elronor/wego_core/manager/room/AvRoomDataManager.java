/*
 * Holds the process-wide state of the voice room the user is currently in: the room info, the
 * user's own and the room owner's member records, the seat map keyed by seat index, per-uid mute
 * flags, a queue of arrival entries, charm values and several UI flags. Callers reach the single
 * instance through get(), fill it with the setters, and query seats by uid, account or index.
 * Owner checks compare against the uid reported by IAuthCore. release() disconnects the IM room,
 * leaves the RTC channel unless reconnecting, and then clear() resets most of this state.
 */
package com.elronor.wego_core.manager.room;

import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.lanvovo.core.event.CoreManager;
import com.qualerix.library_utils.log.LogUtil;
import com.elronor.wego_core.auth.core.IAuthCore;
import com.elronor.wego_core.frame.bean.OnlineMember;
import com.elronor.wego_core.frame.bean.RoomCharmValue;
import com.elronor.wego_core.frame.bean.RoomInfo;
import com.elronor.wego_core.frame.bean.RoomType;
import com.elronor.wego_core.frame.micro.RoomQueueInfo;
import com.elronor.wego_core.im.bean.member.ImChatRoomMember;
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager;
import com.elronor.wego_core.user.bean.UserInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 语音房相关数据管理
 */
public final class AvRoomDataManager {
    // 麦位index=-1,代表房主所在的位置
    public static final int MIC_POSITION_BY_OWNER = -1;

    /**
     * Volatile so that the double-checked locking in get() never hands out a partly constructed
     * instance.
     */
    private static volatile AvRoomDataManager mInstance;
    public boolean mIsNeedOpenMic = true;

    /**
     * Null means no room is set, and most queries below then return false, 0 or null.
     */
    private volatile RoomInfo mCurrentRoomInfo;
    /**
     * The current user's own member record; getCurrentChatMember substitutes an empty object when
     * this is null.
     */
    private volatile ImChatRoomMember mOwnerMember; // 自己的成员信息
    // 全频道在线的 房主对象
    private volatile ImChatRoomMember roomOwnerMember;

    private boolean isStartPlayFull = false; // 房间开始播放全频道礼物的标记
    /**
     * Reset to 0 by clear().
     */
    private volatile long timestamp = 0; // 时间戳，默认0

    /**
     * While true, addMemberComeInfo drops arrival entries instead of queuing them.
     */
    private boolean isMinimize = false; // 是否是最小化语音房页面


    private boolean isRoomMsgChannelExpanded = false; // 是否展开公屏
    /**
     * 麦上成员。 内部包含了麦的数目。 所以直接使用这个值来标记麦的数目
     */
    public volatile SparseArray<RoomQueueInfo> mMicQueueMemberMap = new SparseArray<>();

    /**
     * 房间聊天成员，有新成员进入房间，缓存新成员信息
     */
    private final LinkedList<ImChatRoomMember> mMemberComeMsgList = new LinkedList<>();


    /**
     * 是否已经发送过房间公告
     */
    private boolean sendRoomRule;
    /**
     * Null until setRoomCharmInfo; clear() empties the map the caller passed in and then drops the
     * reference.
     */
    private Map<String, RoomCharmValue> roomCharmInfo;

    /**
     * 记录自己麦克的静音的状态列表（uid,是否静音）
     */
    private final SparseBooleanArray mSelfMicMuteStateMap = new SparseBooleanArray();

    // 麦克位置
    private SparseArray<Point> mMicPointMap;

    // 是否已经发送过房间关注状态
    private boolean sendRoomAttentionState;

    /**
     * 现在房间的在线成员列表
     */
    private volatile List<OnlineMember> onlineMemberList;

    // 是否全体禁言
    private volatile boolean isBanSendMsg;

    /**
     * Lock used only for the lazy creation in get().
     */
    private static final Object SYNC_OBJECT = new Object();

    private AvRoomDataManager() {
    }


    /**
     * The outer null check avoids locking once the instance exists; the inner one stops two
     * threads that both saw null from creating two instances.
     */
    public static AvRoomDataManager get() {
        if (mInstance == null) {
            synchronized (SYNC_OBJECT) {
                if (mInstance == null) {
                    mInstance = new AvRoomDataManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * @param roomType RoomType
     * @return true:房间类型合法 false:房间类型非法
     */
    public boolean isValidRoomType(RoomType roomType) {
        //目前只有语音房是合法的房间类型
        return roomType == RoomType.VOICE;
    }



    /**
     * 设置房间 RoomInfo
     *
     * @param roomInfo RoomInfo
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        mCurrentRoomInfo = roomInfo;
    }


    public RoomInfo getCurrentRoomInfo() {
        return mCurrentRoomInfo;
    }

    /**
     * 自己在房间的 ImChatRoomMember
     *
     * @param member 自己的 ImChatRoomMember
     */
    public void setOwnerMember(ImChatRoomMember member) {
        mOwnerMember = member;
    }


    /**
     * 自己在房间的 ImChatRoomMember
     *
     * @return ImChatRoomMember
     */
    public ImChatRoomMember getOwnerMember() {
        return mOwnerMember;
    }


    /**
     * 自己在房间的 ImChatRoomMember，为空时返回新对象
     *
     * @return ImChatRoomMember
     */
    public ImChatRoomMember getCurrentChatMember() {
        // When no record is stored, a fresh empty member is returned on each call, so changes made
        // to it are not kept here.
        if (getOwnerMember() == null) {
            return new ImChatRoomMember();
        }
        return getOwnerMember();
    }

    /**
     * 查找房间内空闲的麦序位
     */
    public int findMultiMicroFreePosition() {
        // Scans the first seatCount entries in index order (SparseArray keeps keys ascending) and
        // returns the key of the first seat with no member. For example, with micNum 3, keys 0, 1,
        // 2 and seat 1 empty, the result is 1.
        int seatCount = get().getSeatCount();
        SparseArray<RoomQueueInfo> onMicArray = mMicQueueMemberMap;
        // Scanning happens only when the room has seats and the map holds at least that many
        // entries; otherwise the result falls through to -2.
        if (seatCount > 0 && onMicArray != null && seatCount <= onMicArray.size()) {
            for (int i = 0; i < seatCount; i++) {
                int key = onMicArray.keyAt(i);
                RoomQueueInfo onMicItem = onMicArray.valueAt(i);
                if (onMicItem.getChatRoomMember() == null) { //空闲位
                    return key;
                }
            }
        }
        // -2 is distinct from the owner position -1 and from seat keys, so callers can tell "no
        // free seat".
        return -2;// 麦位已满
    }

    /**
     * 获得麦的数目
     *
     * @return 麦的数目
     */
    public int getSeatCount() {
        // With no room set the seat count is 0, which makes findMultiMicroFreePosition return -2.
        if (mCurrentRoomInfo == null) {
            return 0;
        }

        return mCurrentRoomInfo.getMicNum();
    }

    /**
     * 一定在麦上的成员，都需要在micQueueMemberMap 中，并且 ChatRoomMember不为空，
     *
     * @param uid 判断用户是否在上麦
     * @return 是否在麦上
     */
    public boolean isOnMic(long uid) {
        // The uid is compared as its decimal string against each seated member's account.
        return isOnMic(String.valueOf(uid));
    }

    /**
     * 一定在麦上的成员，都需要在 micQueueMemberMap 中，并且 ChatRoomMember不为空，
     *
     * @param account 判断用户是否在上麦
     * @return 是否在麦上
     */
    public boolean isOnMic(String account) {
        // Reads the volatile field once, so the loop works on one map even if the field is
        // reassigned meanwhile.
        SparseArray<RoomQueueInfo> onMicArray = mMicQueueMemberMap;
        for (int i = 0; i < onMicArray.size(); i++) {
            RoomQueueInfo item = onMicArray.valueAt(i);
            if (item != null &&
                    item.getChatRoomMember() != null &&
                    Objects.equals(item.getChatRoomMember().getAccounts(), account)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取RoomQueueInfo
     *
     * @param account String
     * @return RoomQueueInfo
     */
    public RoomQueueInfo getRoomQueueMemberInfoByAccount(String account) {
        // Null or empty accounts return null without scanning.
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        SparseArray<RoomQueueInfo> onMicArray = mMicQueueMemberMap;

        for (int i = 0; i < onMicArray.size(); i++) {
            RoomQueueInfo roomQueueInfo = onMicArray.valueAt(i);
            // Seats with no member are skipped; the first seat whose account string equals the
            // argument wins.
            if (roomQueueInfo.getChatRoomMember() != null) {
                if (Objects.equals(roomQueueInfo.getChatRoomMember().getAccounts(), account)) {
                    return roomQueueInfo;
                }
            }
        }
        return null;
    }



    /**
     * 获取RoomQueueInfo
     *
     * @param uid long
     * @return RoomQueueInfo
     */
    public RoomQueueInfo getRoomQueueMemberInfoByUid(long uid) {
        SparseArray<RoomQueueInfo> onMicArray = mMicQueueMemberMap;

        // A null or empty map yields null directly.
        if (onMicArray == null || onMicArray.size() == 0) {
            return null;
        }

        for (int i = 0; i < onMicArray.size(); i++) {
            RoomQueueInfo roomQueueInfo = onMicArray.valueAt(i);
            ImChatRoomMember chatRoomMember = roomQueueInfo.getChatRoomMember();
            if (chatRoomMember != null) {
                // Unlike the account lookup, this compares the numeric uid of each seated member.
                if (chatRoomMember.getUid() == uid) {
                    return roomQueueInfo;
                }
            }
        }

        return null;
    }

    /**
     * 是否是房主
     *
     * @param uid 要判断的用户id
     * @return 是否是房主
     */
    public boolean isRoomOwner(long uid) {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == uid;
    }

    public boolean isRoomOwner(String uid) {
        // The owner uid is turned into a string before comparing, so "123" matches owner uid 123
        // and a null argument gives false.
        return mCurrentRoomInfo != null && Objects.equals(String.valueOf(mCurrentRoomInfo.getUid()), uid);
    }

    /**
     * 是否房间主
     */
    public boolean isRoomOwner() {
        // The current user's uid comes from IAuthCore.
        return mCurrentRoomInfo != null &&
                mCurrentRoomInfo.getUid() == CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    /**
     * 自己是不是管理员
     *
     * @return Boolean
     */
    public boolean isOwnerAdmin() {
        // False when the user's own member record is not set yet.
        if (mOwnerMember == null) {
            return false;
        }
        return mOwnerMember.isManager();
    }

    /**
     * 自己是不是管理员
     *
     * @return Boolean
     */
    public boolean isRoomAdmin() {
        // Same check as isOwnerAdmin: false without an own member record, otherwise its manager
        // flag.
        if (mOwnerMember == null) {
            return false;
        }
        return mOwnerMember.isManager();
    }



    /**
     * 按照麦位信息，获取麦位状态
     */
    public RoomQueueInfo getRoomQueueMemberInfoByMicPosition(int micPosition){
        // Compares the position with the number of entries, not with the keys; with 5 entries,
        // position 5 gives null, while -1 passes and is looked up as a key, and get returns null
        // for a missing key.
        if(micPosition >= mMicQueueMemberMap.size()){
            return null;
        }
        return mMicQueueMemberMap.get(micPosition);
    }

    /**
     * 自己是否已经在麦上
     *
     * @return true-自己已经在麦上,false-不在麦上
     */
    public boolean isOwnerOnMic() {
        // Goes through isOnMic(long), so the check is by account string.
        return isOnMic(CoreManager.getCore(IAuthCore.class).getCurrentUid());
    }

    /**
     * 获取自己所在的麦位信息
     *
     * @return 自己不在麦上时返回 null
     */
    public RoomQueueInfo getRoomQueueMemberInfoMyself() {
        // Null when the current user has no seat.
        return getRoomQueueMemberInfoByAccount(String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
    }


    public boolean isOwner(long uid) {
        // True only for the uid of the logged-in user.
        return uid == CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    public boolean isOwner(String account) {
        // String form of isOwner; a null account gives false.
        return Objects.equals(account, String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
    }

    /**
     * 设置麦位坐标
     */
    public void setMicPoint(SparseArray<Point> array) {
        mMicPointMap = array;
    }

    public SparseArray<Point> getMicPoint() {
        return mMicPointMap;
    }

    /**
     * 查找对应的麦位
     *
     * @return -1 代表，房主上麦
     */
    public int getMicPosition(long uid) {
        // Looks for a seat first, then falls back to the owner position, and finally to
        // Integer.MIN_VALUE. For example, owner uid 100 seated at key 3 gives 3, unseated gives
        // -1, and an unseated non-owner gives Integer.MIN_VALUE.
        SparseArray<RoomQueueInfo> onMicArray = mMicQueueMemberMap;
        for (int i = 0; i < onMicArray.size(); i++) {
            RoomQueueInfo item = onMicArray.valueAt(i);
            if (item != null && item.getChatRoomMember() != null &&
                    Objects.equals(item.getChatRoomMember().getAccounts(), String.valueOf(uid))) {
                return onMicArray.keyAt(i);
            }
        }
        if (isRoomOwner(uid)) {
            return MIC_POSITION_BY_OWNER;
        }
        return Integer.MIN_VALUE;
    }

    /**
     * 清除房间的全部信息
     */
    private void clear() {
        // Member records and the arrival queue go first, then room info and flags.
        clearMembers();

        mCurrentRoomInfo = null;

        timestamp = 0;

        isMinimize = false;

        // 每次关闭房间都需要重置公屏状态
        isRoomMsgChannelExpanded = false;

        // Emptied in place rather than replaced, so code holding this map reference sees it
        // emptied too.
        if (mMicQueueMemberMap != null) {
            mMicQueueMemberMap.clear();
        }

        if (mSelfMicMuteStateMap != null) {
            mSelfMicMuteStateMap.clear();
        }
        IMNetEaseManager.get().clear();
        // Clearing also empties the list object that was passed to setOnlineMemberList before the
        // reference is dropped.
        if (onlineMemberList != null) {
            onlineMemberList.clear();
            onlineMemberList = null;
        }
        // Resetting these flags lets the attention state and room rule be sent again in the next
        // room.
        setSendRoomAttentionState(false);
        setSendRoomRule(false);
        clearRoomRocket();
        if (roomCharmInfo != null) {
            roomCharmInfo.clear();
            roomCharmInfo = null;
        }
        if (mSelfMicMuteStateMap!=null){
            mSelfMicMuteStateMap.clear();
        }
        isBanSendMsg=false;
    }

    /**
     * Drops both member records and the pending arrival entries.
     */
    private void clearMembers() {
        mOwnerMember = null;
        roomOwnerMember = null;

        if (mMemberComeMsgList != null) {
            mMemberComeMsgList.clear();
        }
    }

    /**
     * 进入房间后，将要播入的数据加入队列
     */
    public void addMemberComeInfo(ImChatRoomMember chatRoomMember) {
        //最小化时，不缓存进入房间消息
        if (isMinimize)
            return;
        // Appends at the tail; getAndRemoveFirstMemberComeInfo polls from the head, so entries
        // come out in arrival order.
        mMemberComeMsgList.offer(chatRoomMember);
    }

    /**
     * 获取播放队列中第一个，并且删除该元素
     */
    public ImChatRoomMember getAndRemoveFirstMemberComeInfo() {
        // Returns null when the queue is empty.
        return mMemberComeMsgList.poll();
    }

    public int getMemberComeSize() {
        return mMemberComeMsgList.size();
    }

    public void setMinimize(boolean isMinimize) {
        this.isMinimize = isMinimize;
    }

    public boolean isMinimize() {
        return isMinimize;
    }

    /**
     * 是否正在房间
     */
    public boolean isCurrRoom(String roomId) {
        // roomId is parsed only when a room is set; a null or non-numeric roomId then throws
        // NumberFormatException.
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getRoomId() == Long.parseLong(roomId);
    }



    /**
     * 是否语音房
     */
    public boolean isAudioRoom() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getType() == RoomType.VOICE;
    }

    public boolean isSendRoomRule() {
        return sendRoomRule;
    }

    public void setSendRoomRule(boolean sendRoomRule) {
        this.sendRoomRule = sendRoomRule;
    }





    /**
     * 释放房间信息
     */
    public void release() {
        // Equivalent to release(false), so the RTC channel is left as well.
        release(false);
    }

    /**
     * 释放房间信息
     */
    public void release(boolean isReconnect) {
        LogUtil.i(TAG,"isReconnect: "+isReconnect);
        // Marks the IM room disconnected and resets its saved mute status before any state is
        // wiped.
        IMNetEaseManager.get().setImRoomConnection(false);
        IMNetEaseManager.get().resetBeforeDisConnectionMuteStatus();
        // On reconnect the RTC channel is kept, so audio is not torn down while the IM side
        // reconnects.
        if(!isReconnect){
            RtcEngineManager.get().leaveChannel();
        }
        // Local state is wiped last, after the IM and RTC steps above.
        clear();
    }

    /**
     * 删除火箭
     */
    public void clearRoomRocket() {
        if (mCurrentRoomInfo != null) {
            mCurrentRoomInfo.clearRoomRocket();
        }
    }

    /**
     * 获取房间魅力值
     */
    public Map<String, RoomCharmValue> getRoomCharmInfo() {
        return roomCharmInfo;
    }

    public RoomCharmValue getRoomCharmInfoItem(String key) {
        // Null when the map is unset, empty or lacks the key.
        if (roomCharmInfo != null && !roomCharmInfo.isEmpty()) {
            return roomCharmInfo.get(key);
        }
        return null;
    }

    public void setRoomCharmInfo(Map<String, RoomCharmValue> roomCharmInfo) {
        this.roomCharmInfo = roomCharmInfo;
    }

    public boolean isSendRoomAttentionState() {
        return sendRoomAttentionState;
    }

    public void setSendRoomAttentionState(boolean sendRoomAttentionState) {
        this.sendRoomAttentionState = sendRoomAttentionState;
    }

    public ImChatRoomMember getRoomOwnerMember() {
        return roomOwnerMember;
    }

    public void setRoomOwnerMember(ImChatRoomMember roomOwnerMember) {
        this.roomOwnerMember = roomOwnerMember;
    }

    /**
     * 填充靓号信息
     */
    public void inflatePrettyNoInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Updates whichever of the own record and the room owner record carry the same uid; both
        // are updated when they are the same user.
        if (mOwnerMember != null && mOwnerMember.getUid() == userInfo.getUid()) {
            mOwnerMember.setHasPrettyErbanNo(userInfo.getHasPrettyErbanNo());
            mOwnerMember.setPrettyErbanNoLevel(userInfo.getPrettyErbanNoLevel());
        }
        if (roomOwnerMember != null && roomOwnerMember.getUid() == userInfo.getUid()) {
            roomOwnerMember.setHasPrettyErbanNo(userInfo.getHasPrettyErbanNo());
            roomOwnerMember.setPrettyErbanNoLevel(userInfo.getPrettyErbanNoLevel());
        }
    }

    /**
     * 填充vip信息
     */
    public void inflateVipDetailsInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Same matching as inflatePrettyNoInfo, copying only the VIP details.
        if (mOwnerMember != null && mOwnerMember.getUid() == userInfo.getUid()) {
            mOwnerMember.setVipDetailsInfo(userInfo.getVipDetailsInfo());
        }
        if (roomOwnerMember != null && roomOwnerMember.getUid() == userInfo.getUid()) {
            roomOwnerMember.setVipDetailsInfo(userInfo.getVipDetailsInfo());
        }
    }

    public Boolean getSelfMicMuteStateByUid(Long uid){
        // Keys are uids cast to int, matching setSelfMicMuteState; SparseBooleanArray.get returns
        // false for a missing key, so unknown uids read as not muted.
        return mSelfMicMuteStateMap.get(uid.intValue());
    }

    /**
     * 从指定的静音key集合中移除此用户
     */
    public void removeMicMuteState(Long uid){
        // indexOfKey is negative when the uid has no entry, which takes the logging branch.
        int index = mSelfMicMuteStateMap.indexOfKey(uid.intValue());
        if(index >=0 && index< mSelfMicMuteStateMap.size()){
            LogUtil.i(TAG,"removeMicMuteState --> index : "+index);
            // Both branches remove the same entry: by index on newer SDK levels, by key otherwise.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                mSelfMicMuteStateMap.removeAt(index);
            }else{
                // delete() 按 key 删除
                mSelfMicMuteStateMap.delete(uid.intValue());
            }
        }else{
            LogUtil.d(TAG,"removeMicMuteState --> index : "+index+" ; index invalid.");
        }
    }


    /**
     * 设置成员的静音状态
     */
    public void setSelfMicMuteState(ImChatRoomMember member,boolean muteState){
        // The current user's own mute state is not recorded here; other members are stored under
        // their account cast to int.
        if(member != null && !AvRoomDataManager.get().isOwner(member.getAccount())){
            mSelfMicMuteStateMap.put((int) member.getAccount(),muteState);
        }
    }

    /**
     * 移除全部的静音状态
     */
    public void removeAllMuteState(){
        mSelfMicMuteStateMap.clear();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isRoomMsgChannelExpanded() {
        return isRoomMsgChannelExpanded;
    }

    public void setRoomMsgChannelExpanded(boolean roomMsgChannelExpanded) {
        isRoomMsgChannelExpanded = roomMsgChannelExpanded;
    }



    /**
     * 设置在线人数
     */
    public void setOnlineMemberCount(int onlineMemberCount) {
        // Ignored when no room is set.
        if (mCurrentRoomInfo == null)
            return;
        mCurrentRoomInfo.setOnlineNum(onlineMemberCount);
    }


    public List<OnlineMember> getOnlineMemberList() {
        return onlineMemberList;
    }

    public void setOnlineMemberList(List<OnlineMember> onlineMemberList) {
        this.onlineMemberList = onlineMemberList;
    }

    /**
     * 设置是否全体禁言
     */
    public void setBanSendMsg(boolean banSendMsg) {
        // Logged so ban changes appear in the room log under TAG.
        isBanSendMsg = banSendMsg;
        LogUtil.i(TAG, "setBanSendMsg, isBanSendMsg: " + isBanSendMsg);
    }

    /**
     * 获取是否全体禁言
     */
    public boolean isBanSendMsg() {
        return isBanSendMsg;
    }

    public RoomInfo getRoomInfo() {
        return mCurrentRoomInfo;
    }

    public boolean isStartPlayFull() {
        return isStartPlayFull;
    }

    public void setStartPlayFull(boolean startPlayFull) {
        isStartPlayFull = startPlayFull;
    }

    /**
     * 房主uid和房间类型是否与当前房间一致
     * @param uid  房主id
     * @param type  房间类型
     * @return  是否与当前房间的房主和房间种类一致
     */
    public boolean isSameRoom(long uid, RoomType type) {
        // Both the owner uid and the room type must match the stored room; with no room set the
        // answer is false.
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == uid && mCurrentRoomInfo.getType() == type;
    }


    public static final long MSG_SEND_MAX_LENGTH = 500;

    /**
     * Log tag used by the LogUtil calls in this class.
     */
    public static final String TAG = "room_log--->IM";
}
