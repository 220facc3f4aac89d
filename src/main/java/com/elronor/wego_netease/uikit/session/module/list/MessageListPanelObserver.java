package com.elronor.wego_netease.uikit.session.module.list;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * One Observer dispatches on type. Type 0 handles message events and any other value handles
 * attachment progress. obj must match the cast for that type.
 */
public final class MessageListPanelObserver implements Observer, Serializable {
    public final int type;
    public final MessageListPanel panel;

    public MessageListPanelObserver(MessageListPanel panel, int i) {
        this.type = i;
        this.panel = panel;
    }

    @Override // com.netease.nimlib.sdk.Observer
    public final void onEvent(Object obj) {
        switch (this.type) {
            case 0:
                MessageListPanel.onMessageEvent(this.panel, (IMMessage) obj);
                return;
            default:
                MessageListPanel.onAttachmentProgressEvent(this.panel, (AttachmentProgress) obj);
                return;
        }
    }
}
