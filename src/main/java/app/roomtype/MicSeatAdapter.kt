/*
 * Feeds a RecyclerView of microphone seats, one item per seat position, drawing each seat from the
 * room data that AvRoomDataManager returns for that position. onCreateViewHolder always builds a
 * MicQueueViewHolder. Both onBindViewHolder overloads route into bindSeat for a full redraw or,
 * when change payloads arrive, into narrower refreshes that touch only the diamond count, mic
 * state, user identity, member avatar or head wear. Room data is looked up again on every bind
 * rather than kept here, and seatCount, listener and showHeadWear are likewise read at bind time.
 */
package app.roomtype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import app.binding2.GuestMicroBinding
import com.elronor.wego_component.ext.clearDrawable
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setInvisible
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.widget.vip.bindUserName
import com.elronor.wego_core.frame.bean.MicrophoneSeatsType
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.widget.micro.MicroItemClickListener
import com.calvenor.android.R
import ui.room.BaseSeatViewHolder
import ui.room.MicQueueViewHolder

class MicSeatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Defaults to the ten-seat layout's count and is returned unchanged by getItemCount; the list
     * only reflects a new value once the adapter is notified of the change.
     */
    var seatCount: Int = MicrophoneSeatsType.SeatsOf10.seatCount
    var listener: MicroItemClickListener? = null
    /**
     * When false, avatars load without head wear, and any head wear already drawn is cleared.
     */
    var showHeadWear: Boolean = true

    init {
        // With stable ids on and getItemId returning the position, each seat keeps one id for its
        // slot whoever sits in it; for example, seat 3 always has id 3.
        setHasStableIds(true)
    }

    /**
     * Full redraw of one seat: looks up the queue entry for the position and stores it and the
     * position on the holder. It then draws an occupied seat, an empty numbered seat or, when
     * there is no entry at all, a cleared slot. The cast to MicQueueViewHolder holds because
     * onCreateViewHolder creates no other holder type.
     */
    fun bindSeat(holder: BaseSeatViewHolder, position: Int) {
        val queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position)
        holder.setListener(listener)
        val micQueueViewHolder = holder as MicQueueViewHolder
        micQueueViewHolder.queueInfo = queueInfo
        micQueueViewHolder.position = position
        // With no queue entry for this position, clearSlot runs and bindMicState is skipped.
        if (queueInfo == null) {
            micQueueViewHolder.clearSlot()
        } else {
            val mic = queueInfo.micInfo
            val chatRoomMember = queueInfo.chatRoomMember
            val itemBinding = micQueueViewHolder.binding
            if (chatRoomMember != null) {
                itemBinding.userAvatarView.setVisible()
                if (showHeadWear) {
                    itemBinding.userAvatarView.loadUserHeaderWear(chatRoomMember)
                } else {
                    itemBinding.userAvatarView.load(chatRoomMember.avatar)
                    itemBinding.userAvatarView.resetHeadWear()
                }
                val vipImage: AppCompatImageView = itemBinding.vipMedalImageView
                // The medal loads asynchronously at 48 by 48; when any link of the VIP chain is
                // null, the request data falls back to 0.
                Coil.imageLoader(vipImage.context).enqueue(
                    ImageRequest.Builder(vipImage.context)
                        .data(chatRoomMember.vipDetailsInfo?.vipLevelInfo?.vipMedalRes ?: 0)
                        .target(vipImage)
                        .size(48, 48)
                        .build()
                )
                itemBinding.waveView.setVipGradle(chatRoomMember.vipLevel)
                // Queue info and user info are bound from the value just stored on the holder,
                // which is the same entry fetched above.
                micQueueViewHolder.bindQueueInfo(micQueueViewHolder.queueInfo)
                micQueueViewHolder.bindingAdapterPosition
                micQueueViewHolder.bindUserInfo(micQueueViewHolder.queueInfo)
            } else {
                // Empty seat: show the seat number instead of a user
                val binding = micQueueViewHolder.binding
                binding.charmTextView.setGone()
                binding.waveView.reset()
                val userAvatarView = binding.userAvatarView
                userAvatarView.resetAvatar()
                userAvatarView.resetHeadWear()
                userAvatarView.setInvisible()
                val userNickView = binding.userNickTextView
                userNickView.clearDrawable()
                // Seat numbers are shown one-based; for example, mic position 0 reads as 1.
                userNickView.bindUserName(content = (mic.position + 1).toString())
                // Resource id 0 clears any medal left by a previous occupant of this recycled
                // view.
                binding.vipMedalImageView.setImageResource(0)
            }
            // Runs for both occupied and empty seats, so the mic state view is never left over
            // from an earlier bind.
            micQueueViewHolder.bindMicState(queueInfo)
        }
    }

    override fun getItemCount(): Int = seatCount

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindSeat(holder as BaseSeatViewHolder, position)
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the item itself;
     * there is one view type, so every holder is a MicQueueViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GuestMicroBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_guest_micro, parent, false)
        )
        return MicQueueViewHolder(binding)
    }

    /**
     * Partial bind: each payload names which part of the seat changed, so only that part is
     * redrawn and the rest of the view stays as previously bound.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as BaseSeatViewHolder
        // No payload means a plain full bind.
        if (payloads.isEmpty()) {
            bindSeat(viewHolder, position)
        } else {
            // Payloads are handled one by one in order, so several keys for one item each fetch
            // the queue entry again.
            for (payload in payloads) {
                // The comparison uses equals, so any String with the same content matches the key.
                if (payload == DIAMOND) {
                    val roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position)
                    viewHolder.setListener(listener)
                    viewHolder.bindQueueInfo(roomQueueInfo)
                } else if (payload == MIC_STATE) {
                    val roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position)
                    viewHolder.setListener(listener)
                    viewHolder.bindMicState(roomQueueInfo)
                } else if (payload == ITEM) {
                    bindSeat(viewHolder, position)
                } else if (payload == MEMBER_STATE) {
                    // Refreshes the occupant's avatar, medal, wave and user info but not the mic
                    // state or diamond count; a seat without an occupant, or without any queue
                    // entry, is cleared with clearSlot instead.
                    val roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position)
                    viewHolder.setListener(listener)
                    val queueViewHolder = viewHolder as MicQueueViewHolder
                    var chatRoomMember: ImChatRoomMember?
                    if (roomQueueInfo != null) {
                        chatRoomMember = roomQueueInfo.chatRoomMember
                    } else {
                        chatRoomMember = null
                    }
                    if (chatRoomMember == null) {
                        queueViewHolder.clearSlot()
                    } else {
                        val itemBinding = queueViewHolder.binding
                        itemBinding.userAvatarView.setVisible()
                        if (showHeadWear) {
                            itemBinding.userAvatarView.loadUserHeaderWear(chatRoomMember)
                        } else {
                            itemBinding.userAvatarView.load(chatRoomMember.avatar)
                            itemBinding.userAvatarView.resetHeadWear()
                        }
                        val vipImage: AppCompatImageView = itemBinding.vipMedalImageView
                        Coil.imageLoader(vipImage.context).enqueue(
                            ImageRequest.Builder(vipImage.context)
                                .data(chatRoomMember.vipDetailsInfo?.vipLevelInfo?.vipMedalRes ?: 0)
                                .target(vipImage)
                                .size(48, 48)
                                .build()
                        )
                        itemBinding.waveView.setVipGradle(chatRoomMember.vipLevel)
                        queueViewHolder.bindUserInfo(roomQueueInfo)
                    }
                } else if (payload == MIC_IDENTITY) {
                    val roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position)
                    viewHolder.setListener(listener)
                    viewHolder.bindUserInfo(roomQueueInfo)
                } else if (payload == HEADER_WEAR) {
                    // Redraws only the head wear; with no occupant, the whole avatar view is
                    // reset.
                    val roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position)
                    viewHolder.setListener(listener)
                    val queueViewHolder = viewHolder as MicQueueViewHolder
                    var chatRoomMember: ImChatRoomMember?
                    if (roomQueueInfo != null) {
                        chatRoomMember = roomQueueInfo.chatRoomMember
                    } else {
                        chatRoomMember = null
                    }
                    val itemBinding = queueViewHolder.binding
                    // When showHeadWear is false the avatar stays and only its head wear is
                    // removed.
                    if (chatRoomMember == null) {
                        itemBinding.userAvatarView.reset()
                    } else if (showHeadWear) {
                        itemBinding.userAvatarView.loadUserHeaderWear(chatRoomMember)
                    } else {
                        itemBinding.userAvatarView.resetHeadWear()
                    }
                } else {
                    // ITEM and any payload that matches no key both fall back to a full redraw, so
                    // no change is dropped.
                    bindSeat(viewHolder, position)
                }
            }
        }
    }

    /**
     * Payload keys matched by the partial onBindViewHolder; a payload equal to none of them leads
     * to a full bind.
     */
    companion object {
        private const val DIAMOND: String = "diamond"
        private const val MEMBER_STATE: String = "memberState"
        private const val MIC_IDENTITY: String = "memberIdentity"
        private const val HEADER_WEAR: String = "headerWear"
        private const val ITEM: String = "item"
        private const val MIC_STATE: String = "micState"
    }
}
