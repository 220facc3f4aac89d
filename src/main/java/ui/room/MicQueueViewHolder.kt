/*
 * Shows one seat of a room's mic queue: charm value, nickname with owner or manager badge, and
 * lock and mute icons, all taken from a RoomQueueInfo. clearSlot returns the views to an
 * empty-seat look. Taps and long presses are passed to the listener, cast to
 * BaseRoomDetailFragment, and to its presenter. The public fields position and queueInfo are set
 * from outside. Clicks need both set, but the seat-tap and long-press paths look the seat up again
 * from the presenter by position rather than reading queueInfo.
 */
package ui.room

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.clearDrawable
import com.elronor.wego_component.ext.numToString
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setInvisible
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.showKeyBoard
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.frame.micro.RoomQueueInfo
import com.elronor.wego_core.item.BottomItem
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.rtc.controller.StatusManager
import com.elronor.wego_core.slience.SilenceKit
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_frame.fragment.frame.MicBottomListBinder
import com.calvenor.android.R
import app.binding2.GuestMicroBinding

/**
 * 麦序位置 ViewHolder
 */
class MicQueueViewHolder(val binding: GuestMicroBinding) :
    BaseSeatViewHolder(binding.root) {

    /**
     * -2 means no seat is bound; onClick returns at once while it holds. clearSlot labels the seat
     * as position + 1, so position 0 shows "1".
     */
    @JvmField
    var position: Int = -2

    /**
     * onClick checks only that this is non-null, and the avatar path reads its member.
     */
    @JvmField
    var queueInfo: RoomQueueInfo? = null

    /**
     * The holder handles avatar taps and long presses, and taps on the mic-state icon; the icon
     * has no long-press handler.
     */
    init {
        binding.run {
            avatarImageView.setOnClickListener(this@MicQueueViewHolder)
            microStateImageView.setOnClickListener(this@MicQueueViewHolder)
            avatarImageView.setOnLongClickListener(this@MicQueueViewHolder)
        }
    }

    override fun bindQueueInfo(queueInfo: RoomQueueInfo?) {
        binding.charmTextView.apply {
            val member = queueInfo?.chatRoomMember
            // An empty seat resets the charm label to "0" with no icon and removes it from layout.
            if (member == null) {
                clearDrawable()
                text = "0"
                setGone()
                return
            } else {
                val info = AvRoomDataManager.get().getRoomCharmInfoItem(member.accounts)
                // A member with no charm entry counts as 0.
                val charm = if (info == null) 0L else info.giftValue
                // The charm icon is chosen by the member's gender.
                setDrawableLeft(
                    if (member.isFemale) R.drawable.mic_glamour_female else R.drawable.mic_glamour_male
                )
                text = charm.numToString()
                setVisible()
            }
        }
    }

    override fun bindUserInfo(queueInfo: RoomQueueInfo?) {
        val member = queueInfo?.chatRoomMember
        // Only the badge is cleared here; the name text stays as it was, and clearSlot is what
        // writes the seat number.
        if (member == null) {
            binding.userNickTextView.clearDrawable()
            return
        } else {
            binding.userNickTextView.bindUserName(member.vipLevel, member.nick)
            // The owner check comes first, so an owner who is also a manager shows the owner
            // badge.
            when {
                AvRoomDataManager.get().isRoomOwner(member.account) -> {
                    binding.userNickTextView.setDrawableLeft(R.drawable.ic_audio_room_gift_owner)
                }
                member.isManager -> {
                    binding.userNickTextView.setDrawableLeft(R.drawable.ic_audio_room_micro_room_manager)
                }
                else -> {
                    binding.userNickTextView.clearDrawable()
                }
            }
        }
    }

    override fun bindMicState(queueInfo: RoomQueueInfo?) {
        if (queueInfo == null) {
            clearSlot()
            return
        }
        // A seat with queue info but no mic info is reset the same way as a null seat.
        val micInfo = queueInfo.micInfo ?: return clearSlot()
        // Image level 1 marks a locked seat and 0 an unlocked one.
        binding.microStateImageView.setImageLevel(if (micInfo.isMicLock) 1 else 0)

        val member = queueInfo.chatRoomMember
        val muteImg = binding.muteImageView
        // An admin mute wins over the member's own mute and is shown even on an empty seat.
        when {
            micInfo.isMicMute -> {
                muteImg.setImageResource(R.drawable.icon_room_mute_micro_by_admin)
                muteImg.setVisible()
            }
            member == null -> {
                muteImg.setGone()
            }
            else ->
                if (AvRoomDataManager.get().isOwner(member.uid)) {
                    // For the member isOwner matches, the mute state comes from StatusManager;
                    // resource 0 clears the image when not muted.
                    muteImg.setImageResource(
                        if (StatusManager.isMute) R.drawable.icon_room_mute_micro_by_user
                        else 0
                    )
                    muteImg.visible(StatusManager.isMute)
                } else {
                    // For every other member, the per-uid mute state held by AvRoomDataManager
                    // decides the icon.
                    val selfMicMuteState =
                        AvRoomDataManager.get().getSelfMicMuteStateByUid(member.uid)
                    if (selfMicMuteState) {
                        muteImg.setImageResource(R.drawable.icon_room_mute_micro_by_user)
                        muteImg.setVisible()
                    } else {
                        muteImg.setGone()
                    }
                }

        }
    }

    /**
     * Resets every seat view to the empty look. The nickname becomes the 1-based seat number, e.g.
     * position 3 shows "4".
     */
    fun clearSlot() {
        binding.microStateImageView.setImageLevel(0)
        binding.muteImageView.setGone()
        binding.userAvatarView.resetAvatar()
        binding.userAvatarView.resetHeadWear()
        binding.userAvatarView.setInvisible()
        binding.charmTextView.setGone()
        binding.waveView.reset()
        binding.userNickTextView.clearDrawable()
        binding.userNickTextView.bindUserName(content = (position + 1).toString())
        binding.vipMedalImageView.setImageResource(0)
        binding.faceFrameImageView.setImageDrawable(null)
        binding.faceFrameImageView.clearAnimation()
    }

    override fun onClick(v: View?) {
        if (position == -2) {
            return
        }

        if (queueInfo == null) {
            return
        }
        // Dispatch is by view id; any other id does nothing.
        when (v?.id) {
            R.id.micro_state_image_view -> {
                // 麦位点击
                (listener as BaseRoomDetailFragment<*, *>?)?.let {
                    // The seat is fetched again from the presenter by position, so the checks
                    // below use the presenter's data rather than the queueInfo field.
                    val queueItem =
                        (it.mvpPresenter as BaseRoomDetailsPresenter<*>).getMicQueueInfoByMicPosition(
                            position
                        )
                    // If the presenter has no item for this position, the tap does nothing. Owners
                    // and admins get a bottom sheet with five actions: move, invite, mute toggle,
                    // lock toggle and lock-all toggle. The mute and lock labels flip by this
                    // seat's current state, and the lock-all label also follows this seat's lock
                    // state. The sheet is bottom-aligned, uses the black60 mask and can be
                    // dismissed.
                    if (queueItem != null) {
                        // 麦位信息
                        val ui = queueItem.micInfo
                        // 自己不是房主也不是管理员
                        if (!(it.mvpPresenter as BaseRoomDetailsPresenter<*>).isRoomOwnerByMyself() && !(it.mvpPresenter as BaseRoomDetailsPresenter<*>).isRoomAdminByMyself()) {
                            // 若麦位锁住，则不进行该操作; other 上麦
                            if (it.checkMicUnlocked(ui!!) != null) {
                                // A regular user requests the seat only when checkMicUnlocked
                                // returns non-null.
                                it.operateUpMicro(position)
                            }
                        } else {
                            // 房主 || 管理员 弹出点击选择列表框
                            CustomDialog.show(
                                MicBottomListBinder(
                                    mutableListOf(
                                        BottomItem(it.getString(com.elronor.wego_core.R.string.move_to_mic), ItemType.MoveMic),
                                        BottomItem(it.getString(com.elronor.wego_core.R.string.invite_up_mic), ItemType.EmbraceUpMic),
                                        BottomItem(it.getString(if (ui!!.isMicMute) com.elronor.wego_core.R.string.no_forbid_mic else com.elronor.wego_core.R.string.forbid_mic), ItemType.MuteMic),
                                        BottomItem(it.getString(if (ui.isMicLock) com.elronor.wego_core.R.string.unlock_mic else com.elronor.wego_core.R.string.lock_mic), ItemType.BlockSeat),
                                        BottomItem(it.getString(if (ui.isMicLock) com.elronor.wego_core.R.string.unlock_all_mic else com.elronor.wego_core.R.string.lock_all_mic), ItemType.BlockAllSeat)
                                    ),
                                    com.elronor.wego_component.R.layout.dialog_layout_bottom_list,
                                    it,
                                    ui,
                                    position
                                ) as OnBindView<CustomDialog>
                            )

                                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                                .setAlign(CustomDialog.ALIGN.BOTTOM_CENTER)
                                .setCancelable(true)
                        }
                    }
                }
            }
            R.id.avatar_image_view -> {
                // Tapping an empty seat's avatar does nothing.
                val user = queueInfo!!.chatRoomMember ?: return
                // 头像点击, 弹出用户信息框
                (listener as BaseRoomDetailFragment<*, *>?)?.run {
                    // The user dialog opens only once the presenter has current room info.
                    if ((mvpPresenter as BaseRoomDetailsPresenter<*>).currRoomInfo != null) {
                        showUserInfoDialog(user.account)
                    }
                }
            }
        }
    }

    /**
     * Long press opens the chat input with the seat's user mentioned, unless the current user is
     * silenced in the room.
     */
    override fun onLongClick(v: View?): Boolean {
        (listener as BaseRoomDetailFragment<*, *>?)?.let {
            // show input panel and AT the clicked user
            if (!SilenceKit.userInRoomSilenceState()) {
                // 通过麦位 -> 麦序
                val queueInfo: RoomQueueInfo? =
                    (it.mvpPresenter as BaseRoomDetailsPresenter<*>)
                        .getMicQueueInfoByMicPosition(position)
                // Does nothing when that seat has no member.
                queueInfo?.chatRoomMember?.also { info ->
                    if ((it.mvpPresenter as BaseRoomDetailsPresenter<*>).isMyself(info.account)) {
                        // A long press on your own seat adds no mention.
                        return true
                    }
                    val inputView = it.getInputMsgView()
                    // Runs only while the input panel is hidden, so a long press while it is open
                    // adds no mention.
                    if (inputView != null && inputView.visibility == View.GONE) {
                        inputView.setVisible()
                        inputView.setVisible()
                        // The input is emptied before the mention is inserted, so the mention
                        // starts a fresh message.
                        inputView.setInputText("")
                        inputView.binding.inputEditText.showKeyBoard(0)
                        it._aitHelper?.mentionUser(info.accounts, info.nick)
                    }
                }
            }
        }
        // Returns true on every path, even with no listener or when silenced, so the long press is
        // always consumed and no click follows it.
        return true
    }

}
