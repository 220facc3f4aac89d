/*
 * Touch listener that keeps an edit text and a mode, and forwards every touch event together with
 * both of them to EditTextKt.compatibleVerticalScrollTouch.
 */
package com.elronor.wego_component.ext;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final AppCompatEditText editText;
    public final int mode;

    public EditTextTouchListener(AppCompatEditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The returned value tells Android whether the touch was consumed, which decides whether
        // the view's own onTouchEvent still runs.
        return EditTextKt.compatibleVerticalScrollTouch(this.mode, this.editText, view, motionEvent);
    }
}
