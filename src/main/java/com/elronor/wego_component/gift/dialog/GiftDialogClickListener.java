/*
 * Sends clicks from GiftDialog views to its static handlers. The index captured in the constructor
 * chooses the handler, so one class can be attached to several buttons.
 */
package com.elronor.wego_component.gift.dialog;

import android.view.View;

public final class GiftDialogClickListener implements View.OnClickListener {
    public final int index;
    public final GiftDialog dialog;

    public GiftDialogClickListener(GiftDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        GiftDialog dialog = this.dialog;
        // 0, 1 and 2 go to the count, wallet and crystal handlers. Every other index, 3 for
        // example, sends the gift.
        switch (index) {
            case 0:
                GiftDialog.onGiftCountClick(dialog, view);
                break;
            case 1:
                GiftDialog.onWalletClick(dialog, view);
                break;
            case 2:
                GiftDialog.onCrystalClick(dialog, view);
                break;
            default:
                GiftDialog.onSendGiftClick(dialog, view);
                break;
        }
    }
}
