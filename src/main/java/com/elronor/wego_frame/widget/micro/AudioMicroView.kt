/*
 * Shows an audio room's microphone seats as a five-column grid, driven by a seat adapter and kept
 * in step with room state. The seat count comes from the current room info at construction and
 * later from room events, and every count change re-notifies the adapter. Each count change also
 * schedules a recomputation, 300 ms later, of one gift-landing screen point per seat, stored in
 * AvRoomDataManager. While attached, the view turns room, volume, face and user-reset events into
 * payload-tagged item updates, wave animations and one-shot face animations; handlers end with
 * _jobDisposable and face subscriptions are cleared on detach.
 */
package com.elronor.wego_frame.widget.micro

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.receiveEventHandler
import com.lanvovo.core.event.CoreManager
import com.qualerix.androidx.widget.MicroWaveView
import com.elronor.wego_component.face.anim.AnimFaceFactory
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.face.bean.FaceInfo
import com.elronor.wego_core.face.bean.FaceReceiveInfo
import com.elronor.wego_core.frame.bean.MicrophoneSeatsType
import com.elronor.wego_core.im.bean.init.RefreshType
import com.elronor.wego_core.im.event.room.LiveState
import com.elronor.wego_core.im.event.room.LiveStateEvent
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.gift.event.FaceEvent
import com.elronor.wego_core.kit.addTo
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.onErrorStub
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.manager.rtc.event.RtcVolumeEvent
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.calvenor.android.R
import app.roomtype.MicSeatAdapter
import ui.room.BaseSeatViewHolder
import ui.room.MicQueueViewHolder
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import com.qualerix.library_utils.log.LogUtil

class AudioMicroView(context: Context, attrs: AttributeSet?) :
    BaseMicroView(context, attrs, 0) {
    /**
     * Backing field for audioMicroViewAdapter, which creates it on first access.
     */
    private var adapter: MicSeatAdapter? = null
    /**
     * Holds face-animation subscriptions; clear() on detach disposes them but leaves the container
     * usable after a later reattach.
     */
    private val disposables = CompositeDisposable()

    /**
     * Scratch array reused by updateMicPoints for the avatar's window position, so no array is
     * allocated per seat; it is touched only on the UI thread, hence no lazy locking.
     */
    private val location by lazy(LazyThreadSafetyMode.NONE) {
        IntArray(2)
    }

    /**
     * Scratch array for the nickname's window position, used the same way as location.
     */
    private val nameLocation by lazy(LazyThreadSafetyMode.NONE) {
        IntArray(2)
    }

    /**
     * Built on first access, which is the addView call in init.
     */
    private val recyclerView by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 5)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the default animator is adjusted; turning off change animations stops payload
            // rebinds from cross-fading seats.
            when (val itemAnimator = itemAnimator) {
                is DefaultItemAnimator -> {
                    itemAnimator.supportsChangeAnimations = false
                }
            }
            // Reading the getter here creates the adapter and attaches the current click listener.
            adapter = audioMicroViewAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            setHasFixedSize(true)
        }
    }

    /**
     * Re-assigns onMicroItemClickListener on every read, so whichever listener is current is
     * always on the adapter, even one set before the adapter existed.
     */
    private val audioMicroViewAdapter: MicSeatAdapter?
        get() {
            if (adapter == null) {
                adapter = MicSeatAdapter()
            }
            adapter?.listener = onMicroItemClickListener
            return adapter
        }

    /**
     * Without current room info nothing is counted here, and the grid stays empty until a room
     * event sets a count.
     */
    init {
        this.addView(recyclerView)
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        roomInfo?.let { info ->
            val micNum = if (AvRoomDataManager.get().isRoomMsgChannelExpanded) {
                MicrophoneSeatsType.SeatsOf5.seatCount
            } else {
                info.micNum
            }
            setMicCount(micNum)
        }
    }

    /**
     * Unbinds queue info and clears the slot of every attached seat holder before removing the
     * child views.
     */
    override fun releaseResources() {
        val childCount = recyclerView.childCount
        (0 until childCount).forEach {
            val itemView = recyclerView.getChildAt(it)
            val holder = recyclerView.getChildViewHolder(itemView)
            if (holder is BaseSeatViewHolder) {
                (holder as MicQueueViewHolder).run {
                    bindQueueInfo(null)
                    clearSlot()
                }
            }
        }
        recyclerView.removeAllViews()
    }

    /**
     * Sets the listener on the adapter now and also stores it, so later getter reads keep
     * re-applying it.
     */
    fun setMicroItemClickListener(onMicroItemClickListener: MicroItemClickListener?) {
        audioMicroViewAdapter?.listener = onMicroItemClickListener
        this.onMicroItemClickListener = onMicroItemClickListener
    }

    /**
     * An unchanged count rebinds every seat with the "item" payload without rebuilding; a new
     * count replaces seatCount and rebuilds. For example 8 to 8 gives notifyItemRangeChanged(0, 8,
     * "item"), while 8 to 5 sets seatCount = 5 and calls notifyDataSetChanged.
     */
    fun setMicCount(seatCount: Int) {
        audioMicroViewAdapter?.run {
            val currentSeatCount = this.seatCount
            if (seatCount == currentSeatCount) {
                notifyItemRangeChanged(0, currentSeatCount, "item")
            } else {
                this.seatCount = seatCount
                notifyDataSetChanged()
            }
        }
        // The 300 ms delay gives the grid time to lay out the new seats before their positions are
        // measured.
        recyclerView.postDelayed({
            updateMicPoints(this)
        }, 300)
    }

    fun notifyMicItemChanged(position: Int, payload: String) {
        audioMicroViewAdapter?.run {
            // -2 stands for every seat; any other value is a single adapter position.
            if (position == -2) {
                notifyItemRangeChanged(0, seatCount, payload)
            } else {
                notifyItemChanged(position, payload)
            }
        }
    }

    override fun onLiveStateChanged(liveStateEvent: LiveStateEvent) {
        audioMicroViewAdapter?.run {
            // Head wear is shown only while the live state is FOREGROUND, and all seats rebind
            // with the "headerWear" payload.
            showHeadWear = (liveStateEvent.liveState == LiveState.FOREGROUND)
            notifyItemRangeChanged(0, seatCount, "headerWear")
        }
    }

    companion object {
        /**
         * For each child, the anchor is the avatar, or the whole item if the avatar is missing or
         * not yet measured. The gift box of Dimens.giftSize is centred horizontally on the anchor.
         * Vertically it sits at 7/8 of the anchor's height when the anchor top is at or below the
         * nickname top, otherwise it is centred on the nickname. Example: anchor x 100, width 60,
         * gift 40 gives x = 100 + 30 - 20 = 110. An anchor at y 200 above a nickname at y 270 of
         * height 20 gives y = 270 + 10 - 20 = 260.
         */
        private fun updateMicPoints(view: AudioMicroView) {
            val correctPoints = SparseArray<Point>(view.recyclerView.childCount)
            val count = view.recyclerView.childCount
            (0 until count).forEach { i ->
                val item = view.recyclerView.getChildAt(i)
                val avatar = item.findViewById<AppCompatImageView?>(R.id.avatar_image_view)
                val nick = item.findViewById<AppCompatTextView>(R.id.user_nick_text_view)
                val rv = if (avatar == null || avatar.width == 0) item else avatar
                rv.getLocationInWindow(view.location)
                nick.getLocationInWindow(view.nameLocation)
                val locationX = view.location[0] + rv.width / 2 - Dimens.giftSize / 2
                val locationY = if (view.location[1] >= view.nameLocation[1]) {
                    view.location[1] + rv.height * 7 / 8 - Dimens.giftSize / 2
                } else {
                    view.nameLocation[1] + nick.height / 2 - Dimens.giftSize / 2
                }
                // Points are keyed by child index i.
                correctPoints.put(i, Point(locationX, locationY))
            }
            // Replaces the stored seat points in AvRoomDataManager with this fresh set.
            AvRoomDataManager.get().setMicPoint(correctPoints)
        }

        /**
         * 更新麦位语音波动状态
         */
        private fun updateVolumeWaves(view: AudioMicroView, event: RtcVolumeEvent) {
            // Seat of the signed-in user, used to hold their wave still while the engine is muted.
            val myMicPosition =
                AvRoomDataManager.get().getMicPosition(CoreManager.getCore(IAuthCore::class.java).currentUid)
            // forEach returns Unit, so the TRTC list is read only when the Agora list is null.
            // Each entry's volume field is used as a child index. Seats not listed are left as
            // they are.
            val userInAgora = event.speakQueueMembersPosition
            val userInTRTC = event.userVolumes
            userInAgora?.forEach {
                // getChildAt gives null for an index with no child, and that entry is skipped.
                val item = view.recyclerView.getChildAt(it.volume)
                val waveView = item?.findViewById<MicroWaveView>(R.id.wave_view) ?: return@forEach
                if (myMicPosition == it.volume && RtcEngineManager.get().isMute) {
                    waveView.stop()
                } else {
                    waveView.start()
                }
            } ?: userInTRTC?.forEach {
                val item = view.recyclerView.getChildAt(it.volume)
                val waveView = item?.findViewById<MicroWaveView>(R.id.wave_view) ?: return@forEach
                if (myMicPosition == it.volume && RtcEngineManager.get().isMute) {
                    waveView.stop()
                } else {
                    waveView.start()
                }
            }
        }

        /**
         * Every branch that needs roomInfo returns early when it is null. Unknown event types and
         * unknown refresh types are ignored.
         */
        private fun handleRoomEvent(view: AudioMicroView, roomEvent: RoomEvent) {
            when (roomEvent.type) {
                "MICRO_COUNT_CHANGED", "EFFECTIVELY_ENTER_ROOM" -> {
                    (roomEvent.roomInfo ?: return).run {
                        view.setMicCount(micNum)
                    }
                }
                "ROOM_MSG_CHANNEL_STATE_UPDATE" -> {
                    (roomEvent.roomInfo ?: return).run {
                        // An expanded message channel forces five seats, matching init.
                        val micNum = if (roomEvent.isMsgChannelExpanded) {
                            MicrophoneSeatsType.SeatsOf5.seatCount
                        } else {
                            this.micNum
                        }
                        view.setMicCount(micNum)
                    }
                }
                "ROOM_MANAGER_ADD", "ROOM_MANAGER_REMOVE" -> {
                    view.notifyMicItemChanged(roomEvent.micPosition, "memberIdentity")
                }
                "ROOM_CHARM_CHANGED" -> {
                    view.audioMicroViewAdapter?.run {
                        // -2 rebinds every seat's "diamond" part, otherwise only the given
                        // position.
                        if (roomEvent.micPosition == -2) {
                            notifyItemRangeChanged(0, seatCount, "diamond")
                        } else {
                            notifyItemChanged(roomEvent.micPosition, "diamond")
                        }
                    }
                }
                "ROOM_RECONNECT" -> {
                    // Each pair is (position, refresh kind); the kind picks the payload, so only
                    // that part of the seat rebinds.
                    roomEvent.pairList?.run {
                        if (isEmpty()) {
                            return
                        }
                        forEach {
                            when (it.second) {
                                RefreshType.OnlyMic -> {
                                    view.audioMicroViewAdapter?.notifyItemChanged(it.first, "micState")
                                }
                                RefreshType.OnlyMember -> {
                                    view.audioMicroViewAdapter?.notifyItemChanged(it.first, "memberState")
                                }
                                RefreshType.FullAmount -> {
                                    view.audioMicroViewAdapter?.notifyItemChanged(it.first, "item")
                                }
                                else -> {

                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Ends the Single with exactly one onSuccess or onError. A position of -1 passes the
         * check, but getChildAt(-1) returns null, so it ends in the faceImage error.
         */
        private fun emitFaceAnimation(
            faceReceiveInfo: FaceReceiveInfo,
            view: AudioMicroView,
            faceInfo: FaceInfo,
            emitter: SingleEmitter<Pair<AppCompatImageView, AnimationDrawable>>
        ) {
            val micPosition = AvRoomDataManager.get().getMicPosition(faceReceiveInfo.uid)
            if (micPosition >= -1) {
                val imageItem = view.recyclerView.getChildAt(micPosition)
                val faceImage = imageItem?.findViewById<AppCompatImageView>(R.id.iv_face_frame)
                if (faceImage != null) {
                    // The drawable is built to the face frame's current size.
                    val dynamic = AnimFaceFactory.get(
                        faceReceiveInfo,
                        faceInfo,
                        faceImage.width,
                        faceImage.height
                    )
                    if (dynamic != null) {
                        // One-shot so the face plays once instead of looping.
                        dynamic.isOneShot = true
                        emitter.onSuccess(faceImage to dynamic)
                        return
                    }
                    emitter.onError(Throwable("drawable is null."))
                    return
                }
                emitter.onError(Throwable("faceImage is null."))
                return
            }
            emitter.onError(Throwable("position is invalid."))
        }
    }

    /**
     * Each handler is tied to _jobDisposable, so all of them stop together.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        receiveEventHandler<RoomEvent> {
            handleRoomEvent(this@AudioMicroView, it)
        }.cancelBy(_jobDisposable)
        receiveEventHandler<RtcVolumeEvent> {
            updateVolumeWaves(this@AudioMicroView, it)
        }.cancelBy(_jobDisposable)
        receiveEventHandler<FaceEvent> { event ->
            when (event.type) {
                "TYPE_RECEIVE_NORMAL_FACE" -> {
                    val receiveFaces = event.faceReceiveInfo
                    val faceInfo = event.faceInfo
                    // Either part missing drops the event after logging.
                    if (null == receiveFaces || null == faceInfo) {
                        LogUtil.i("AudioMicroViews", "renderNormalFace, receiveFaces is null or empty.")
                        return@receiveEventHandler
                    }
                    // Errors from emitFaceAnimation go to onErrorStub, so a missing seat or
                    // drawable only skips the animation.
                    Single.create<Pair<AppCompatImageView, AnimationDrawable>> {
                        emitFaceAnimation(receiveFaces, this@AudioMicroView, faceInfo, it)
                    }.toObservable().observeOnMainThread({
                        // Runs on the main thread, where setting the drawable and starting it are
                        // permitted.
                        it.first.setImageDrawable(it.second)
                        it.second.start()
                    }, onErrorStub).addTo(disposables)
                }
                else -> {

                }
            }
        }.cancelBy(_jobDisposable)
        receiveEventHandler<UserUpdateEvent> {
            if ("TYPE_USER_INFO_RESET_UPDATE" == it.type) {
                val userResetInfo = it.userResetInfo ?: return@receiveEventHandler
                // A null uid is looked up as 0L.
                val item = AvRoomDataManager.get().getRoomQueueMemberInfoByUid(userResetInfo.uid ?: 0L)
                // Null nick or avatar is stored as an empty string on the cached member before
                // every seat rebinds with "item".
                item?.chatRoomMember?.nick = userResetInfo.nick ?: ""
                item?.chatRoomMember?.avatar = userResetInfo.avatar ?: ""
                notifyMicItemChanged(
                    -2,
                    "item"
                )
            }
        }.cancelBy(_jobDisposable)
    }

    /**
     * Clears pending and running face subscriptions; the event handlers are stopped through
     * _jobDisposable.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

}
