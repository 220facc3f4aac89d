package com.elronor.wego_component.gift.popup;

import android.view.View;

/**
 * One listener class serves every count button of the popup, and index picks the count handler.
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
        // The order is fixed: 0 to 4 go to the first five handlers, and any other index falls to
        // onNumber7777Click.
        switch (index) {
            case 0:
                GiftNumPopupWindow.onNumber1Click(window, view);
                break;
            case 1:
                GiftNumPopupWindow.onNumber7Click(window, view);
                break;
            case 2:
                GiftNumPopupWindow.onNumber17Click(window, view);
                break;
            case 3:
                GiftNumPopupWindow.onNumber77Click(window, view);
                break;
            case 4:
                GiftNumPopupWindow.onNumber777Click(window, view);
                break;
            default:
                GiftNumPopupWindow.onNumber7777Click(window, view);
                break;
        }
    }
}
