/*
 * Builds and holds, in one shared singleton, the mic-seat members a gift can be sent to, plus a
 * default target and a separately sorted copy for the dialog. setupGiftMicroMemberList reads the
 * room's seat map from AvRoomDataManager and rebuilds micMemberInfoList and defaultMicMemberInfo
 * on every call, so it must run before micMembers, getMicMemberInfo, defaultMember or
 * sendTargetUids are read. Selection lives on each MicroMemberInfo's isSelect flag, which
 * sendTargetUids reads. The sorted list changes only through its setter and not during a rebuild.
 */
package com.elronor.wego_component.gift.constants

import android.text.TextUtils
import android.util.SparseArray
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.gift.dialog.LaunchModel
import com.elronor.wego_core.frame.bean.MicroMemberInfo
import com.elronor.wego_core.frame.micro.RoomQueueInfo
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.manager.room.AvRoomDataManager
import java.util.LinkedList

/**
 * Holds the mic members that a gift can be sent to.
 */
object GiftRvModel {

    /**
     * Reset to null at the start of each setup; in the single model it is never null once setup
     * ends.
     */
    private var defaultMicMemberInfo: MicroMemberInfo? = null

    /**
     * The lazy initializer takes no lock, so these lists are meant to be touched from one thread.
     */
    private val frameGiftDialogMembersList by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<MicroMemberInfo>() }

    val defaultMember: MicroMemberInfo?
        get() {
            return defaultMicMemberInfo
        }

    /**
     * Returns the backing list itself, not a copy, so a later call to the setter changes what an
     * earlier caller holds.
     */
    val frameGiftDialogAfterSortMembersList: List<MicroMemberInfo>
        get() {
            return frameGiftDialogMembersList
        }

    /**
     * Searches the raw list, so if a uid appears twice the first entry wins.
     */
    fun getMicMemberInfo(uid: Long): MicroMemberInfo? {
        return micMemberInfoList.firstOrNull { it.uid == uid }
    }

    val micMembers: List<MicroMemberInfo>
        get() {
            return micMemberInfoList.distinctBy { it.uid }
        }

    /**
     * Rebuilt by setupGiftMicroMemberList; entries keep their insertion order, with the room owner
     * appended last when added.
     */
    private val micMemberInfoList by lazy(LazyThreadSafetyMode.NONE) { LinkedList<MicroMemberInfo>() }
    private val targetUids by lazy(LazyThreadSafetyMode.NONE) { LinkedList<Long>() }

    /**
     * Reuses one buffer, clearing it first, and hands out a copy so callers never see it refilled.
     */
    val sendTargetUids: List<Long> get() {
        targetUids.clear()
        if (micMemberInfoList.isEmpty()) {
            return targetUids.toList()
        }
        // toSet keeps the first-seen order while dropping repeats, e.g. selected uids 7, 3, 7 give
        // [7, 3].
        targetUids.addAll(micMemberInfoList.asSequence().filter {
            it.isSelect
        }.map { it.uid }.toSet())
        LogUtil.d(
            "GiftRvModel",
            "getSendTargetUids -> targetUids: $targetUids,  micMemberInfoList=$micMemberInfoList"
        )
        return targetUids.toList()
    }

    fun setFrameGiftDialogAfterSortMembersList(members: List<MicroMemberInfo>) {
        this.frameGiftDialogMembersList.clear()
        this.frameGiftDialogMembersList.addAll(members)
    }

    /**
     * Keys of the seat map are zero-based seat indexes; seats with no member or with an empty
     * accounts, nick or avatar value are skipped, as is the room owner.
     */
    fun setupGiftMicroMemberList(microMemberInfo: MicroMemberInfo, launchModel: LaunchModel) {
        val mMicQueueMemberMap: SparseArray<RoomQueueInfo> =
            AvRoomDataManager.get().mMicQueueMemberMap
        micMemberInfoList.clear()
        defaultMicMemberInfo = null
        // The single model keeps at most one target: the seat whose account matches the given uid.
        if (launchModel == LaunchModel.SingleModel) {
            for (index in 0 until mMicQueueMemberMap.size()) {
                val roomQueueInfo =
                    mMicQueueMemberMap[mMicQueueMemberMap.keyAt(index)]
                val chatRoomMember: ImChatRoomMember? = roomQueueInfo.chatRoomMember
                if (chatRoomMember == null
                    || TextUtils.isEmpty(chatRoomMember.accounts)
                    || TextUtils.isEmpty(chatRoomMember.nick)
                    || TextUtils.isEmpty(chatRoomMember.avatar)
                    || AvRoomDataManager.get().isOwner(chatRoomMember.account)
                ) {
                    continue
                }
                LogUtil.d("checkHasOwner", "account : ${chatRoomMember.account}")
                if (chatRoomMember.account == microMemberInfo.uid) {
                    val memberMicUserInfo = MicroMemberInfo()
                    memberMicUserInfo.avatar = chatRoomMember.avatar ?: ""
                    // Turns the zero-based seat key into a one-based label, e.g. key 3 gives "4".
                    memberMicUserInfo.micPosition =
                        (mMicQueueMemberMap.keyAt(index) + 1).toString() + ""
                    memberMicUserInfo.uid = chatRoomMember.account
                    memberMicUserInfo.headwearUrl = chatRoomMember.headwearUrl
                    memberMicUserInfo.headwearVggUrl = chatRoomMember.headwearVggUrl
                    micMemberInfoList.add(memberMicUserInfo)
                    if (microMemberInfo.uid == chatRoomMember.account) {
                        defaultMicMemberInfo = memberMicUserInfo
                        break
                    }
                }
            }
            // When no seat matched, the passed object is used as-is and its own micPosition is
            // overwritten with "1".
            if (defaultMicMemberInfo == null) {
                defaultMicMemberInfo = microMemberInfo
                defaultMicMemberInfo?.let {
                    it.micPosition = "1"
                }
                micMemberInfoList.add(microMemberInfo)
            }
        } else {
            // In other models, every occupied non-owner seat becomes a target, and a seat matching
            // the given uid becomes the default.
            for (index in 0 until mMicQueueMemberMap.size()) {
                val roomQueueInfo =
                    mMicQueueMemberMap[mMicQueueMemberMap.keyAt(index)]
                val chatRoomMember: ImChatRoomMember? = roomQueueInfo.chatRoomMember
                //当麦位上已经没人时，跳过该麦位信息
                if (chatRoomMember == null
                    || TextUtils.isEmpty(chatRoomMember.accounts)
                    || TextUtils.isEmpty(chatRoomMember.nick)
                    || TextUtils.isEmpty(chatRoomMember.avatar)
                    || AvRoomDataManager.get().isOwner(chatRoomMember.account)
                ) {
                    continue
                }
                LogUtil.d("checkHasOwner", "account : ${chatRoomMember.account}")
                val memberMicUserInfo = MicroMemberInfo()
                if (microMemberInfo.uid == chatRoomMember.account) {
                    defaultMicMemberInfo = memberMicUserInfo
                }
                memberMicUserInfo.avatar = chatRoomMember.avatar ?: ""
                memberMicUserInfo.micPosition = (mMicQueueMemberMap.keyAt(index) + 1).toString() + ""
                memberMicUserInfo.uid = chatRoomMember.account
                memberMicUserInfo.headwearUrl = chatRoomMember.headwearUrl
                memberMicUserInfo.headwearVggUrl = chatRoomMember.headwearVggUrl
                micMemberInfoList.add(memberMicUserInfo)
            }
            // When the viewer is not the owner and an owner member exists, the owner is appended
            // with position "1" and replaces any default chosen in the loop.
            if (!AvRoomDataManager.get().isRoomOwner()) {
                val member = AvRoomDataManager.get().roomOwnerMember
                if (member != null) {
                    val memberMicUserInfo = MicroMemberInfo()
                    memberMicUserInfo.avatar = member.avatar ?: ""
                    memberMicUserInfo.micPosition = "1"
                    memberMicUserInfo.uid = member.account
                    memberMicUserInfo.headwearUrl = member.headwearUrl
                    memberMicUserInfo.headwearVggUrl = member.headwearVggUrl
                    defaultMicMemberInfo = memberMicUserInfo
                    micMemberInfoList.add(memberMicUserInfo)
                }
            }
        }
    }
}
