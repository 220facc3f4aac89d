/*
 * Extends the base message list panel with a long-press popup, a re-download confirmation dialog,
 * logging of read receipts and a blacklist-aware resend. The popup is built lazily and calls back
 * into this panel for copy, delete and report. A resend of a message flagged as blacklisted is
 * passed to MessageListPanelExDelegate; any other resend goes straight back to the NIM MsgService.
 */
package com.elronor.wego_netease.uikit.session.module.list

import android.view.Gravity
import android.view.View
import androidx.core.view.GravityCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding
import com.elronor.wego_core.report.ReportType
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_netease.attachment.UserBeBlockedAttachment
import com.elronor.wego_netease.uikit.constant.LocalConstants
import com.elronor.wego_netease.uikit.session.container.Container
import com.elronor.wego_netease.uikit.session.popup.MessageItemPopup
import com.elronor.wego_netease.uikit.session.popup.MessageItemPopupDelegate
import com.blankj.utilcode.util.ClipboardUtils
import razerdp.basepopup.BasePopupWindow

class MessageListPanelEx(
    val container: Container,
    rootView: View
) : MessageListPanel(container, rootView),
    MessageItemPopupDelegate {
    /**
     * Only resendMessage reads this delegate, and only on the blacklisted path; if it is unset,
     * that resend just removes the rows.
     */
    var _delegate: MessageListPanelExDelegate? by WeakReferenceDelegate()

    /**
     * Created on the first long press; inside apply, _delegate is the popup's own delegate, which
     * is set to this panel so menu choices come back through the messageItemPopupDelegate methods.
     */
    private val _messageItemPopup: MessageItemPopup by lazy {
        MessageItemPopup(container.activity).apply {
            bindLifecycleOwner(container.activity)

            _delegate = this@MessageListPanelEx
        }
    }

    /**
     * Logs the session id and time of each receipt, then leaves the real handling to the base
     * panel.
     */
    override fun receiveReceipt(messageReceipts: List<MessageReceipt>) {
        messageReceipts.forEach {
            LogUtil.d(TAG, "receiveReceipt --> messageReceipt : ${it.sessionId} , ${it.time}")
        }

        super.receiveReceipt(messageReceipts)
    }

    override fun showReDownloadConfirmDlg(message: IMMessage) {
        val content = StringUtils.getString(com.elronor.wego_core.R.string.repeat_download_message, null)
        val title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips, null)
        val confirm = StringUtils.getString(com.elronor.wego_component.R.string.confirm, null)
        val cancel = StringUtils.getString(com.elronor.wego_component.R.string.cancel, null)
        // The dialog has cancelable set to false, so it closes only through its confirm or cancel
        // button.
        CustomDialog.show(object :
            OnBindView<CustomDialog>(com.elronor.wego_component.R.layout.dialog_layout_custom_notice) {

            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogLayoutCustomNoticeBinding.bind(v)
                //标题
                binding.tipsTextView.text = title

                binding.cancelTextView.text = cancel
                binding.cancelTextView.setOnClickListener {
                    dialog.dismiss()
                }

                binding.confirmTextView.text = confirm
                binding.confirmTextView.setOnClickListener {
                    // Only file attachments are downloaded; for any other message, confirm just
                    // closes the dialog.
                    if (message.attachment != null && message.attachment is FileAttachment) {
                        NIMClient.getService(MsgService::class.java).downloadAttachment(message, true)
                    }
                    dialog.dismiss()
                }


                binding.contentTextView.text = content
            }
        }).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    companion object {
        // log
        private const val TAG = "MessageListPanelEx"
    }

    override fun messageItemPopupDelegateOnCopySelected(imMessage: IMMessage) {
        // The success toast is shown before the copy, and only the message's text content is
        // copied.
        ToastUtils.showShort(com.elronor.wego_core.R.string.message_view_copy_success)
        ClipboardUtils.copyText(imMessage.content)
    }

    override fun messageItemPopupDelegateOnDeleteSelected(imMessage: IMMessage) {
        deleteItem(imMessage, true)
    }

    override fun messageItemPopupDelegateOnReportSelected(imMessage: IMMessage) {
        // Opens the report screen as a user report, targeting the message sender.
        ARouter.getInstance().build("/frame/activity/room/report").withString("reportType", ReportType.ReportUser.value)
            .withString("reportTargetUid", imMessage.fromAccount).navigation()
    }

    /**
     * Outgoing messages anchor the popup to the end side and incoming ones to the start side, both
     * above the row.
     */
    override fun onNormalLongClick(clickView: View, item: IMMessage) {
        _messageItemPopup
            .prepareItems(item)
            .setPopupGravityMode(
                BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
            ).setPopupGravity(
                if (item.direct == MsgDirectionEnum.Out) GravityCompat.END or Gravity.TOP
                else GravityCompat.START or Gravity.TOP
            )
            .showPopupWindow(clickView)
    }


    override fun resendMessage(message: IMMessage?) {

        if (message == null) {
            return
        }

        // 首先重置message的发送状态
        val index = getItemIndex(message.uuid)
        // If the uuid is not in the list, nothing happens: no status change and no send.
        if (index >= 0 && index < items.size) {
            val item = items[index] as IMMessage
            item.status = MsgStatusEnum.sending
            // The old row is removed before the message goes out again, so the retry does not show
            // twice.
            deleteItem(item, true)
            // A flag counts as set whenever the key exists in the local extension, whatever its
            // value.
            val isBlackListed =
                if (message.localExtension == null) false else message.localExtension.containsKey(
                    LocalConstants.KeyInBlackListed
                )
            if (isBlackListed) {//本地已经手动加入黑名单的
                //找到黑名单提示items
                var uuid: String? = null
                // Only custom messages are checked. The first one whose blocked-notice attachment
                // points at this message's uuid is removed, so a notice A' for message A goes away
                // along with A.
                for (i in items){
                    if (i.msgType != MsgTypeEnum.custom) {
                        continue
                    }
                    uuid = (i.attachment as? UserBeBlockedAttachment)?._userBlocked?.uuid
                    if (uuid == item.uuid) {
                        deleteItem(i, false)
                        break
                    }
                }
                // For a blacklisted message, the resend itself is left to the delegate; this panel
                // never calls the SDK on this path.
                _delegate?.messageListPanelExDelegateOnResendIMMessage(
                    message = message
                )
            } else {
                // The row is handed to onMsgSend before the SDK send call, so the list gets it
                // while it still has the sending status.
                onMsgSend(item)
                NIMClient
                    .getService(MsgService::class.java)
                    .sendMessage(message, true)
            }
        }
    }

}
