/*
 * Sends clicks from several FrameGiftDialog views to that dialog's static handlers. One listener
 * class serves all of these views, and the index fixed in the constructor picks which handler
 * runs.
 */
package com.elronor.wego_component.gift.dialog;

import android.view.View;

public final class FrameGiftDialogClickListener implements View.OnClickListener {
    public final int index;
    public final FrameGiftDialog dialog;

    public FrameGiftDialogClickListener(FrameGiftDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        FrameGiftDialog dialog = this.dialog;
        // Index 0 runs the gift number handler, 1 the wallet handler, 2 the game wallet handler
        // and 3 the send handler. Any other value, negative ones included, falls to the gold
        // refresh handler.
        switch (index) {
            case 0:
                FrameGiftDialog.onGiftNumClick(dialog, view);
                break;
            case 1:
                FrameGiftDialog.onWalletNavigateClick(dialog, view);
                break;
            case 2:
                FrameGiftDialog.onGameWalletNavigateClick(dialog, view);
                break;
            case 3:
                FrameGiftDialog.onSendGiftClick(dialog, view);
                break;
            default:
                FrameGiftDialog.onRefreshGoldClick(dialog, view);
                break;
        }
    }
}
