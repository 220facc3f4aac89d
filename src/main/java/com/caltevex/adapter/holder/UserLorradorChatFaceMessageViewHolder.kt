/*
 * Shows a chat row for a face report: the sender's nickname, avatar and level badges, plus a
 * horizontal strip of face images. The strip appears only when the message has a face report and
 * IFaceCore can find that faceId; otherwise it is hidden.
 */
package com.caltevex.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.widget.level.UserLevelFlexUIModel
import com.elronor.wego_core.face.core.IFaceCore
import com.elronor.wego_core.lorrador.bean.LorradorChatMessage
import com.caltevex.adapter.LorradorGameMessageFaceAdapter
import com.calvenor.android.R
import lorrador.binding.ItemLorradorGameChatFaceMessageBinding

class UserLorradorChatFaceMessageViewHolder(private val binding: ItemLorradorGameChatFaceMessageBinding) :
    BaseLorradorMessageViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ItemLorradorGameChatFaceMessageBinding.bind(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_lorrador_game_chat_face_message, parent, false)
        )
    )

    override fun bind(item: LorradorChatMessage) {
        val lorradorFaceInfo = item.lorradorFaceReportInfo
        val user = item.lorradorUserInfo
        // If lorradorUserInfo is null, the nickname is cleared and the avatar is loaded with null.
        binding.nickTextView.text = user?.nick
        binding.avatarImageView.load(user?.avatar)
        val model = UserLevelFlexUIModel.init(user)
        binding.levelListRecyclerView.bind(model)
        binding.luckyFaceListRecyclerView.apply {
            if (lorradorFaceInfo != null) {
                // The face is looked up through CoreManager on every bind, so a faceId that is not
                // known yet hides the strip rather than failing.
                val faceInfo = CoreManager.getCore(IFaceCore::class.java).findFaceInfoById(lorradorFaceInfo.faceId)
                if (faceInfo != null) {
                    // A new layout manager and adapter are set on each bind, built from the found
                    // faceInfo and the report's indexes.
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = LorradorGameMessageFaceAdapter(faceInfo, lorradorFaceInfo.indexes)
                    val animator = itemAnimator
                    if (animator is DefaultItemAnimator) {
                        // Turning off change animations stops DefaultItemAnimator from
                        // cross-fading items when they update.
                        animator.supportsChangeAnimations = false
                    }
                    // setHasFixedSize tells the strip that its own size does not depend on adapter
                    // changes.
                    setHasFixedSize(true)
                    setVisible()
                } else {
                    setGone()
                }
            } else {
                setGone()
            }
        }
    }
}
