/*
 * Routes a click in the message item popup to a static MessageItemPopup handler chosen by the type
 * fixed at construction: 0 calls copyClick, 1 calls deleteClick, and any other value calls
 * reportClick.
 */
package com.elronor.wego_netease.uikit.session.popup;

import android.view.View;

public final class MessageItemPopupClickListener implements View.OnClickListener {
    public final int type;
    public final MessageItemPopup popup;

    public MessageItemPopupClickListener(MessageItemPopup messageItemPopup, int i) {
        this.type = i;
        this.popup = messageItemPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MessageItemPopup.copyClick(this.popup, view);
                return;
            case 1:
                MessageItemPopup.deleteClick(this.popup, view);
                return;
            // Negative or larger types also land here.
            default:
                MessageItemPopup.reportClick(this.popup, view);
                return;
        }
    }
}
