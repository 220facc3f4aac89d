/*
 * Shows a bottom sheet card for one room member, picked by userId, with buttons that open the
 * profile, greet, take the user off a mic seat, or pass other actions to UserCardActionListener
 * with a numeric code. onCreate wires the buttons and decides whether the gift button is shown.
 * Each attach to the window registers event listeners and requests the user's profile,
 * relationship and agency data, which come back as UserUpdateEvent, RelationshipEvent and
 * AgencyUpdateEvent and are handed to onUpdate, onUpdateRelationshipInfo and agencyInfoOnUpdate.
 * userId must be set before show, since both onCreate and onAttachedToWindow read it.
 */
package com.elronor.wego_frame.dialog.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanvovo.core.event.CoreManager
import com.lanvovo.core.mvp.base.AbstractLazyMvpFragment
import com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.widget.relationship.UserRelationAvatarViewDelegate
import com.elronor.wego_core.R.id as CoreViewIds
import com.elronor.wego_component.pictureselector.openPreview
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.agency.AgencyUpdateEvent
import com.elronor.wego_core.frame.micro.RoomQueueInfo
import com.elronor.wego_core.relationship.event.RelationshipEvent
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.relationship.core.IRelationshipCore
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import app.binding2.RoomUserInfoDialogBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * 房间-用户信息dialog
 * @property userId Long 用户id
 * @property _compositeDisposable CompositeDisposable
 */
class RoomUserInfoDialog(activity: FragmentActivity) : BottomSheetDialog(activity, R.style.mateDialogStyle),
    OkCancelDialogFragmentDelegate,
    UserRelationAvatarViewDelegate {
    /**
     * Must be set before show: onCreate uses it to decide gift visibility, and each attach
     * requests data for it.
     */
    var userId: Long = 0
    /**
     * Assigned in onCreate; reading binding before the card is first shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: RoomUserInfoDialogBinding
    internal val binding: RoomUserInfoDialogBinding get() = _binding
    /**
     * Host of the card, held weakly; callers cast it to BaseRoomDetailFragment or
     * AbstractLazyMvpFragment and skip the room action when the cast fails or the host is gone.
     */
    var _delegate by WeakReferenceDelegate<UserCardHost>()

    /**
     * A new container is created on each attach and disposed on detach, so it cannot be touched
     * before the first attach.
     */
    lateinit var _compositeDisposable: CompositeDisposable
    /**
     * Null until a UserUpdateEvent for userId arrives, and reset on detach. Actions that
     * need it do nothing while it is null.
     */
    @JvmField var userInfo: UserInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        _binding = RoomUserInfoDialogBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        //底部弹窗行为
        (findViewById<View>(CoreViewIds.design_bottom_sheet) as? FrameLayout)?.let {
            // Dragging is turned off, so the sheet closes only by an outside tap, back, or a
            // dismiss call.
            BottomSheetBehavior.from(it).apply {
                this.skipCollapsed = false
                this.isDraggable = false
            }
        }

        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // No dim and a transparent window background, so only the card's own layout is drawn
            // over the room.
            it.attributes?.dimAmount = 0f
            it.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
// 设置window的宽度
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        }

        //更多
        _binding.moreImageView.setOnClickListener {
            // Opens the full profile page for userId, then closes the card.
            ARouter.getInstance()
                .build("/user/activity/info")
                .withString("userId", userId.toString()).navigation()
            dismiss()
        }
        //关注
        // The card stays open while the follow request runs; the button's selected state shows
        // the result.
        _binding.attentionTextView.setOnClickListener(UserCardActionListener(this, 1))
        // Opens the room input with the user mentioned.
        _binding.atTextView.setOnClickListener(UserCardActionListener(this, 2))
        _binding.greetTextView.setOnClickListener {
            // The greeting needs the loaded profile: while userInfo is null the tap is ignored and
            // the card stays open.
            val nick = userInfo?.nick ?: return@setOnClickListener
            // The message goes through the room presenter's sendTextMsg; if the host is not a
            // BaseRoomDetailFragment nothing is sent, but the card still closes.
            val text = "\uD83D\uDE04Hi，@${nick} 很高兴认识你~O(∩_∩)O"
            (_delegate as? BaseRoomDetailFragment<*, *>)?.mvpPresenter?.sendTextMsg(
                text,
                null,
                false
            )
            dismiss()
        }
        // Gift is offered only for a user who is not the room owner and holds a mic seat; this is
        // decided when the card is built, so later seat changes do not update it.
        if (!AvRoomDataManager.get().isOwner(userId) && AvRoomDataManager.get().isOnMic(userId)) {
            //他人在麦上，送礼物
            _binding.giftTextView.setVisible()
            _binding.giftTextView.setOnClickListener(UserCardActionListener(this, 4))
        } else {
            _binding.giftTextView.setGone()
        }

        //下坐
        _binding.downMicroImageView.setOnClickListener {
            // Finds the seat by the loaded user's uid and asks the presenter to leave that mic
            // position only when the seat has a chatRoomMember; without userInfo, a matching host
            // or a seat, no request is made.
            userInfo?.let { userInfo ->
                (_delegate as? AbstractLazyMvpFragment<*, *>)?.let {
                    val roomQueueInfo: RoomQueueInfo? = AvRoomDataManager.get()
                        .getRoomQueueMemberInfoByAccount(userInfo.uid?.toString())
                    roomQueueInfo?.let { roomQueueInfo ->
                        if (roomQueueInfo.chatRoomMember != null) {
                            (it.getMvpPresenter() as BaseRoomDetailsPresenter<*>).downMicro(
                                roomQueueInfo.micInfo.position
                            )
                        }
                    }
                }
            }

            // Closes in every case, even when no request was made.
            dismiss()
        }
        //禁麦
        _binding.muteMicroImageView.setOnClickListener(UserCardActionListener(this, 6))
        //踢出房间
        _binding.kickOutImageView.setOnClickListener(UserCardActionListener(this, 7))
        //查看用户在线状态
        // Goes to the room the user is in.
        _binding.hasInRoomImageView.setOnClickListener(UserCardActionListener(this, 8))
        //头像
        _binding.userAvatarImageView.setOnClickListener(View.OnClickListener {
            // Previews only the avatar, at index 0, as a remote LocalMedia; with no avatar there
            // is no preview and the card stays open.
            userInfo?.avatar?.let {
                val images = ArrayList<String>(1)
                images.add(it)
                _binding.userAvatarImageView.openPreview(0, images.map { url -> LocalMedia.generateHttpAsLocalMedia(url) })
            }
        })
        //相册
        _binding.userAlbumView.setOnClickListener(View.OnClickListener {
            // The album opens the same profile route as the more button.
            ARouter.getInstance()
                .build("/user/activity/info")
                .withString("userId", userId.toString())
                .navigation()
            dismiss()
        })

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh container is needed because the previous one was disposed on detach, and a
        // disposed CompositeDisposable disposes anything added to it later.
        _compositeDisposable = CompositeDisposable()
        // Listeners are registered on each attach: the profile, the agency and the relationship
        // of the user as they arrive.
        receiveEvent<UserUpdateEvent> { onUpdate(this, it) }
        receiveEvent<AgencyUpdateEvent> { agencyInfoOnUpdate(this, it) }
        receiveEvent<RelationshipEvent> { onUpdateRelationshipInfo(this, it) }
        // The owner's profile goes through asyncQueryUsersIfNoCacheFromNet; any other user is
        // requested as a visitor of the current room, with -1 as roomId when no room info is
        // loaded.
        if (AvRoomDataManager.get().isOwner(userId)) {
            CoreManager.getCore(IUserCore::class.java).asyncQueryUsersIfNoCacheFromNet(userId)
        } else {
            val roomId: Long = AvRoomDataManager.get().currentRoomInfo?.roomId ?: -1L
            CoreManager.getCore<IUserCore>(IUserCore::class.java)
                .requestUserInfoByVisitors(userId, roomId)
        }
        // The agency request goes through the host and is skipped when the host is not a
        // BaseRoomDetailFragment.
        CoreManager.getCore(IRelationshipCore::class.java)
            .getRelationshipCache(userId, true)
        (_delegate as? BaseRoomDetailFragment<*, *>)?.roomUserInfoDialogDelegateOnRequestAgencyInfo(userId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _compositeDisposable.dispose()
        // Clearing userInfo makes the greet, avatar and mic actions do nothing until a new
        // UserUpdateEvent arrives after the next attach.
        userInfo = null
    }

    override fun dismiss() {
        // Exceptions from dismiss and show are printed and swallowed rather than thrown to the
        // caller.
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the details page of the user's agency; nothing happens without one.
     */
    fun onAgencyClick(agency: Agency?) {
        agency ?: return
        ARouter.getInstance().build("/user/activity/agency/details").withParcelable("agency", agency).navigation()
        dismiss()
    }

    override fun okCancelDialogFragmentOnCancel() {
        super.okCancelDialogFragmentOnCancel()
    }

    override fun okCancelDialogFragmentOnConfirm() {
        // Same seat lookup and mic-leave request as the down-mic button, but the host must be a
        // BaseRoomDetailFragment; the card closes either way.
        userInfo?.let { userInfo ->
            (_delegate as? BaseRoomDetailFragment<*, *>)?.let {
                val roomQueueInfo: RoomQueueInfo? = AvRoomDataManager.get()
                    .getRoomQueueMemberInfoByAccount(userInfo.uid.toString())
                roomQueueInfo?.let { roomQueueInfo ->
                    if (roomQueueInfo.chatRoomMember != null) {
                        (it.getMvpPresenter() as BaseRoomDetailsPresenter<*>).downMicro(
                            roomQueueInfo.micInfo.position
                        )
                    }
                }
            }

        }
        dismiss()
    }

    override fun userRelationAvatarViewDelegateOnItemSelected(it: Long?) {
        // it is the selected user's id; a null id is sent as the string "null".
        ARouter.getInstance()
            .build("/user/activity/info")
            .withString("userId", it.toString()).navigation()
        dismiss()
    }
}
