/*
 * Renders a chat message that shares a room as a card with an avatar, a name and a room number
 * taken from RoomSharedAttachment._shareToModel. When the attachment or model is missing, the card
 * falls back to the app name, the launcher icon and room id "0". The background image is mirrored
 * horizontally according to message direction. A tap forwards the model to the personal chat
 * delegate, which has no fallback.
 */
package com.elronor.wego_netease.uikit.session.viewholder.normal

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import coil.Coil
import coil.request.ImageRequest

import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_netease.attachment.RoomSharedAttachment
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.session.viewholder.base.MsgViewHolderBase
import com.calvenor.android.R

class MsgViewHolderRoomShare(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    private lateinit var _roomAvatarImageView: AppCompatImageView
    private lateinit var _roomNameTextView: AppCompatTextView
    private lateinit var _roomIdTextView: AppCompatTextView
    private lateinit var _roomTitleTextView: AppCompatTextView
    private lateinit var backgroundImageView: ImageView

    /**
     * This value is computed lazily, on the first bind after inflateContentView, as the negated
     * scaleX from the layout, and is then fixed. For example, a layout scaleX of 1 gives -1, so a
     * sent message gets -1 and a received one gets 1.
     */
    private val backgroundIsReceivedScaleX by lazy {
        -backgroundImageView.scaleX
    }

    override fun inflateContentView() {
        _roomAvatarImageView = findViewById(R.id.room_avatar_image_view)
        _roomNameTextView = findViewById(R.id.room_name_text_view)
        _roomIdTextView = findViewById(R.id.room_id_text_view)
        _roomTitleTextView = findViewById(R.id.title_text_view)
        backgroundImageView = findViewById(R.id.background_image_view)
    }

    /**
     * 默认数据
     */
    private fun setDefault() {
        _roomNameTextView.text = StringUtils.getString(R.string.app_name, null)
        _roomAvatarImageView.setImageResource(R.mipmap.ic_launcher)
        // The fallback room id fills the pk_room_id string with "0".
        _roomIdTextView.text = StringUtils.getString(com.elronor.wego_core.R.string.pk_room_id, "0")
    }

    override fun bindContentView() {
        // Both branches assign scaleX, so a recycled view never keeps the previous message's
        // mirroring.
        if (!isReceivedMessage) {
            backgroundImageView.scaleX = backgroundIsReceivedScaleX
        } else {
            backgroundImageView.scaleX = -backgroundIsReceivedScaleX
        }

        val attachment = message.attachment as? RoomSharedAttachment
        if (attachment == null) {
            setDefault()
        } else {
            val shareToModel = attachment._shareToModel
            if (shareToModel == null) {
                setDefault()
            } else {
                _roomNameTextView.text = shareToModel.title

                val avatar = shareToModel.avatar
                val imageLoader = Coil.imageLoader(_roomAvatarImageView.context)
                val request = ImageRequest.Builder(_roomAvatarImageView.context)
                    .data(avatar)
                    .target(_roomAvatarImageView)
                    .build()
                imageLoader.enqueue(request)

                // erbanNo is converted to a string to fill the same pk_room_id format used by the
                // fallback.
                _roomIdTextView.text = StringUtils.getString(
                    com.elronor.wego_core.R.string.pk_room_id,
                    shareToModel.erbanNo.toString()
                )
            }
        }
    }

    /**
     * Both bubble background overrides return 0 instead of a drawable id. Direction is shown
     * instead by mirroring backgroundImageView.
     */
    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

    override fun getContentResId(): Int {
        return R.layout.layout_msg_view_holder_share_room
    }

    override fun onItemClick() {
        // Unlike binding, a click with no attachment or model does nothing rather than falling
        // back.
        val attachment = message.attachment as? RoomSharedAttachment ?: return
        val shareToModel = attachment._shareToModel ?: return
        NimUIKit.getPersonalChatDelegate()?.privacyChatSessionDelegateOnRoomSharedSelected(shareToModel)
    }
}
