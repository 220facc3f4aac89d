package com.elronor.wego_component.gift.popup;

import android.view.View;

/**
 * One listener class serves every count button of the popup, and index picks the count.
 */
public final class GiftNumPopupClickListener implements View.OnClickListener {
    public final int index;
    public final GiftNumPopupWindow window;

    public GiftNumPopupClickListener(GiftNumPopupWindow window, int index) {
        this.index = index;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        GiftNumPopupWindow window = this.window;
        // The order is fixed: 0 to 4 pick the first five counts, and any other index picks 7777.
        // The count goes to the delegate before dismiss(), as the popup's own buttons do.
        int count;
        switch (index) {
            case 0:
                count = 1;
                break;
            case 1:
                count = 7;
                break;
            case 2:
                count = 17;
                break;
            case 3:
                count = 77;
                break;
            case 4:
                count = 777;
                break;
            default:
                count = 7777;
                break;
        }
        GiftNumPopupWindowDelegate delegate = window.get_delegate();
        if (delegate != null) {
            delegate.giftNumPopupWindowDelegateOnItemSelected(count);
        }
        window.dismiss();
    }
}
