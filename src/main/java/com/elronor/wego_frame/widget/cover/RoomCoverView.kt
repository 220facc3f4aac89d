/*
 * Shows the current room's name, owner id, avatar and a follow button. The constructor fills the
 * views from AvRoomDataManager's current room, if there is one, and wires the click handlers.
 * onAttachedToWindow registers event receivers in eventScope: RoomEvent refreshes the cover, and
 * UserLikeStateEvent sets the follow icon and selection. onDetachedFromWindow clears disposables
 * and cancels eventScope, so receivers and requests only live while the view is attached.
 * AttentionClickListener reads _binding and adds its requests to disposables.
 */
package com.elronor.wego_frame.widget.cover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.RoomCoverItemBinding
import app.clicklisteners.ClickDispatcher
import coil.load
import com.drake.channel.receiveEventHandler
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.obdarel.sdk.pri_mini.addTo
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserLikeStateEvent
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import io.reactivex.disposables.CompositeDisposable
import jobs.JobRegistry
import com.blankj.utilcode.util.StringUtils

class RoomCoverView : ConstraintLayout {

    /**
     * Public because AttentionClickListener reads attentionImageView.isSelected through it.
     */
    val _binding: RoomCoverItemBinding

    private val eventScope = JobRegistry()
    /**
     * Public so AttentionClickListener can add its requests here for clearing on detach.
     */
    val disposables = CompositeDisposable()

    private val delegate = WeakReferenceDelegate<CoverCallback>()
    var _delegate by delegate

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0) {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_room_cover, this)
        _binding = RoomCoverItemBinding.bind(this)
        val avRoomDataManager = AvRoomDataManager.get()
        // If no room is known yet, the views stay empty until a RoomEvent fills them.
        avRoomDataManager.getCurrentRoomInfo()?.let { setupRoomCoverView(it) }
        _binding.coverTextView.setOnClickListener(ClickDispatcher(this, 16))
        _binding.attentionImageView?.setOnClickListener(AttentionClickListener(_binding.attentionImageView!!, this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Receivers are registered on each attach, and the cancel on detach means a re-attach
        // registers them again rather than twice.
        receiveEventHandler<RoomEvent> {
            // Only these two event types refresh the cover; other RoomEvent types are ignored.
            if (it.type == "EFFECTIVELY_ENTER_ROOM" || it.type == "ROOM_INFO_UPDATE") {
                it.roomInfo?.let { roomInfo -> setupRoomCoverView(roomInfo) }
            }
        }.addTo(eventScope) // 在 onDetachedFromWindow 中取消

        receiveEventHandler<UserLikeStateEvent> { userLikeStateEvent ->
            AvRoomDataManager.get().getCurrentRoomInfo()?.let {
                // The event is applied only when its likeUid matches the current room's uid.
                if (it.uid == userLikeStateEvent.likeUid) {
                    LogUtil.d(TAG, "userLikeStateEvent.isLike : ${userLikeStateEvent.isLike}")
                    // 未关注时为选中状态
                    val selected = !userLikeStateEvent.isLike
                    _binding.attentionImageView.load(if (selected) R.drawable.ic_audio_room_attention else R.drawable.ic_audio_room_attention_shallow)
                    _binding.attentionImageView.isSelected = selected
                } else {
                    LogUtil.d(TAG, "not current room owner.")
                }
            }
        }.addTo(eventScope) // 在 onDetachedFromWindow 中取消
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear(), not dispose(), so the same CompositeDisposable still accepts new requests after
        // a later re-attach.
        disposables.clear()
        eventScope.cancelAll()
    }

    private fun setupRoomCoverView(data: RoomInfo) {
        val avRoomDataManager = AvRoomDataManager.get()
        // The raw title is shown at once and may be replaced when the login-user lookup calls
        // back.
        _binding.roomNameTextView.text = data.title
        CoreManager.getCore(IUserCore::class.java).getLoginUserInfo(true) {
            // 标题为空时用当前用户昵称生成房间名
            _binding.roomNameTextView.text = data.title.takeUnless { title -> title.isNullOrEmpty() }
                ?: StringUtils.getString(com.elronor.wego_core.R.string.name_room_who, it?.nick ?: "")
        }

        val owner = avRoomDataManager.getRoomOwnerMember()
        owner?.let {
            // The room id view is filled only when the owner member is known.
            _binding.roomIdTextView.setupData(it, 12f)
        }

        // The default avatar is shown while loading and when the load fails.
        _binding.coverImageView.load(data.avatar) {
            placeholder(R.drawable.nim_avatar_default)
            error(R.drawable.nim_avatar_default)
        }
        // This only ever hides the button; nothing in this class makes it visible again.
        if (avRoomDataManager.isRoomOwner()) {
            // 是房主，隐藏
            _binding.attentionImageView.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "RoomCoverView"
    }
}
