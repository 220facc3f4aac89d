/*
 * Shows a per-message action menu with copy, delete and report entries, hands the chosen message
 * to a MessageItemPopupDelegate, then dismisses. The caller passes the message to prepareItems,
 * which stops audio, places the container by message direction, stores the message and shows or
 * hides entries. It returns the popup itself, so calls can be chained. Clicks from the listeners
 * set in onViewCreated or from the companion entries reach the delegate only when both the stored
 * message and the delegate are present. onDismiss clears the message, so any later click skips the
 * delegate.
 */
package com.elronor.wego_netease.uikit.session.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.robot.model.RobotAttachment
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_netease.audio.MessageAudioControl
import com.calvenor.android.R
import databinding.LayoutPopupMessageItemBinding
import razerdp.basepopup.BasePopupWindow

class MessageItemPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Receives the three menu actions; every click path uses a null-safe call, so with no delegate
     * a click only dismisses.
     */
    var _delegate by WeakReferenceDelegate<MessageItemPopupDelegate>()

    /**
     * Set by prepareItems and cleared by onDismiss; every click path reads it first.
     */
    private var _itemMessage by WeakReferenceDelegate<IMMessage>()

    private lateinit var _binding: LayoutPopupMessageItemBinding

    init {
        setBackgroundColor(Color.TRANSPARENT)
        // onViewCreated binds the content view, and prepareItems relies on that binding.
        setContentView(R.layout.layout_popup_message_item)
    }

    override fun onDismiss() {
        // The message is cleared before the superclass dismiss runs; an exception from either step
        // is printed and swallowed, so it does not reach the caller.
        try {
            _itemMessage = null
            super.onDismiss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // _binding is lateinit, so calling prepareItems before this point throws
        // UninitializedPropertyAccessException.
        _binding = LayoutPopupMessageItemBinding.bind(contentView)

        // copy
        _binding._vCopy.setOnClickListener { _ ->
            _itemMessage?.let {
                _delegate?.messageItemPopupDelegateOnCopySelected(it)
            }
            // dismiss runs even when no message is stored, so a tap always closes the menu.
            dismiss()
        }
        // destroy
        _binding._vDestroy.setOnClickListener { _ ->
            _itemMessage?.let {
                _delegate?.messageItemPopupDelegateOnDeleteSelected(it)
            }
            dismiss()
        }
        // report
        _binding._vReport.setOnClickListener { _ ->
            _itemMessage?.let {
                _delegate?.messageItemPopupDelegateOnReportSelected(it)
            }
            dismiss()
        }
    }

    fun prepareItems(selectedItem: IMMessage): MessageItemPopup {
        val messageType = selectedItem.msgType
        // Stop all audio playing when showing the popup
        MessageAudioControl.getInstance().stopAudio()

        // determine the alignment of popup based on which side the selected item is shown
        val isReceived = selectedItem.direct == MsgDirectionEnum.Out

        // An outgoing message (isReceived true) goes to top-end with an end margin; an incoming
        // one goes to top-start with a start margin.
        val params = _binding._vPopupContainer.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP or (if (isReceived) Gravity.END else Gravity.START)
        if (isReceived) {
            params.setMarginEnd(Dimens.dp2px(17f))
        } else {
            params.setMarginStart(Dimens.dp2px(17f))
        }
        _binding._vPopupContainer.layoutParams = params

        // Stored after the layout change; the click handlers read this value.
        _itemMessage = selectedItem

        // Set items to show/hide based on selected message type and direction
        // copy item
        val isCopyActive = when (messageType) {
            MsgTypeEnum.text -> {
                true
            }
            MsgTypeEnum.robot -> {
                if (selectedItem.attachment == null) {
                    false
                } else !(selectedItem.attachment as RobotAttachment).isRobotSend
            }
            else -> {
                false
            }
        }
        _binding._vCopy.visible(isCopyActive)

        // report item
        val isReportActive = selectedItem.direct == MsgDirectionEnum.In
        _binding._vReport.visible(isReportActive)

        return this
    }

    companion object {
        /** Entries for MessageItemPopupClickListener: each hands the message to the delegate and closes the popup. */
        @JvmStatic
        fun copyClick(popup: MessageItemPopup, view: View) {
            popup._itemMessage?.let { popup._delegate?.messageItemPopupDelegateOnCopySelected(it) }
            popup.dismiss()
        }

        @JvmStatic
        fun deleteClick(popup: MessageItemPopup, view: View) {
            popup._itemMessage?.let { popup._delegate?.messageItemPopupDelegateOnDeleteSelected(it) }
            popup.dismiss()
        }

        @JvmStatic
        fun reportClick(popup: MessageItemPopup, view: View) {
            popup._itemMessage?.let { popup._delegate?.messageItemPopupDelegateOnReportSelected(it) }
            popup.dismiss()
        }
    }
}
