/*
 * Base for chat message rows. It binds a shared frame of avatars, time label, send status, read
 * receipt and bubble around content that subclasses supply. On each bind, convert stores the row
 * view and message, inflate adds the subclass layout, refresh updates the shared parts, and
 * bindContentView and bindHolder let the subclass finish. The shared steps follow the overridable
 * flags isReceivedMessage, isMiddleItem, isShowBubble and isShowHeadImage. Clicks and long presses
 * on the content wrapper go to the subclass hooks and to the adapter's event listener.
 */
package com.elronor.wego_netease.uikit.session.viewholder.base

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.imageview.ShapeableImageView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.robot.model.RobotAttachment
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.coil.loadAvatar
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.elronor.wego_netease.uikit.recyclerview.holder.BaseViewHolder
import com.elronor.wego_netease.uikit.recyclerview.holder.RecyclerViewHolder
import com.elronor.wego_netease.uikit.session.module.list.MsgAdapter
import com.calvenor.android.R
import databinding.LayoutMessageItemBaseBinding

abstract class MessageViewHolderBase(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    RecyclerViewHolder<BaseMultiItemFetchLoadAdapter<*, *>, BaseViewHolder, IMMessage>(adapter) {

    /**
     * Set by convert before any other step runs. Every shared method reads view and message, so
     * none may run before convert.
     */
    lateinit var view: View

    lateinit var message: IMMessage

    /**
     * Replaced on each refresh by setLongClickListener and attached to the content wrapper.
     */
    var longClickListener: View.OnLongClickListener? = null

    private lateinit var _binding: LayoutMessageItemBaseBinding

    private fun inflate() {
        _binding = LayoutMessageItemBaseBinding.bind(view)
        // Inflation happens only when the wrapper is empty, so a recycled row keeps its earlier
        // content. inflateContentView still runs on every bind.
        if (_binding._vContentWrapper.childCount == 0) {
            View.inflate(view.context, getContentResId(), _binding._vContentWrapper)
        }
        inflateContentView()
    }

    private fun refresh() {
        setHeadImageView()
        setTimeTextView()
        setStatus()

        setOnClickListener()
        setLongClickListener()
        setContent()
        setReadReceipt()
        // Runs after the shared steps, so anything it changes on the frame is not overwritten on
        // this bind.
        bindContentView()
    }

    private fun setContent() {
        // Rows without a bubble keep their current position and background, unless they are middle
        // items.
        if (!isShowBubble && !isMiddleItem) {
            return
        }

        val parentLayout = _binding.messageItemBody
        // received messages put the content first, sent messages after the avatar and status views
        val index = if (isReceivedMessage) 0 else 3
        // Index 0 for received and 3 for sent. For example, a recycled row that held a received
        // message and now holds a sent one moves its wrapper from 0 to 3.
        val viewAtIndex = parentLayout.getChildAt(index)
        if (viewAtIndex !== _binding._vContentWrapper) {
            parentLayout.removeView(_binding._vContentWrapper)
            parentLayout.addView(_binding._vContentWrapper, index)
        }
        // Middle items are centered, and their background is not reset here.
        if (isMiddleItem) {
            setGravity(parentLayout, Gravity.CENTER)
        } else if (isReceivedMessage) {
            setGravity(parentLayout, Gravity.START)
            _binding._vContentWrapper.setBackgroundResource(leftBackground())
        } else {
            setGravity(parentLayout, Gravity.END)
            _binding._vContentWrapper.setBackgroundResource(rightBackground())
        }
    }

    private fun setHeadImageView() {
        // The avatar on the message's own side may be shown; the other side is always gone. A
        // middle item, or isShowHeadImage false, hides both.
        val hideView =
            if (isReceivedMessage) _binding.messageItemPortraitLeft else _binding.messageItemPortraitRight
        val goneView =
            if (isReceivedMessage) _binding.messageItemPortraitRight else _binding.messageItemPortraitLeft
        goneView.setGone()
        if (!isShowHeadImage) {
            hideView.setGone()
            return
        }

        if (isMiddleItem) {
            hideView.setGone()
        } else {
            hideView.setVisible()
            loadBuddyAvatar(hideView, message)
        }
    }

    private fun setOnClickListener() {
        if (msgAdapter.eventListener != null) {
            // The timestamp view is visible only in fail status (see setStatus), and a click on it
            // reports the failed message to the listener.
            _binding._vTimeStampText.setOnClickListener { msgAdapter.eventListener.onFailedBtnClick(message) }
        }
        _binding._vContentWrapper.setOnClickListener { onItemClick() }
        // Only the left avatar opens the sender's user page. The right avatar gets no listener
        // here.
        _binding.messageItemPortraitLeft.setOnClickListener {
            ARouter.getInstance().build("/user/activity/info").withString("userId", message.fromAccount).navigation()
        }
    }

    private fun setReadReceipt() {
        if (message.isRemoteRead) {
            _binding._vReadReceiptTest.setVisible()
        } else {
            _binding._vReadReceiptTest.setGone()
        }
    }

    private fun setStatus() {
        // fail shows the timestamp view, sending shows the progress bar, and every other status
        // hides both.
        when (message.status) {
            MsgStatusEnum.fail -> {
                _binding._pbProgress.setGone()
                _binding._vTimeStampText.setVisible()
            }
            MsgStatusEnum.sending -> {
                _binding._pbProgress.setVisible()
                _binding._vTimeStampText.setGone()
            }
            else -> {
                _binding._pbProgress.setGone()
                _binding._vTimeStampText.setGone()
            }
        }
    }

    private fun setTimeTextView() {
        // The adapter decides per message; the label is formatted from message.time.
        if (msgAdapter.needShowTime(message)) {
            _binding._vMessageTime.setVisible()
            val timeString = TimeKit.getChatTimeShowString(message.time, false)
            _binding._vMessageTime.text = timeString
        } else {
            _binding._vMessageTime.setGone()
        }
    }

    private fun loadBuddyAvatar(view: ShapeableImageView, message: IMMessage) {
        var account: String? = message.fromAccount
        // A robot message sent by the robot shows the robot account's avatar; any other message
        // shows the sender's avatar.
        if (message.msgType == MsgTypeEnum.robot) {
            val uiItem = message.attachment as RobotAttachment
            if (uiItem.isRobotSend) {
                account = uiItem.fromRobotAccount
            }
        }
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account)
        // If no user info is found, loadAvatar gets null.
        view.loadAvatar(userInfo?.avatar)
    }

    private fun setLongClickListener() {
        longClickListener = View.OnLongClickListener {
            // The event is consumed only when onItemLongClick returns false and an event listener
            // exists. If the subclass hook returns true, this returns false.
            if (!onItemLongClick() && msgAdapter.eventListener != null) {
                msgAdapter.eventListener.onViewHolderLongClick(_binding._vContentWrapper, view, message)
                true
            } else {
                false
            }
        }
        _binding._vContentWrapper.setOnLongClickListener(longClickListener)
    }

    override fun convert(holder: BaseViewHolder, data: IMMessage, position: Int, isScrolling: Boolean) {

        view = holder.convertView
        message = data

        // inflate must come first, because refresh reads the binding it creates.
        inflate()
        refresh()
        bindHolder(holder)
    }

    /**
     * Every shared step goes through this cast, so the holder works only with a MsgAdapter.
     */
    val msgAdapter: MsgAdapter
        get() = adapter as MsgAdapter

    open val isReceivedMessage: Boolean
        get() = message.direct == MsgDirectionEnum.In

    open val isMiddleItem: Boolean
        get() = false

    abstract fun getContentResId(): Int

    abstract fun inflateContentView()

    abstract fun bindContentView()

    open fun leftBackground(): Int {
        return R.drawable.nim_message_item_left
    }

    open fun rightBackground(): Int {
        return R.drawable.nim_message_item_right
    }

    open fun onItemClick() {}

    open fun onItemLongClick(): Boolean {
        return false
    }

    /**
     * Applies the same width and height to each view and reassigns its params.
     */
    open fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        for (imageView in views) {
            val maskParams = imageView.layoutParams
            maskParams.width = width
            maskParams.height = height
            imageView.layoutParams = maskParams
        }
    }

    open fun bindHolder(holder: BaseViewHolder) {}

    /**
     * Changes the gravity in place; the view's params must be FrameLayout.LayoutParams or the cast
     * throws.
     */
    open fun setGravity(view: View, gravity: Int) {
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = gravity
    }

    open val isShowBubble: Boolean
        get() = true

    open val isShowHeadImage: Boolean
        get() = true

    open fun downloadAttachment() {
        message.let {
            val attachment = it.attachment
            // Only file attachments start a download; other messages do nothing.
            if (attachment != null && attachment is FileAttachment) {
                NIMClient.getService(MsgService::class.java)
                    .downloadAttachment(it, true)
            }
        }
    }
}
