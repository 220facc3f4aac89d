package com.elronor.wego_netease.uikit.session.module.list;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * One Observer dispatches on type. Type 0 handles message events and any other value handles
 * attachment progress. event must match the cast for that type.
 */
public final class MessageListPanelObserver implements Observer, Serializable {
    public final int type;
    public final MessageListPanel panel;

    public MessageListPanelObserver(MessageListPanel panel, int type) {
        this.type = type;
        this.panel = panel;
    }

    @Override // com.netease.nimlib.sdk.Observer
    public final void onEvent(Object event) {
        switch (this.type) {
            case 0:
                MessageListPanel.onMessageEvent(this.panel, (IMMessage) event);
                return;
            default:
                MessageListPanel.onAttachmentProgressEvent(this.panel, (AttachmentProgress) event);
                return;
        }
    }
}
