/*
 * Routes one NIM SDK Observer to one of three RecentMessageView callbacks, chosen by the kind
 * fixed at construction, and casts the event object to the type that callback expects.
 */
package com.elronor.wego_netease.widget.recent;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;
import java.util.List;

public final class RecentMessageListener implements Observer, Serializable {

    /**
     * Selects the callback: 0 forwards a message status, 1 a deleted contact, and any other value
     * a changed contact list.
     */
    public final int kind;
    public final RecentMessageView view;

    public RecentMessageListener(RecentMessageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onEvent(Object msg) {
        switch (kind) {
            case 0:
                RecentMessageView.forwardMessageStatus(view, (IMMessage) msg);
                break;
            case 1:
                RecentMessageView.forwardContactDeleted(view, (RecentContact) msg);
                break;
            default:
                RecentMessageView.forwardRecentContactChanged(view, (List<RecentContact>) msg);
                break;
        }
    }
}
