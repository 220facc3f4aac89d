/*
 * Adapter for the room chat message list. Every item is a ChatRoomMessage, and
 * RoomHelper.getMessageType picks the view holder that binds it. addData appends messages, and
 * once the list grows past sixty it drops the oldest twenty. When it trims, it shifts the hosting
 * MessageView's anchorPosition so the anchor still points at the same message, or clears it. Child
 * clicks and item clicks are passed on to the delegate listener; if no delegate is set, they are
 * ignored.
 */
package com.elronor.wego_frame.widget.channel.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.elronor.wego_component.ext.selectMessageChannelView2ImageViewerData
import com.elronor.wego_core.im.attachment.custom.ImGiftAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_frame.widget.channel.holder.BaseMessageViewHolder
import com.elronor.wego_frame.widget.channel.holder.ChatRoomMemberInViewHolder
import com.elronor.wego_frame.widget.channel.holder.ChatRoomMessageFullBannerViewHolder
import com.elronor.wego_frame.widget.channel.holder.ChatRoomMessageGiftViewHolder
import com.elronor.wego_frame.widget.channel.holder.ChatRoomMessageImageViewHolder
import com.elronor.wego_frame.widget.channel.holder.ChatRoomMessageLuckyFaceViewHolder
import com.elronor.wego_frame.widget.channel.holder.ChatRoomMessageLuckyGiftViewHolder
import com.elronor.wego_frame.widget.channel.holder.ChatRoomMessageRedPackageViewHolder
import com.elronor.wego_frame.widget.channel.holder.ChatRoomMessageTextViewHolder
import com.elronor.wego_frame.widget.channel.holder.DefaultMessageViewHolder
import com.elronor.wego_frame.widget.channel.holder.SystemAnnouncementViewHolder
import com.elronor.wego_frame.widget.channel.holder.SystemAttentionViewHolder
import com.elronor.wego_frame.widget.channel.holder.SystemTipsMessageViewHolder
import com.elronor.wego_frame.widget.channel.view.ChatMessageActionListener
import com.elronor.wego_frame.widget.channel.view.MessageView
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import app.room.view.RoomHelper
import callback.MessageViewCallback

class MessageSpannableAdapter : BaseQuickAdapter<Any, BaseViewHolder>(0), OnItemChildClickListener,OnItemClickListener{

    /**
     * Holds the MessageViewCallback and is exposed as a field so callers can assign it. _delegate
     * reads the value back through property delegation.
     */
    @JvmField
    val actionListenerDelegate = WeakReferenceDelegate<MessageViewCallback>()

    val _delegate by actionListenerDelegate

    /**
     * Receives every click callback from this adapter. Calls go through ?., so a null delegate
     * simply drops them.
     */
    var delegate: ChatMessageActionListener? by WeakReferenceDelegate()

    init {
        // Only views with these ids report to onItemChildClick.
        addChildClickViewIds(R.id.room_announcement_edit_image_view)
        addChildClickViewIds(R.id.room_attention_drawable_follow_text_view)
        addChildClickViewIds(R.id.room_attention_drawable_share_text_view)
        addChildClickViewIds(R.id.member_operate_text_view)
        addChildClickViewIds(R.id.item_chat_room_image_message_image_view)

        // The adapter registers itself as both listeners, so click handling lives in the two
        // overrides below.
        setOnItemChildClickListener(this)
        setOnItemClickListener(this)
    }

    /**
     * Caps the list by trimming the oldest twenty rows once it holds more than sixty. Example: 50
     * rows plus 15 new gives 65, and trimming leaves 45. An anchorPosition of 30 then becomes 10,
     * while an anchorPosition of 12 becomes -1 because its message was removed.
     */
    override fun addData(newData: Collection<Any>) {
        var isAddToFirst = false
        if (data.isEmpty()) {
            isAddToFirst = true
        }
        data.addAll(newData)
        try {
            if (data.size > 60) {
                val toRemoveList = arrayListOf<Any>()
                // The sublist is a view backed by data, so it is copied into toRemoveList before
                // data is modified. removeAll then drops every element equal to one of those
                // twenty, not just positions 0 to 19.
                val subList = data.subList(0, 20)
                toRemoveList.addAll(subList)
                data.removeAll(toRemoveList)

                // 检测是否承载 messageView
                _delegate?.run {
                    // This requires the callback to be a MessageView. Any exception in this block
                    // is caught below, logged and reported to CrashReport.
                    this as MessageView

                    if (this.anchorPosition != -1){
                        val subPosition = anchorPosition - toRemoveList.size

                        if (subPosition >=0){
                            anchorPosition = subPosition

                        }else{
                            anchorPosition = -1
                        }
                    }

                }
                // Trimming shifts the positions of existing rows, so a full refresh replaces the
                // range insert.
                isAddToFirst = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e("messageView"," add data limit fail = ${e.message}")
            CrashReport.postCatchedException(e)
        }
        // An empty list before the add also triggers a full refresh.
        if (isAddToFirst) {
            notifyDataSetChanged()
        } else {
            // Example: 5 rows added to 40 gives 45 rows, so the range starts at 40 +
            // headerLayoutCount with a count of 5. The header count is added because adapter
            // positions include header views.
            notifyItemRangeInserted(data.size - newData.size + headerLayoutCount, newData.size)
        }
    }

    /**
     * Every holder from onCreateDefViewHolder extends BaseMessageViewHolder, so this cast holds.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        (holder as BaseMessageViewHolder).bind(item as ChatRoomMessage)
    }

    fun getOnItemDelegate() = delegate

    override fun getItemViewType(position: Int): Int {
        // The codes returned here must match the branches in onCreateDefViewHolder and
        // onItemClick.
        return RoomHelper.getMessageType(data[position] as ChatRoomMessage)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            BaseMessageViewHolder.baseViewType -> DefaultMessageViewHolder(parent)
            1 -> SystemTipsMessageViewHolder(parent)
            2 -> SystemAnnouncementViewHolder(parent)
            3 -> SystemAttentionViewHolder(parent)
            4 -> ChatRoomMemberInViewHolder(parent)
            // user chat type
            5 -> ChatRoomMessageTextViewHolder(parent)
            6 -> ChatRoomMessageImageViewHolder(parent)
            7 -> ChatRoomMessageGiftViewHolder(parent)
            8 -> ChatRoomMessageLuckyGiftViewHolder(parent)
            9 -> ChatRoomMessageLuckyFaceViewHolder(parent)
            10 -> ChatRoomMessageFullBannerViewHolder(parent)
            11 -> ChatRoomMessageRedPackageViewHolder(parent)

            else -> {
                DefaultMessageViewHolder(parent)
            }
        }
    }

    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // An out-of-range position gives null, and the click is ignored.
        val currentItem = getItemOrNull(position) as ChatRoomMessage? ?: return
        val viewId = view.id
        when {
            viewId == R.id.room_announcement_edit_image_view -> {
                getOnItemDelegate()?.onMessageLongClick(currentItem, position)
            }

            viewId == R.id.room_attention_drawable_share_text_view || viewId == R.id.room_attention_drawable_follow_text_view -> {
                getOnItemDelegate()?.onMessageRetry(currentItem, position)
            }

            viewId == R.id.member_operate_text_view -> {
                getOnItemDelegate()?.onMessageClick(currentItem, position)
            }

            viewId == R.id.item_chat_room_image_message_image_view -> {
                // Collects every message that has an image result, passes that list with the
                // tapped message to selectMessageChannelView2ImageViewerData, and gives the result
                // to onPairChanged.
                getOnItemDelegate()?.onPairChanged(data.filter { (it as ChatRoomMessage).getImageMsgResult() != null }.run {
                    selectMessageChannelView2ImageViewerData(this as List<ChatRoomMessage>, currentItem)
                })
            }
        }
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val chatMessage = getItemOrNull(position) as ChatRoomMessage? ?: return
        // Member-in, text and image rows open the sender's user info, and gift rows open the
        // receiver's. These calls require the delegate to be a BaseRoomDetailFragment; a null
        // delegate does nothing.
        when(RoomHelper.getMessageType(chatMessage)) {
            // member in, text, image
            4, 5, 6 -> {
                chatMessage.imChatRoomMember?.let {
                    (getOnItemDelegate() as BaseRoomDetailFragment<*, *>?)?.showUserInfoDialog(it.account)
                }
            }
            // gift
            7 -> {
                // Returns without action when the attachment is not an ImGiftAttachment or has no
                // receive info.
                val attachment = chatMessage.attachment as? ImGiftAttachment ?: return
                val giftReceiveInfo = attachment._giftReceiveInfo ?: return
                (getOnItemDelegate() as BaseRoomDetailFragment<*, *>?)?.showUserInfoDialog(giftReceiveInfo.uid)
            }
        }
    }
}
